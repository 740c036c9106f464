/*
 * Wraps one basic-info response, on top of BaseRespose, around a single DataBean for a class
 * session. DataBean is a flat holder whose getters and setters store and return values as they
 * are, with no parsing or checks. Many numeric-looking values are Strings, such as ids, counts and
 * seat sizes, while a few status and type fields are ints and price is a double, so callers must
 * parse before comparing or adding. The two lists are held by reference: the getters return them
 * and the setters store the given list, and neither copies it.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * Describe: TK 一般信息
 * <p>
 */
public class TkBasicInfoBean extends BaseRespose {

    /**
     * Null until setData is called, so getData returns null for a response that carried no data
     * block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One session's fields. In the sample seat_culnum is 5 and seat_row is 1, and both are held as
     * strings here.
     */
    public static class DataBean {
        /**
         * appriaseList : [{"level":"2","textarea":"还未开始，还有6天","username":"-"},{"level":"1","textarea":"已经结束，还有13天","username":"-"}]
         * calorie : 计划消耗热量：50-100千卡
         * classId : N1
         * className : 课程场次一
         * classRoom : N1
         * coachAppraise : 0
         * coachId : 67
         * coachTag : []
         * count : 0
         * courseId : 66
         * curriculumAppraise : 3
         * curriculumId : TI-0772
         * curriculumName : 团课走起
         * curriculumStatus : 1
         * curriculumType : 0
         * expendingId :
         * isNeedSeat : 0
         * isSeat : 2
         * lineStatus : -1
         * maxReserve : 0
         * memo : 圆底沙发112是肯定
         * motionType : 0
         * price : 7999
         * reserved : 0
         * seat_culnum : 5
         * seat_row : 1
         * skuId : 83
         * speciality : ["[\"timelyLimit\":\"\"","\"limiteArea\":\"\"","\"limiteArea\":\"\"]"]
         * startDate : 2018-10-18 00:00:00
         * storeId : 1078
         * styleId : W-EC-TI-0731
         * survey : tytytty
         * typeName : 条件1
         * usedDate : 2018-10-07 00:00:00
         * userStatus : -1
         */
        private String calorie;
        private String classId;
        private String className;
        private String classRoom;
        /**
         * Ratings are strings; the sample gives 0 for the coach and 3 for the curriculum, so parse
         * them before comparing.
         */
        private String coachAppraise;
        private String coachId;
        /**
         * coachName, headUrl, pic and storeName are absent from the sample above, so they stay
         * null unless set.
         */
        private String coachName;
        private String coachTag;
        /**
         * count, maxReserve and reserved are digit strings in the sample, all 0. Compare them as
         * numbers, not text, since "10" sorts before "9" as a string.
         */
        private String count;
        private String courseId;
        private String curriculumAppraise;
        private String curriculumId;
        private String curriculumName;
        /**
         * curriculumStatus and curriculumType are ints that read 0 when never set. That matches
         * the sample's curriculumType of 0, so an unset value and a real 0 look the same.
         */
        private int curriculumStatus;
        private int curriculumType;
        /**
         * Empty in the sample; an empty id and a null one are different values here.
         */
        private String expendingId;
        private String headUrl;
        /**
         * isNeedSeat is an int, but isSeat below is a String. The sample gives 0 and 2, so
         * comparing them needs a conversion first.
         */
        private int isNeedSeat;
        private String isSeat;
        /**
         * The sample holds -1 here; if never set, it reads 0, not -1.
         */
        private int lineStatus;
        private String maxReserve;
        private String memo;
        private String motionType;
        private String pic;
        /**
         * A double, unlike the string counts, so the sample's 7999 is held as 7999.0.
         */
        private double price;
        private String reserved;
        /**
         * Column and row counts as strings. Integer.parseInt on a null or blank value throws
         * NumberFormatException, so a caller must check first.
         */
        private String seat_culnum;
        private String seat_row;
        private String skuId;
        /**
         * startDate and usedDate keep text in the sample's yyyy-MM-dd HH:mm:ss shape, unparsed;
         * ordering and time zones are left to callers.
         */
        private String startDate;
        private String storeId;
        private String storeName;
        private String styleId;
        private String survey;
        private String typeName;
        private String usedDate;
        /**
         * A String here although lineStatus is an int; the sample gives -1 for both.
         */
        private String userStatus;
        /**
         * Null until set; the sample shows two entries.
         */
        private List<LDReviewBean> appriaseList;
        /**
         * Held as a list of plain strings; this class does not split or parse the entries.
         */
        private List<String> speciality;

        /**
         * Returns the held list itself, so edits a caller makes change this bean.
         */
        public List<LDReviewBean> getAppriaseList() {
            return appriaseList;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getClassRoom() {
            return classRoom;
        }

        public String getCoachAppraise() {
            return coachAppraise;
        }

        public String getCoachId() {
            return coachId;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getCoachTag() {
            return coachTag;
        }

        public String getCount() {
            return count;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCurriculumAppraise() {
            return curriculumAppraise;
        }

        public String getCurriculumId() {
            return curriculumId;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public int getCurriculumStatus() {
            return curriculumStatus;
        }

        public int getCurriculumType() {
            return curriculumType;
        }

        public String getExpendingId() {
            return expendingId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getIsNeedSeat() {
            return isNeedSeat;
        }

        public String getIsSeat() {
            return isSeat;
        }

        public int getLineStatus() {
            return lineStatus;
        }

        public String getMaxReserve() {
            return maxReserve;
        }

        public String getMemo() {
            return memo;
        }

        public String getMotionType() {
            return motionType;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public String getReserved() {
            return reserved;
        }

        public String getSeat_culnum() {
            return seat_culnum;
        }

        public String getSeat_row() {
            return seat_row;
        }

        public String getSkuId() {
            return skuId;
        }

        /**
         * Returns the held list itself, not a copy.
         */
        public List<String> getSpeciality() {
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

        public String getUserStatus() {
            return userStatus;
        }

        /**
         * Stores the given list reference, so later changes to that list show here.
         */
        public void setAppriaseList(List<LDReviewBean> appriaseList) {
            this.appriaseList = appriaseList;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassRoom(String classRoom) {
            this.classRoom = classRoom;
        }

        public void setCoachAppraise(String coachAppraise) {
            this.coachAppraise = coachAppraise;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setCoachTag(String coachTag) {
            this.coachTag = coachTag;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCurriculumAppraise(String curriculumAppraise) {
            this.curriculumAppraise = curriculumAppraise;
        }

        public void setCurriculumId(String curriculumId) {
            this.curriculumId = curriculumId;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public void setCurriculumStatus(int curriculumStatus) {
            this.curriculumStatus = curriculumStatus;
        }

        public void setCurriculumType(int curriculumType) {
            this.curriculumType = curriculumType;
        }

        public void setExpendingId(String expendingId) {
            this.expendingId = expendingId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setIsNeedSeat(int isNeedSeat) {
            this.isNeedSeat = isNeedSeat;
        }

        public void setIsSeat(String isSeat) {
            this.isSeat = isSeat;
        }

        public void setLineStatus(int lineStatus) {
            this.lineStatus = lineStatus;
        }

        public void setMaxReserve(String maxReserve) {
            this.maxReserve = maxReserve;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMotionType(String motionType) {
            this.motionType = motionType;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setSeat_culnum(String seat_culnum) {
            this.seat_culnum = seat_culnum;
        }

        public void setSeat_row(String seat_row) {
            this.seat_row = seat_row;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        /**
         * Stores the reference given, as with the review list.
         */
        public void setSpeciality(List<String> speciality) {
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

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

    }
}
