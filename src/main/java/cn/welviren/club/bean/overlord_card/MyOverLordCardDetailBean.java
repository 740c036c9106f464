/*
 * Holds the detail response for a single card: it inherits the status fields of BaseRespose and
 * wraps one DataBean with brand, store, member, card-name and date strings plus an integer day
 * count. DataBean carries these fields through an Android Parcel. Its writeToParcel writes
 * thirteen strings and one int in a fixed order, and its Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The outer class is also declared Parcelable, and
 * its own CREATOR passes the Parcel to the protected constructor.
 */
package cn.welviren.club.bean.overlord_card;

import android.os.Parcel;
import android.os.Parcelable;

import cn.welviren.club.bean.BaseRespose;

public class MyOverLordCardDetailBean extends BaseRespose implements Parcelable {

    /**
     * Payload of the response; getData returns it as stored, so it is null until something assigns
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    protected MyOverLordCardDetailBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents, such as file descriptors, in the parcelled form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * One card record; every field is a String except days, and the order in which the Parcel
     * constructor reads fields must stay identical to the order in writeToParcel.
     */
    public static class DataBean implements Parcelable {

        private String brandName;
        private String givemember;
        private String membershipcardName;
        private String storeId;
        private String bagId;
        private String brandId;
        private String regdate;
        private String DepartmentName;
        /**
         * The only int field; it sits ninth in the Parcel stream, between DepartmentName and
         * startTime.
         */
        private int days;
        private String startTime;
        private String endTime;
        private String giveMobile;
        private String bagStatus;
        private String memberid;

        /**
         * Parcel values carry no names, only positions, so adding, removing or reordering a read
         * here without the same change in writeToParcel shifts every later value into the wrong
         * field.
         */
        protected DataBean(Parcel in) {
            brandName = in.readString();
            givemember = in.readString();
            membershipcardName = in.readString();
            storeId = in.readString();
            bagId = in.readString();
            brandId = in.readString();
            regdate = in.readString();
            DepartmentName = in.readString();
            // readInt must pair with the writeInt at the same position; reading a String here
            // would misalign the rest of the stream.
            days = in.readInt();
            startTime = in.readString();
            endTime = in.readString();
            giveMobile = in.readString();
            bagStatus = in.readString();
            memberid = in.readString();
        }

        public void setBagId(String bagId) {
            this.bagId = bagId;
        }

        public void setBagStatus(String bagStatus) {
            this.bagStatus = bagStatus;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setDays(int days) {
            this.days = days;
        }

        /**
         * The field name starts with a capital letter, so the lower-case parameter does not shadow
         * it and no this qualifier is needed.
         */
        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGiveMobile(String giveMobile) {
            this.giveMobile = giveMobile;
        }

        public void setGivemember(String givemember) {
            this.givemember = givemember;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public void setMembershipcardName(String membershipcardName) {
            this.membershipcardName = membershipcardName;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getBagId() {
            return bagId;
        }

        public String getBagStatus() {
            return bagStatus;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public int getDays() {
            return days;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGiveMobile() {
            return giveMobile;
        }

        public String getGivemember() {
            return givemember;
        }

        public String getMemberid() {
            return memberid;
        }

        public String getMembershipcardName() {
            return membershipcardName;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStoreId() {
            return storeId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same fourteen values, in the same order, that the Parcel constructor
            // reads; a new field must go in at the same position on both sides.
            dest.writeString(brandName);
            dest.writeString(givemember);
            dest.writeString(membershipcardName);
            dest.writeString(storeId);
            dest.writeString(bagId);
            dest.writeString(brandId);
            dest.writeString(regdate);
            dest.writeString(DepartmentName);
            dest.writeInt(days);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(giveMobile);
            dest.writeString(bagStatus);
            dest.writeString(memberid);
        }

        /**
         * Lets the Android framework rebuild DataBean objects from a Parcel: createFromParcel
         * delegates to the protected constructor, and newArray returns an array of the requested
         * length filled with nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * Rebuilds the outer bean through its protected Parcel constructor; newArray likewise returns
     * a null-filled array of the requested length.
     */
    public static final Creator<MyOverLordCardDetailBean> CREATOR = new Creator<MyOverLordCardDetailBean>() {
        @Override
        public MyOverLordCardDetailBean createFromParcel(Parcel in) {
            return new MyOverLordCardDetailBean(in);
        }

        @Override
        public MyOverLordCardDetailBean[] newArray(int size) {
            return new MyOverLordCardDetailBean[size];
        }
    };
}
