/*
 * Holds one order record as flat mutable fields, most with a getter and setter, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes every field in
 * declaration order, and the protected Parcel constructor reads them back in exactly that order
 * when CREATOR rebuilds an instance. The write list and the read list must stay aligned. Several
 * fields differ only by letter case (receivable/Receivable, received/Received, regdate/Regdate,
 * regdate2/Regdate2) and hold separate values. toString builds a readable dump for logging.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的订单列表
 */
public class FmOrderListBean implements Parcelable
{
    /**
     * Every field starts at its Java default (0, 0.0 or null) until a setter, the Parcel
     * constructor or other code assigns it. An int or double field that reads 0 therefore cannot
     * be told apart from one that was never set.
     */
    private int num;
    private int orderStatus;
    private double receivable;
    private String storeId;
    private int type;
    private String productName;
    private String picurl;
    private String pic;
    private String voucherId;
    private String regdate;
    private String clubName;
    private int isShare;
    private int firstOrder;
    private String storeName;
    private int memberShipType;
    private String regdate2;
    private int othersPay;
    private double unitPrice;
    private double discountPrice;
    private double seatPrice;
    private String name;
    /**
     * This is a separate field from the lowercase receivable above, because Java names are
     * case-sensitive. getReceivable and setReceivable touch only the lowercase one, while this one
     * is carried only through the parcel and toString.
     */
    private double Receivable;
    /**
     * This is distinct from the lowercase received declared near the end. getReceived and
     * setReceived use the lowercase field, not this one.
     */
    private double Received;
    private int usedDate;
    /**
     * Capitalized, with no lowercase twin. getOwe and setOwe read and write this exact field.
     */
    private double Owe;
    private String info;
    /**
     * Regdate and Regdate2 are separate from regdate and regdate2. The getRegdate and getRegdate2
     * accessors reach only the lowercase pair.
     */
    private String Regdate;
    private String Regdate2;
    private String memberStartTime;
    private String memberEndTime;
    private int buyOtherType;
    private String coachtype;
    private String curriculumName;
    private String chnName;
    private String coachName;
    private String cardCategory;
    private int flag_empty;
    private String spec;
    private String skuName;
    private int storeNum;
    private double preferentialPrice;
    private String orderType;
    private String pushOrderId;
    private int pushOrderType;
    private double price;
    private double received;
    /**
     * This is the last value written and read in the parcel. A new field is easiest to add after
     * it, with the matching write and read placed last in both places.
     */
    private int buyNum;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getSpec() {
        return spec;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public double getPreferentialPrice() {
        return preferentialPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPushOrderId() {
        return pushOrderId;
    }

    public int getPushOrderType() {
        return pushOrderType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the lowercase received, not the capitalized Received. The two can hold different
     * values.
     */
    public double getReceived() {
        return received;
    }

    public void setReceived(double received) {
        this.received = received;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public void setPreferentialPrice(double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPushOrderId(String pushOrderId) {
        this.pushOrderId = pushOrderId;
    }

    public void setPushOrderType(int pushOrderType) {
        this.pushOrderType = pushOrderType;
    }

    /**
     * Leaves every field at its default. It is separate from the protected Parcel constructor used
     * for unparceling.
     */
    public FmOrderListBean() {
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the lowercase receivable. The capitalized Receivable is never read here.
     */
    public double getReceivable() {
        return receivable;
    }

    public void setReceivable(double receivable) {
        this.receivable = receivable;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    /**
     * Reads the lowercase regdate. A value stored in Regdate will not show up here.
     */
    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(int firstOrder) {
        this.firstOrder = firstOrder;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getMemberShipType() {
        return memberShipType;
    }

    public void setMemberShipType(int memberShipType) {
        this.memberShipType = memberShipType;
    }

    public String getRegdate2() {
        return regdate2;
    }

    public void setRegdate2(String regdate2) {
        this.regdate2 = regdate2;
    }

    public int getOthersPay() {
        return othersPay;
    }

    public void setOthersPay(int othersPay) {
        this.othersPay = othersPay;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        this.seatPrice = seatPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(int usedDate) {
        this.usedDate = usedDate;
    }

    /**
     * The only accessor pair that reaches a capitalized field directly.
     */
    public double getOwe() {
        return Owe;
    }

    public void setOwe(double Owe) {
        this.Owe = Owe;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMemberStartTime() {
        return memberStartTime;
    }

    public void setMemberStartTime(String memberStartTime) {
        this.memberStartTime = memberStartTime;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public int getBuyOtherType() {
        return buyOtherType;
    }

    public void setBuyOtherType(int buyOtherType) {
        this.buyOtherType = buyOtherType;
    }

    public String getCoachtype() {
        return coachtype;
    }

    public void setCoachtype(String coachtype) {
        this.coachtype = coachtype;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getChnName() {
        return chnName;
    }

    public void setChnName(String chnName) {
        this.chnName = chnName;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    @Override
    public String toString() {
        // Concatenates fields in declaration order up to flag_empty. It leaves out seatPrice and
        // everything declared after flag_empty, including price, received and buyNum. A null
        // String prints inside the quotes, so an unset storeId appears as storeId='null'.
        return "FmOrderListBean{" +
                "num=" + num +
                ", orderStatus=" + orderStatus +
                ", receivable=" + receivable +
                ", storeId='" + storeId + '\'' +
                ", type=" + type +
                ", productName='" + productName + '\'' +
                ", picurl='" + picurl + '\'' +
                ", pic='" + pic + '\'' +
                ", voucherId='" + voucherId + '\'' +
                ", regdate='" + regdate + '\'' +
                ", clubName='" + clubName + '\'' +
                ", isShare=" + isShare +
                ", firstOrder=" + firstOrder +
                ", storeName='" + storeName + '\'' +
                ", memberShipType=" + memberShipType +
                ", regdate2='" + regdate2 + '\'' +
                ", othersPay=" + othersPay +
                ", unitPrice=" + unitPrice +
                ", discountPrice=" + discountPrice +
                ", name='" + name + '\'' +
                ", Receivable=" + Receivable +
                ", Received=" + Received +
                ", usedDate=" + usedDate +
                ", Owe=" + Owe +
                ", info='" + info + '\'' +
                ", Regdate='" + Regdate + '\'' +
                ", Regdate2='" + Regdate2 + '\'' +
                ", memberStartTime='" + memberStartTime + '\'' +
                ", memberEndTime='" + memberEndTime + '\'' +
                ", buyOtherType=" + buyOtherType +
                ", coachtype='" + coachtype + '\'' +
                ", curriculumName='" + curriculumName + '\'' +
                ", chnName='" + chnName + '\'' +
                ", coachName='" + coachName + '\'' +
                ",cardCategory ='" + cardCategory + '\'' +
                ", flag_empty=" + flag_empty +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors, because only primitives and
        // Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here must match the reads in the Parcel constructor one for one, in both
        // position and type. If a writeString were added before storeId with no matching read,
        // storeId would receive the new value. Every later read would then shift by one and pick
        // up the wrong values.
        dest.writeInt(this.num);
        dest.writeInt(this.orderStatus);
        dest.writeDouble(this.receivable);
        // Parcel.writeString accepts null and readString returns it as null, so unset String
        // fields survive the round trip.
        dest.writeString(this.storeId);
        dest.writeInt(this.type);
        dest.writeString(this.productName);
        dest.writeString(this.picurl);
        dest.writeString(this.pic);
        dest.writeString(this.voucherId);
        dest.writeString(this.regdate);
        dest.writeString(this.clubName);
        dest.writeInt(this.isShare);
        dest.writeInt(this.firstOrder);
        dest.writeString(this.storeName);
        dest.writeInt(this.memberShipType);
        dest.writeString(this.regdate2);
        dest.writeInt(this.othersPay);
        dest.writeDouble(this.unitPrice);
        dest.writeDouble(this.discountPrice);
        dest.writeDouble(this.seatPrice);
        dest.writeString(this.name);
        // Receivable is written here as its own double, between name and Received. It is read back
        // at the same position in the constructor.
        dest.writeDouble(this.Receivable);
        dest.writeDouble(this.Received);
        dest.writeInt(this.usedDate);
        dest.writeDouble(this.Owe);
        dest.writeString(this.info);
        dest.writeString(this.Regdate);
        dest.writeString(this.Regdate2);
        dest.writeString(this.memberStartTime);
        dest.writeString(this.memberEndTime);
        dest.writeInt(this.buyOtherType);
        dest.writeString(this.coachtype);
        dest.writeString(this.curriculumName);
        dest.writeString(this.chnName);
        dest.writeString(this.coachName);
        dest.writeString(this.cardCategory);
        dest.writeInt(this.flag_empty);
        dest.writeString(this.spec);
        dest.writeString(this.skuName);
        dest.writeInt(this.storeNum);
        dest.writeDouble(this.preferentialPrice);
        dest.writeString(this.orderType);
        dest.writeString(this.pushOrderId);
        dest.writeInt(this.pushOrderType);
        dest.writeDouble(this.price);
        dest.writeDouble(this.received);
        // None of the fields is itself a Parcelable, so the flags argument has no effect on what
        // is written.
        dest.writeInt(this.buyNum);
    }

    /**
     * Mirrors writeToParcel: each read pulls the next value from the parcel, so this order is the
     * contract. In this class it is reached only through CREATOR.
     */
    protected FmOrderListBean(Parcel in) {
        // Each readInt or readDouble must match the write call at the same position. Reading a
        // double where an int was written consumes the wrong number of bytes and misaligns every
        // read after it.
        this.num = in.readInt();
        this.orderStatus = in.readInt();
        this.receivable = in.readDouble();
        this.storeId = in.readString();
        this.type = in.readInt();
        this.productName = in.readString();
        this.picurl = in.readString();
        this.pic = in.readString();
        this.voucherId = in.readString();
        this.regdate = in.readString();
        this.clubName = in.readString();
        this.isShare = in.readInt();
        this.firstOrder = in.readInt();
        this.storeName = in.readString();
        this.memberShipType = in.readInt();
        this.regdate2 = in.readString();
        this.othersPay = in.readInt();
        this.unitPrice = in.readDouble();
        this.discountPrice = in.readDouble();
        this.seatPrice = in.readDouble();
        this.name = in.readString();
        this.Receivable = in.readDouble();
        this.Received = in.readDouble();
        this.usedDate = in.readInt();
        this.Owe = in.readDouble();
        this.info = in.readString();
        this.Regdate = in.readString();
        this.Regdate2 = in.readString();
        this.memberStartTime = in.readString();
        this.memberEndTime = in.readString();
        this.buyOtherType = in.readInt();
        this.coachtype = in.readString();
        this.curriculumName = in.readString();
        this.chnName = in.readString();
        this.coachName = in.readString();
        this.cardCategory = in.readString();
        this.flag_empty = in.readInt();
        this.spec = in.readString();
        this.skuName = in.readString();
        this.storeNum = in.readInt();
        this.preferentialPrice = in.readDouble();
        this.orderType = in.readString();
        this.pushOrderId = in.readString();
        this.pushOrderType = in.readInt();
        this.price = in.readDouble();
        this.received = in.readDouble();
        this.buyNum = in.readInt();
    }

    /**
     * Android finds this through a field that must be public static final and named CREATOR.
     * Renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<FmOrderListBean> CREATOR = new Creator<FmOrderListBean>() {
        @Override
        public FmOrderListBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the source parcel's data in
            // write order.
            return new FmOrderListBean(source);
        }

        @Override
        public FmOrderListBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel fills when reading
            // typed arrays.
            return new FmOrderListBean[size];
        }
    };
}
