/*
 * Wraps a single DataBean payload in a BaseRespose subclass, stored and returned through getData
 * and setData. DataBean is a flat set of strings, ints and two wildcard lists. No method derives
 * or checks a value; every getter returns its field exactly as stored.
 */
package cn.welviren.club.bean.ldd;

import cn.welviren.club.bean.BaseRespose;

import java.util.List;

/**
 * Description : 团课详情
 */

public class GGTkBasicInfoBean extends BaseRespose {

    /**
     * Null until set, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist without an outer response object.
     */
    public static class DataBean {
        /**
         * count and calorie are Strings, not numbers, so callers must parse them before doing
         * arithmetic.
         */
        private String count;
        private String calorie;
        private String className;
        /**
         * Int flags such as isNeedSeat, isAppointment and isSeat default to 0 when not set.
         */
        private int isNeedSeat;
        private String memo;
        private String storeId;
        private String storeName;
        /**
         * A whole-number int with no unit given here; it reads 0 when unset.
         */
        private int price;
        private int isAppointment;
        /**
         * Dates such as startDate and usedDate are kept as Strings, and nothing here parses them.
         */
        private String startDate;
        private String pic;
        private String expendingId;
        /**
         * seat_row and seat_culnum are ints that both read 0 when unset.
         */
        private int seat_row;
        private String curriculumName;
        private String coachName;
        private int seat_culnum;
        private String headUrl;
        /**
         * coachAppraise and curriculumAppraise are ints, 0 until set.
         */
        private int coachAppraise;
        private int isSeat;
        private int curriculumAppraise;
        private String survey;
        private int lineStatus;
        private String typeName;
        private String usedDate;
        /**
         * Declared as List<?>, so callers can read elements only as Object and cannot add any
         * element other than null.
         */
        private List<?> speciality;
        private List<?> appraiseList;

        /**
         * Returns the list as stored, or null if it was never set.
         */
        public List<?> getAppraiseList() {
            return appraiseList;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getClassName() {
            return className;
        }

        public int getCoachAppraise() {
            return coachAppraise;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getCount() {
            return count;
        }

        public int getCurriculumAppraise() {
            return curriculumAppraise;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public String getExpendingId() {
            return expendingId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public int getIsNeedSeat() {
            return isNeedSeat;
        }

        public int getIsSeat() {
            return isSeat;
        }

        public int getLineStatus() {
            return lineStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getPic() {
            return pic;
        }

        public int getPrice() {
            return price;
        }

        public int getSeat_culnum() {
            return seat_culnum;
        }

        public int getSeat_row() {
            return seat_row;
        }

        public List<?> getSpeciality() {
            return speciality;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        /**
         * Reads styleId, which is declared below the getters. Java lets methods use an instance
         * field declared further down in the class.
         */
        public String getStyleId() {
            return styleId;
        }

        public String getSurvey() {
            return survey;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUsedDate() {
            return usedDate;
        }

        /**
         * Declared after the getters but behaves like the other fields; its position does not
         * change behavior.
         */
        private String styleId;


        public void setAppraiseList(List<?> appraiseList) {
            this.appraiseList = appraiseList;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCoachAppraise(int coachAppraise) {
            this.coachAppraise = coachAppraise;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCurriculumAppraise(int curriculumAppraise) {
            this.curriculumAppraise = curriculumAppraise;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public void setExpendingId(String expendingId) {
            this.expendingId = expendingId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        public void setIsNeedSeat(int isNeedSeat) {
            this.isNeedSeat = isNeedSeat;
        }

        public void setIsSeat(int isSeat) {
            this.isSeat = isSeat;
        }

        public void setLineStatus(int lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSeat_culnum(int seat_culnum) {
            this.seat_culnum = seat_culnum;
        }

        public void setSeat_row(int seat_row) {
            this.seat_row = seat_row;
        }

        /**
         * Accepts a list of any element type because of the wildcard, so readers get only Object
         * elements back.
         */
        public void setSpeciality(List<?> speciality) {
            this.speciality = speciality;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setSurvey(String survey) {
            this.survey = survey;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUsedDate(String usedDate) {
            this.usedDate = usedDate;
        }
    }
}
