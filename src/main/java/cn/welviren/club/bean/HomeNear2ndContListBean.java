/*
 * Card model for the second home module list, mixing public fields that are set directly with
 * private ones behind accessors. HomeCoachListBean.copy2nd fills cover, productId, name, subTitle,
 * coachScore, coachTags and tagList. On that path rclHeader and the tuanke fields keep their
 * defaults and change only through their setters.
 */
package cn.welviren.club.bean;

import cn.welviren.club.bean.ldd.HomeCoachTagListBean;

import java.util.List;

//首页团课 第2个模块的内容列表模型
public class HomeNear2ndContListBean {
    public String productId;//产品ID
    public String name;//课程名
    public String subTitle;//课程副标题
    private String rclHeader;
    public String cover;//课程封面
    private String tuankeSurvey;
    private String tuankeState;
    private String tuankeDate;
    /**
     * Stored as a float rather than text. When built by copy2nd it is 5.0 whenever the source
     * rating was zero or could not be parsed.
     */
    private float coachScore;
    private String coachTags;
    private List<HomeCoachTagListBean> tagList;

    public float getCoachScore() {
        return coachScore;
    }

    public String getCoachTags() {
        return coachTags;
    }

    public String getRclHeader() {
        return rclHeader;
    }

    public List<HomeCoachTagListBean> getTagList() {
        return tagList;
    }

    public String getTuankeDate() {
        return tuankeDate;
    }

    public String getTuankeState() {
        return tuankeState;
    }

    public String getTuankeSurvey() {
        return tuankeSurvey;
    }

    public void setCoachScore(float coachScore) {
        this.coachScore = coachScore;
    }

    public void setCoachTags(String coachTags) {
        this.coachTags = coachTags;
    }

    public void setRclHeader(String rclHeader) {
        this.rclHeader = rclHeader;
    }

    public void setTagList(List<HomeCoachTagListBean> tagList) {
        this.tagList = tagList;
    }

    public void setTuankeDate(String tuankeDate) {
        this.tuankeDate = tuankeDate;
    }

    public void setTuankeState(String tuankeState) {
        this.tuankeState = tuankeState;
    }

    public void setTuankeSurvey(String tuankeSurvey) {
        this.tuankeSurvey = tuankeSurvey;
    }
}
