/*
 * Carries the details of one order and moves them between Android components as a Parcelable.
 * Money amounts are doubles while several counts are strings; the getters for admission, times and
 * par fall back to "0" when the string is null or empty, and the other getters return the field as
 * stored. An order list entry can be attached through attachOrder or setOrderBean, which both set
 * the same field. writeToParcel and the Parcel constructor must keep the same field order, because
 * a Parcel is read back strictly in sequence.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * Implementing Parcelable lets an instance travel in an Intent or Bundle and be rebuilt through
 * CREATOR on the other side.
 */
public class OrderDetailBean extends BaseRespose implements Parcelable {

    private double seatPrice;       // 座位费
    private String seat;            // 座位名称
    /**
     * Kept as a string rather than an int; getAdmission turns a null or empty value into "0".
     */
    private String admission;       // 入场券数量
    private String times;           // 赠送次数
    private String par;             // 杆
    private double coupon;          // 优惠券
    private String voucher;         // 代金券
    private String payment;         // 支付方式
    private double price;           // 总价
    private double commodity;
    private double onePrice;
    private double balance;
    private int num;
    private String mainmobil;
    private String vicemobil;
    private String buyMessage;      // 购买意向
    private String expiryDate;
    /**
     * Parceled with writeParcelable, so FmOrderListBean must itself be Parcelable for this class
     * to compile.
     */
    private FmOrderListBean orderBean;
    private String couponsName;

    /**
     * Written last in the parcel and read last in the constructor; a new field has to be added at
     * the same position in both places to keep the order matched.
     */
    private double redpacket;


    /**
     * Lets an instance be built field by field through the setters; the Parcel constructor is the
     * other way to create one.
     */
    public OrderDetailBean() {
    }

    private String getFormatPrice(String head, String strPrice) {
        return String.format(head, (!TextUtils.isEmpty(strPrice) ? getParseDoublePrice(strPrice) : "0.00"));
    }

    private String getParseDoublePrice(String str) {
        Double d = Double.parseDouble(str);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    /**
     * Sets the same field as setOrderBean, so either call replaces any entry attached before.
     */
    public void attachOrder(FmOrderListBean bean) {
        orderBean = bean;
    }

    public String getAdmission() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so null and "" both
        // give "0" while "3" comes back as "3"; a string of spaces is not empty and is returned
        // unchanged. The field itself is not changed, so the parcel still carries the raw value.
        return !TextUtils.isEmpty(admission) ? admission : "0";
    }

    public double getBalance() {
        return balance;
    }


    public String getBuyMessage() {
        return buyMessage;
    }

    public double getCommodity() {
        return commodity;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMainmobil() {
        return mainmobil;
    }

    public int getNum() {
        return num;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public FmOrderListBean getOrderBean() {
        return orderBean;
    }

    public String getPar() {
        return !TextUtils.isEmpty(par) ? par : "0";
    }

    public String getPayment() {
        return payment;
    }

    public double getPrice() {
        return price;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public double getRedpacket() {
        return redpacket;
    }

    public String getSeat() {
        return seat;
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    public String getTimes() {
        return !TextUtils.isEmpty(times) ? times : "0";
    }

    public String getVicemobil() {
        return vicemobil;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setAdmission(String admission) {
        this.admission = admission;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }


    public void setBuyMessage(String buyMessage) {
        this.buyMessage = buyMessage;
    }

    public void setCommodity(double commodity) {
        this.commodity = commodity;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }


    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setMainmobil(String mainmobil) {
        this.mainmobil = mainmobil;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public void setOrderBean(FmOrderListBean orderBean) {
        this.orderBean = orderBean;
    }

    public void setPar(String par) {
        this.par = par;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRedpacket(double redpacket) {
        this.redpacket = redpacket;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSeatPrice(double seatPrice) {
        this.seatPrice = seatPrice;
    }


    public void setTimes(String times) {
        this.times = times;
    }


    public void setVicemobil(String vicemobil) {
        this.vicemobil = vicemobil;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }


    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order; the Parcel constructor reads them back in exactly this
     * order, and any mismatch in order or type shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.seatPrice);
        dest.writeString(this.seat);
        dest.writeString(this.admission);
        dest.writeString(this.times);
        dest.writeString(this.par);
        dest.writeDouble(this.coupon);
        dest.writeString(this.voucher);
        dest.writeString(this.payment);
        dest.writeDouble(this.price);
        dest.writeDouble(this.commodity);
        dest.writeDouble(this.onePrice);
        dest.writeDouble(this.balance);
        dest.writeInt(this.num);
        dest.writeString(this.mainmobil);
        dest.writeString(this.vicemobil);
        dest.writeString(this.buyMessage);
        dest.writeString(this.expiryDate);
        // A null orderBean is written as a null marker and read back as null, and flags pass
        // through to the nested entry.
        dest.writeParcelable(this.orderBean, flags);
        dest.writeString(this.couponsName);
        dest.writeDouble(this.redpacket);
    }

    /**
     * Rebuilds an instance by reading each field in the order writeToParcel wrote it; CREATOR
     * calls this constructor.
     */
    protected OrderDetailBean(Parcel in) {
        this.seatPrice = in.readDouble();
        this.seat = in.readString();
        this.admission = in.readString();
        this.times = in.readString();
        this.par = in.readString();
        this.coupon = in.readDouble();
        this.voucher = in.readString();
        this.payment = in.readString();
        this.price = in.readDouble();
        this.commodity = in.readDouble();
        this.onePrice = in.readDouble();
        this.balance = in.readDouble();
        this.num = in.readInt();
        this.mainmobil = in.readString();
        this.vicemobil = in.readString();
        this.buyMessage = in.readString();
        this.expiryDate = in.readString();
        // Uses FmOrderListBean's class loader so the nested entry's class can be found when it is
        // unparceled.
        this.orderBean = in.readParcelable(FmOrderListBean.class.getClassLoader());
        this.couponsName = in.readString();
        this.redpacket = in.readDouble();
    }

    /**
     * The Parcelable contract needs a public static field named CREATOR; createFromParcel hands
     * the Parcel to the protected constructor, and newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };
}
