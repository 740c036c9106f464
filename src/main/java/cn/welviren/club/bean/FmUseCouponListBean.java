/*
 * Holds one coupon entry as mutable fields with getters and setters, and makes it Parcelable so it
 * can be passed between Android components. writeToParcel writes all ten fields in declaration
 * order, and the protected Parcel constructor, called through CREATOR, reads them back in that
 * same order. Any added field must be written and read at the same position in both.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可以优惠券列表实体
 */
public class FmUseCouponListBean implements Parcelable {

    private String couponName;
    private String grantId;
    private String endDate;
    /**
     * couponPrice is a double, while fullCutPrice is kept as a String and is never parsed here.
     */
    private double couponPrice;
    private String useType;
    private String startDate;
    private String couponId;

    //    flag_empty          占位符标识
    private int flag_empty;
    /**
     * 优惠券类型
     */
    private int type;
    /**
     * 满多少减多少
     */
    private String fullCutPrice;

    /**
     * Leaves Strings null and couponPrice, flag_empty and type at 0.
     */
    public FmUseCouponListBean() {
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public String getFullCutPrice() {
        return fullCutPrice;
    }

    public String getGrantId() {
        return grantId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }

    public String getUseType() {
        return useType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    public void setFullCutPrice(String fullCutPrice) {
        this.fullCutPrice = fullCutPrice;
    }

    public void setGrantId(String grantId) {
        this.grantId = grantId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    @Override
    public int describeContents() {
        // 0 because only Strings, a double and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the constructor's reads. For example, swapping the writes of flag_empty
        // and type would raise no error, since both are ints. Each field would simply receive the
        // other's value after unparceling.
        dest.writeString(this.couponName);
        dest.writeString(this.grantId);
        dest.writeString(this.endDate);
        dest.writeDouble(this.couponPrice);
        dest.writeString(this.useType);
        dest.writeString(this.startDate);
        dest.writeString(this.couponId);
        dest.writeInt(this.flag_empty);
        dest.writeInt(this.type);
        dest.writeString(this.fullCutPrice);
    }

    /**
     * Reads in the same order as writeToParcel. Strings written as null come back as null.
     */
    protected FmUseCouponListBean(Parcel in) {
        this.couponName = in.readString();
        this.grantId = in.readString();
        this.endDate = in.readString();
        this.couponPrice = in.readDouble();
        this.useType = in.readString();
        this.startDate = in.readString();
        this.couponId = in.readString();
        this.flag_empty = in.readInt();
        this.type = in.readInt();
        this.fullCutPrice = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR so Android can find it when rebuilding
     * instances from a Parcel.
     */
    public static final Creator<FmUseCouponListBean> CREATOR = new Creator<FmUseCouponListBean>() {
        @Override
        public FmUseCouponListBean createFromParcel(Parcel source) {
            return new FmUseCouponListBean(source);
        }

        @Override
        public FmUseCouponListBean[] newArray(int size) {
            // Elements start null and are filled by Parcel when it reads a typed array.
            return new FmUseCouponListBean[size];
        }
    };
}
