/*
 * Holds a list response for cards: a BaseRespose envelope wrapping a list of DataBean records that
 * carry the same fourteen brand, store, member, card, date and day-count fields as the detail
 * bean, with no Parcel support. Getters and setters only copy values, with no checking or
 * conversion. DataBean also has a public flag_empty int that no method here reads or writes, so
 * callers set and read it directly.
 */
package cn.welviren.club.bean.overlord_card;

import cn.welviren.club.bean.BaseRespose;

import java.util.List;

public class MyOverLordCardManagerBean extends BaseRespose {

    /**
     * Returned as stored, so a caller iterating it must handle a null list as well as an empty
     * one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bagId;
        private String memberid;
        private String storeId;
        private String brandId;
        private String giveMobile;
        private String startTime;
        private String givemember;
        private String membershipcardName;
        private String bagStatus;
        private String brandName;
        /**
         * As an int, days defaults to 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int days;
        private String regdate;
        private String DepartmentName;
        private String endTime;

        /**
         * Public and outside the getter/setter pairs; each new instance starts with 0 here.
         */
        public int flag_empty;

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
         * The capitalised field name differs from the parameter, so the assignment needs no this
         * qualifier.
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
    }
}
