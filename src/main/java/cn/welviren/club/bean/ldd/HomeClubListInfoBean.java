/*
 * Holds a list of ListBean records on top of BaseLoginRespose. Each record carries seventeen
 * strings about a user, a brand, a department and a store, plus an int flag_empty. ListBean
 * implements Parcelable so a record can travel in an Android Parcel: writeToParcel writes the
 * fields in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * links the two. The outer class also declares Parcelable with its own CREATOR.
 */
package cn.welviren.club.bean.ldd;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description : "我现在的俱乐部 " & "切换俱乐部"  列表 的bean
 */

public class HomeClubListInfoBean extends BaseLoginRespose implements Parcelable{

    /**
     * Null until setList is called; getList returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    protected HomeClubListInfoBean(Parcel in) {
    }

    /**
     * Android needs a public static final field named CREATOR on every Parcelable type. It
     * rebuilds an instance from a Parcel and sizes arrays when unparceling.
     */
    public static final Creator<HomeClubListInfoBean> CREATOR = new Creator<HomeClubListInfoBean>() {
        @Override
        public HomeClubListInfoBean createFromParcel(Parcel in) {
            return new HomeClubListInfoBean(in);
        }

        @Override
        public HomeClubListInfoBean[] newArray(int size) {
            return new HomeClubListInfoBean[size];
        }
    };

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 0 means the parceled data contains no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * The only constructor takes a Parcel and is protected, which removes the implicit no-argument
     * constructor. New records therefore come from a Parcel, or from code in the same package or a
     * subclass.
     */
    public static class ListBean implements Parcelable{
        private String birthday;
        private String deptName;
        private String brandName;
        private String departmentName;
        private String brandPic;
        private String address;
        private String sex;
        private String deptId;
        private String Pic;
        private String domainurl;
        private String brandId;
        private String name;
        private String nickname;
        private String userId;
        private String storeId;
        private String status;
        private String storePic;

        /**
         * The reads must match writeToParcel exactly: seventeen strings, then one int. storePic is
         * read between domainurl and brandId, not in declaration order. A new field must go at the
         * same position in both methods, or every later field is read shifted by one.
         */
        protected ListBean(Parcel in) {
            birthday = in.readString();
            deptName = in.readString();
            brandName = in.readString();
            departmentName = in.readString();
            brandPic = in.readString();
            address = in.readString();
            sex = in.readString();
            deptId = in.readString();
            Pic = in.readString();
            domainurl = in.readString();
            storePic = in.readString();
            brandId = in.readString();
            name = in.readString();
            nickname = in.readString();
            userId = in.readString();
            storeId = in.readString();
            status = in.readString();
            // flag_empty is read last, as an int, because writeToParcel writes it last.
            flag_empty = in.readInt();
        }

        /**
         * Rebuilds each record through the protected Parcel constructor, so the read order there
         * decides every field's value.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandPic() {
            return brandPic;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDomainurl() {
            return domainurl;
        }

        /**
         * Returns 0 unless setFlag_empty or the Parcel constructor stored another value.
         */
        public int getFlag_empty() {
            return flag_empty;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPic() {
            return Pic;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStorePic() {
            return storePic;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBrandPic(String brandPic) {
            this.brandPic = brandPic;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDomainurl(String domainurl) {
            this.domainurl = domainurl;
        }

        public void setFlag_empty(int flag_empty) {
            this.flag_empty = flag_empty;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Assigns the field Pic without "this" because the parameter pic differs in case from the
         * field name.
         */
        public void setPic(String pic) {
            Pic = pic;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStorePic(String storePic) {
            this.storePic = storePic;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        //布局标识
        private int flag_empty=0;


        /**
         * The write order must stay the same as the read order in the Parcel constructor,
         * including storePic after domainurl and flag_empty last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(birthday);
            dest.writeString(deptName);
            dest.writeString(brandName);
            dest.writeString(departmentName);
            dest.writeString(brandPic);
            dest.writeString(address);
            dest.writeString(sex);
            dest.writeString(deptId);
            dest.writeString(Pic);
            dest.writeString(domainurl);
            dest.writeString(storePic);
            dest.writeString(brandId);
            dest.writeString(name);
            dest.writeString(nickname);
            dest.writeString(userId);
            dest.writeString(storeId);
            dest.writeString(status);
            dest.writeInt(flag_empty);
        }

        /**
         * Returns 0 because a record holds only strings and an int, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
