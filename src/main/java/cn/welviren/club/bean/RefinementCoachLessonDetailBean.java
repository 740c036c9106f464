/*
 * Carries a detail response, on top of BaseRespose, for one lesson product: a list of coaches and
 * one TopMapBean with the product's text, price and pictures. The nested types are plain holders
 * whose getters and setters store and return values as they are, with no checks or conversions.
 * TopMapBean in turn owns a list of PicListBean, so the data forms a tree three levels deep under
 * this response.
 */
package cn.welviren.club.bean;

import java.util.List;

public class RefinementCoachLessonDetailBean extends BaseRespose
{

    /**
     * Null until setCoachList is called. The getter returns this same list, so changes a caller
     * makes to it show in the bean.
     */
    private List<CoachListBean> coachList;
    /**
     * A single object rather than a list, so each response carries one product block beside any
     * number of coaches.
     */
    private TopMapBean topMap;

    public List<CoachListBean> getCoachList() {
        return coachList;
    }

    public TopMapBean getTopMap() {
        return topMap;
    }

    public void setCoachList(List<CoachListBean> coachList) {
        this.coachList = coachList;
    }

    public void setTopMap(TopMapBean topMap) {
        this.topMap = topMap;
    }

    /**
     * One coach entry. Every field is a String, the rating included, so a caller must parse
     * appraiseLevel before doing arithmetic on it.
     */
    public static class CoachListBean {
        private String appraiseLevel;
        private String chnName;
        private String coachId;
        private String headUrl;
        private String mobile;
        private String weixin;

        public String getAppraiseLevel() {
            return appraiseLevel;
        }

        public String getChnName() {
            return chnName;
        }

        public String getCoachId() {
            return coachId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setAppraiseLevel(String appraiseLevel) {
            this.appraiseLevel = appraiseLevel;
        }

        public void setChnName(String chnName) {
            this.chnName = chnName;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }

    /**
     * Product block. Most values are strings kept as received, while givedays is an int and
     * product_price a double, which read 0 and 0.0 when never set.
     */
    public static class TopMapBean {
        private String appstyleId;
        private String calorie;
        private String courseLabel;
        private String curriSlogans;
        private String deptName;
        private String duration;
        private int givedays;
        private String headPic;
        private String introduction;
        private String period;
        /**
         * Ordered list of pictures, each with its own size; null until setPicList is called.
         */
        private List<PicListBean> picList;
        private String product_id;
        private String product_name;
        /**
         * Held as a double, unlike the string values around it.
         */
        private double product_price;
        private String trainingEffect;
        private String validity;

        public String getAppstyleId() {
            return appstyleId;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getCourseLabel() {
            return courseLabel;
        }

        public String getCurriSlogans() {
            return curriSlogans;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDuration() {
            return duration;
        }

        public int getGivedays() {
            return givedays;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPeriod() {
            return period;
        }

        /**
         * Returns the held list itself, not a copy.
         */
        public List<PicListBean> getPicList() {
            return picList;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public double getProduct_price() {
            return product_price;
        }

        public String getTrainingEffect() {
            return trainingEffect;
        }

        public String getValidity() {
            return validity;
        }

        public void setAppstyleId(String appstyleId) {
            this.appstyleId = appstyleId;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public void setCourseLabel(String courseLabel) {
            this.courseLabel = courseLabel;
        }

        public void setCurriSlogans(String curriSlogans) {
            this.curriSlogans = curriSlogans;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setGivedays(int givedays) {
            this.givedays = givedays;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public void setTrainingEffect(String trainingEffect) {
            this.trainingEffect = trainingEffect;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        /**
         * One picture: its URL with an int width and height. Both ints stay 0 when never set, so
         * integer division by an unset width throws ArithmeticException.
         */
        public static class PicListBean {
            private int picHeight;
            private int picWidth;
            private String picurl;

            public int getPicHeight() {
                return picHeight;
            }

            public int getPicWidth() {
                return picWidth;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicHeight(int picHeight) {
                this.picHeight = picHeight;
            }

            public void setPicWidth(int picWidth) {
                this.picWidth = picWidth;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }
        }
    }
}
