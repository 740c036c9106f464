/*
 * One blood-pressure and heart-rate measurement, with a start date, an end date and a hearts text,
 * passed between components as a Parcelable. Instances order by their heart value through
 * compareTo, so a sorted list runs from the lowest to the highest heart rate. Two records with the
 * same heart value compare as 0 whatever their blood values are.
 */
package cn.welviren.club.bean.band;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 简介：手环测量数据（血压、心率）实体类
 */
public class BandDataMeasureBean implements Parcelable, Comparable<BandDataMeasureBean> {
    public BandDataMeasureBean() {
    }

    public int highBlood;
    public int lowBlood;
    public int heart;
    public String date;
    /**
     * Text companion to the int heart; the two are set separately and neither is derived from the
     * other.
     */
    public String hearts;
    public String endDate;

    public String getDate() {
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getHeart() {
        return heart;
    }

    public String getHearts() {
        return hearts;
    }

    public int getHighBlood() {
        return highBlood;
    }

    public int getLowBlood() {
        return lowBlood;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setHearts(String hearts) {
        this.hearts = hearts;
    }

    public void setHighBlood(int highBlood) {
        this.highBlood = highBlood;
    }

    public void setLowBlood(int lowBlood) {
        this.lowBlood = lowBlood;
    }


    /**
     * Writes date first, then the three ints, then hearts and endDate. The Parcel constructor must
     * read in this same order, which differs from the order the fields are declared in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.highBlood);
        dest.writeInt(this.lowBlood);
        dest.writeInt(this.heart);
        dest.writeString(this.hearts);
        dest.writeString(this.endDate);
    }

    protected BandDataMeasureBean(Parcel in) {
        this.date = in.readString();
        this.highBlood = in.readInt();
        this.lowBlood = in.readInt();
        this.heart = in.readInt();
        this.hearts = in.readString();
        this.endDate = in.readString();
    }

    public static final Creator<BandDataMeasureBean> CREATOR = new Creator<BandDataMeasureBean>() {
        @Override
        public BandDataMeasureBean createFromParcel(Parcel source) {
            return new BandDataMeasureBean(source);
        }

        @Override
        public BandDataMeasureBean[] newArray(int size) {
            return new BandDataMeasureBean[size];
        }
    };

    //按心率比较大小
    @Override
    public int compareTo(BandDataMeasureBean o) {
        // Gives the same sign as Integer.compare: 72 against 65 gives 1, 65 against 72 gives -1,
        // and 70 against 70 gives 0. Because there is no subtraction, extreme values cannot
        // overflow. A null argument throws.
        return this.heart > o.heart ? 1 : this.heart == o.heart ? 0 : -1;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }
}
