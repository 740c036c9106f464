/*
 * Carries an order's detail fields and moves between screens as a Parcelable, together with an
 * optional list bean of the same order. fromDetailAnswer parses a JSON answer into this bean and
 * attaches a given order. obtain returns the attached list bean, or builds one from the detail and
 * stores it, so later calls return that same object. Parceling writes the fields and then the list
 * bean in one fixed order, and the Parcel constructor reads them back in that same order.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 订单详情 (the data of the order-detail answer). The detail page shows its rows; the pay page
 * gets it as the "sunpig_order_pay_detail" extra, with the list bean of the order attached
 * (attachOrder), or one built from the detail itself (obtain) when the page was opened without it.
 */
public class OrderDetailKtSubBean implements Parcelable {

    public String voucherId;
    public String voucherNo;
    public int type;
    public int subject;
    public int teamSize;
    public int times;
    public String cardType;
    public String cardCategory;
    public String par;
    public String admission;
    public String memberShipTypeStartTime;
    public String memberShipTypeEndTime;
    public String weekDay;
    public String startTime;
    public String endTime;
    public String giveMobile;
    public String giveDate;
    public int leaveDays;
    public String coachName;
    public String regdate;
    public String paymentName;
    public String storeId;
    public String storeName;
    public String productName;
    public String pic;
    public int num;
    public int orderStatus;
    public double receivable;
    public double unitPrice;
    public double couponsPrice;
    public String couponName;
    public double redPacketPrice;
    public int otherPay;
    public String mobile;
    public double balance;
    public double seatPrice;
    public String seat_no;
    public String seat_row;
    public String roomName;

    /**
     * Stays null until attachOrder or obtain sets it or the Parcel constructor reads one back.
     * Once it is set, obtain returns it unchanged.
     */
    private FmOrderListBean orderBean;

    public OrderDetailKtSubBean() {
    }

    /**
     * The pay page's detail from an order-detail answer ({"data": {...}}), with the list bean of
     * the order attached; an answer without data still carries the order itself.
     */
    public static OrderDetailKtSubBean fromDetailAnswer(String json, FmOrderListBean order) {
        // Any RuntimeException from parsing, such as malformed JSON, leaves bean null, and so does
        // a missing data field. Both cases fall back to an empty bean below, so the method never
        // returns null.
        OrderDetailKtSubBean bean = null;
        try {
            BaseDataRespose<OrderDetailKtSubBean> rsp = new Gson().fromJson(json,
                    new TypeToken<BaseDataRespose<OrderDetailKtSubBean>>() {
                    }.getType());
            // Gson returns null for empty input, which is why rsp is checked before data is read.
            if (rsp != null) bean = rsp.getData();
        } catch (RuntimeException e) {
            bean = null;
        }
        if (bean == null) bean = new OrderDetailKtSubBean();
        // When order is null nothing is attached, and obtain later builds the list bean from these
        // fields.
        if (order != null) bean.attachOrder(order);
        return bean;
    }

    /** Keeps the list bean of the order this detail belongs to. */
    public void attachOrder(FmOrderListBean order) {
        this.orderBean = order;
    }

    /** The list bean of this order: the attached one, else one made from the detail's fields. */
    public FmOrderListBean obtain() {
        // The result is cached. The first call with nothing attached builds the bean and stores
        // it, so a later call returns the same object even if detail fields changed in between.
        if (orderBean != null) return orderBean;
        FmOrderListBean b = new FmOrderListBean();
        b.setVoucherId(voucherId);
        b.setType(type);
        b.setStoreId(storeId);
        b.setStoreName(storeName);
        // clubName also takes the store name, because the detail has no club name field of its
        // own.
        b.setClubName(storeName);
        b.setProductName(productName);
        b.setPic(pic);
        b.setNum(num);
        b.setOrderStatus(orderStatus);
        b.setReceivable(receivable);
        // 实付: the detail's receivable; 已优惠: its coupon and red-packet amounts
        b.setReceived(receivable);
        // For example, couponsPrice 10.0 and redPacketPrice 5.0 give a discount of 15.0. Received
        // is set equal to receivable, so the discount is not subtracted from it again.
        b.setDiscountPrice(couponsPrice + redPacketPrice);
        b.setUnitPrice(unitPrice);
        b.setRegdate(regdate);
        b.setCardCategory(cardCategory);
        orderBean = b;
        return b;
    }

    /**
     * Not a plain getter: it calls obtain, so reading the bean can create one and store it.
     */
    public FmOrderListBean getOrderBean() {
        return obtain();
    }

    public double getRedPacketPrice() {
        return redPacketPrice;
    }

    /**
     * Returns the int as sent despite the is prefix; it is not turned into a boolean.
     */
    public int isOtherPay() {
        return otherPay;
    }

    public String getMobile() {
        return mobile;
    }

    public double getBalance() {
        return balance;
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public String getSeat_row() {
        return seat_row;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getCouponsPrice() {
        return couponsPrice;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value.
     */
    protected OrderDetailKtSubBean(Parcel in) {
        voucherId = in.readString();
        voucherNo = in.readString();
        type = in.readInt();
        subject = in.readInt();
        teamSize = in.readInt();
        times = in.readInt();
        cardType = in.readString();
        cardCategory = in.readString();
        par = in.readString();
        admission = in.readString();
        memberShipTypeStartTime = in.readString();
        memberShipTypeEndTime = in.readString();
        weekDay = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        giveMobile = in.readString();
        giveDate = in.readString();
        leaveDays = in.readInt();
        coachName = in.readString();
        regdate = in.readString();
        paymentName = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        productName = in.readString();
        pic = in.readString();
        num = in.readInt();
        orderStatus = in.readInt();
        receivable = in.readDouble();
        unitPrice = in.readDouble();
        couponsPrice = in.readDouble();
        couponName = in.readString();
        redPacketPrice = in.readDouble();
        otherPay = in.readInt();
        mobile = in.readString();
        balance = in.readDouble();
        seatPrice = in.readDouble();
        seat_no = in.readString();
        seat_row = in.readString();
        roomName = in.readString();
        // Uses FmOrderListBean's class loader so the nested Parcelable can be created. A bean
        // written as null reads back as null.
        orderBean = in.readParcelable(FmOrderListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherId);
        dest.writeString(voucherNo);
        dest.writeInt(type);
        dest.writeInt(subject);
        dest.writeInt(teamSize);
        dest.writeInt(times);
        dest.writeString(cardType);
        dest.writeString(cardCategory);
        dest.writeString(par);
        dest.writeString(admission);
        dest.writeString(memberShipTypeStartTime);
        dest.writeString(memberShipTypeEndTime);
        dest.writeString(weekDay);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(giveMobile);
        dest.writeString(giveDate);
        dest.writeInt(leaveDays);
        dest.writeString(coachName);
        dest.writeString(regdate);
        dest.writeString(paymentName);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(productName);
        dest.writeString(pic);
        dest.writeInt(num);
        dest.writeInt(orderStatus);
        dest.writeDouble(receivable);
        dest.writeDouble(unitPrice);
        dest.writeDouble(couponsPrice);
        dest.writeString(couponName);
        dest.writeDouble(redPacketPrice);
        dest.writeInt(otherPay);
        dest.writeString(mobile);
        dest.writeDouble(balance);
        dest.writeDouble(seatPrice);
        dest.writeString(seat_no);
        dest.writeString(seat_row);
        dest.writeString(roomName);
        // Written last to match the read. writeParcelable handles a null orderBean by writing a
        // null marker.
        dest.writeParcelable(orderBean, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the bean from a Parcel, for example when it is read back as an intent
     * extra.
     */
    public static final Creator<OrderDetailKtSubBean> CREATOR = new Creator<OrderDetailKtSubBean>() {
        @Override
        public OrderDetailKtSubBean createFromParcel(Parcel in) {
            return new OrderDetailKtSubBean(in);
        }

        @Override
        public OrderDetailKtSubBean[] newArray(int size) {
            return new OrderDetailKtSubBean[size];
        }
    };
}
