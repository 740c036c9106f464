/*
 * Maps a club home response: BaseRespose plus one DataBean that bundles member, store, coach and
 * activity values, mostly as text, together with three lists of HeadListBean, LevelListBean and
 * FmClubRankingBean items. Nothing is derived or validated, and getters return exactly what was
 * set. A missing data object, string or list therefore reads as null, and a missing int as 0.
 * Callers go through getData first and must null-check it before reading any field.
 */
package cn.welviren.club.bean;

import java.util.List;

public class FmCurClubBean extends BaseRespose {

    /**
     * Null until setData runs, so getData().getStoreName() throws a NullPointerException when the
     * response had no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object; nothing is merged with the previous one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created on its own, as new FmCurClubBean.DataBean().
     */
    public static class DataBean {
        /**
         * Most values below, including counts, calories and distances, are Strings, so numeric use
         * needs parsing and handling of null or empty text.
         */
        private String appointment;
        private String appointmentType;
        private String calories;
        private String coach;
        private String coachName;
        private String coachtype;
        private String consumption;
        private String counts;
        private String credit;
        private String curriculumName;
        private String distances;
        private String extendproduct;
        private String female;
        private String gym;
        private String leaveNum;
        private String locker;
        private String male;
        private String memberName;
        private String memberPic;
        private String memberShip;
        /**
         * membershipState and storeNum are the only ints in DataBean; each defaults to 0 when
         * never set, so 0 cannot be told apart from a real zero.
         */
        private int membershipState;
        private String num;
        private String picUrl;
        private String smallGroup;
        private String storeId;
        private String storeName;
        private int storeNum;
        private String type;
        /**
         * The three lists are stored as given and the getters hand back the same objects, so
         * changes made through them alter this bean's state.
         */
        private List<HeadListBean> headList;
        private List<LevelListBean> levelList;
        private List<FmClubRankingBean> rankList;

        public String getAppointment() {
            return appointment;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public String getCalories() {
            return calories;
        }

        public String getCoach() {
            return coach;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getCoachtype() {
            return coachtype;
        }

        public String getConsumption() {
            return consumption;
        }

        public String getCounts() {
            return counts;
        }

        public String getCredit() {
            return credit;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public String getDistances() {
            return distances;
        }

        public String getExtendproduct() {
            return extendproduct;
        }

        public String getFemale() {
            return female;
        }

        public String getGym() {
            return gym;
        }

        public String getLeaveNum() {
            return leaveNum;
        }

        public String getLocker() {
            return locker;
        }

        public String getMale() {
            return male;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPic() {
            return memberPic;
        }

        public String getMemberShip() {
            return memberShip;
        }

        /**
         * Returns 0 when no state was set.
         */
        public int getMembershipState() {
            return membershipState;
        }

        public String getNum() {
            return num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSmallGroup() {
            return smallGroup;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public String getType() {
            return type;
        }

        /**
         * Items in this list need an enclosing FmCurClubBean instance; see HeadListBean.
         */
        public List<HeadListBean> getHeadList() {
            return headList;
        }

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public List<FmClubRankingBean> getRankList() {
            return rankList;
        }

        /**
         * Every setter stores its argument unchanged, with no null or format check, so the getters
         * above return whatever was supplied.
         */
        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }

        public void setAppointmentType(String appointmentType) {
            this.appointmentType = appointmentType;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public void setCoachtype(String coachtype) {
            this.coachtype = coachtype;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public void setDistances(String distances) {
            this.distances = distances;
        }

        public void setExtendproduct(String extendproduct) {
            this.extendproduct = extendproduct;
        }

        public void setFemale(String female) {
            this.female = female;
        }

        public void setGym(String gym) {
            this.gym = gym;
        }

        public void setLeaveNum(String leaveNum) {
            this.leaveNum = leaveNum;
        }

        public void setLocker(String locker) {
            this.locker = locker;
        }

        public void setMale(String male) {
            this.male = male;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberPic(String memberPic) {
            this.memberPic = memberPic;
        }

        public void setMemberShip(String memberShip) {
            this.memberShip = memberShip;
        }

        public void setMembershipState(int membershipState) {
            this.membershipState = membershipState;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSmallGroup(String smallGroup) {
            this.smallGroup = smallGroup;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Accepts any list, including null or empty, without copying it.
         */
        public void setHeadList(List<HeadListBean> headList) {
            this.headList = headList;
        }

        public void setLevelList(List<LevelListBean> levelList) {
            this.levelList = levelList;
        }

        public void setRankList(List<FmClubRankingBean> rankList) {
            this.rankList = rankList;
        }
    }

    /**
     * Unlike the other nested types, this one is an inner, non-static class, so every instance is
     * bound to an enclosing FmCurClubBean and must be created as outer.new HeadListBean(); it
     * cannot be built from a DataBean alone.
     */
    public class HeadListBean {
        private String headUrl;

        /**
         * Returns the stored URL text without checking it, and null if never set.
         */
        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }

    /**
     * Static like DataBean; every field is a String, including experience and upExperience, so
     * comparing them needs parsing first, since as text "900" sorts after "1000".
     */
    public static class LevelListBean {
        private String experience;
        private String levelName;
        private String levelNum;
        private String levelType;
        private String upExperience;

        /**
         * Returns experience as stored text; see the class note on numeric comparison.
         */
        public String getExperience() {
            return experience;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLevelNum() {
            return levelNum;
        }

        public String getLevelType() {
            return levelType;
        }

        public String getUpExperience() {
            return upExperience;
        }

        /**
         * Stores the value as given, without trimming or checks.
         */
        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelNum(String levelNum) {
            this.levelNum = levelNum;
        }

        public void setLevelType(String levelType) {
            this.levelType = levelType;
        }

        public void setUpExperience(String upExperience) {
            this.upExperience = upExperience;
        }
    }

}
