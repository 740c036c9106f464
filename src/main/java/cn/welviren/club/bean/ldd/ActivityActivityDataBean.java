/*
 * Stores an activity's picture, title texts, id, display type, H5 address and activity type as
 * strings. The copy method turns these into a new FmHome_NearListBean. Every field is private and
 * is reached only through the getters and setters.
 */
package cn.welviren.club.bean.ldd;

import cn.welviren.club.bean.FmHome_NearListBean;

public class ActivityActivityDataBean {

    private String picUrl;
    private String titleText;
    private String activityId;
    private String activityTitle;
    private String showType;
    private String h5Url;
    private String activityType;

    /**
     * Builds a fresh FmHome_NearListBean on each call and passes all seven values from this bean's
     * getters to the matching setters. Null fields are passed on as null, and this bean itself is
     * not changed.
     */
    public FmHome_NearListBean copy() {
        FmHome_NearListBean nearListBean = new FmHome_NearListBean();
        nearListBean.setPicUrl(getPicUrl());
        nearListBean.setTitleText(getTitleText());
        nearListBean.setActivityId(getActivityId());
        nearListBean.setActivityTitle(getActivityTitle());
        nearListBean.setShowType(getShowType());
        nearListBean.setH5Url(getH5Url());
        nearListBean.setActivityType(getActivityType());
        return nearListBean;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShowType() {
        return showType;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
