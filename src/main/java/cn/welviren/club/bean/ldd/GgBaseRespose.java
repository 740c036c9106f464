/*
 * Response holder with public status and message fields, four remaining-count strings and a
 * TeamInfoBean. Only getTeamInfo adds logic: it substitutes an empty TeamInfoBean when none is
 * stored.
 */
package cn.welviren.club.bean.ldd;

import cn.welviren.club.bean.club_detail.TeamInfoBean;

public class GgBaseRespose {
    /**
     * Public fields can be set directly, which bypasses the setters.
     */
    public String msg;
    public String message;
    public int status;
    public int errorCode;

    //会籍卡使用情况
    public String surplusAllDay;    //会籍卡剩余天数
    /**
     * The remaining counts are Strings, so callers must parse them before comparing or adding.
     */
    public String surplusAllTimes;    //会籍卡剩余次数
    public String surplusAllClass;    //会籍卡剩余课程
    public String surplusClass;    //会籍卡剩余课程

    public TeamInfoBean teamInfo; //团课预约情况

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getSurplusAllClass() {
        return surplusAllClass;
    }

    public String getSurplusAllDay() {
        return surplusAllDay;
    }

    public String getSurplusAllTimes() {
        return surplusAllTimes;
    }

    public String getSurplusClass() {
        return surplusClass;
    }

    /**
     * When teamInfo is null, this creates a new TeamInfoBean on every call and does not store it.
     * Changes made to that returned object are lost, and two calls return different instances. A
     * stored teamInfo is returned as is.
     */
    public TeamInfoBean getTeamInfo() {
        return teamInfo == null ? new TeamInfoBean() : teamInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplusAllClass(String surplusAllClass) {
        this.surplusAllClass = surplusAllClass;
    }

    public void setSurplusAllDay(String surplusAllDay) {
        this.surplusAllDay = surplusAllDay;
    }

    public void setSurplusAllTimes(String surplusAllTimes) {
        this.surplusAllTimes = surplusAllTimes;
    }

    public void setSurplusClass(String surplusClass) {
        this.surplusClass = surplusClass;
    }

    public void setTeamInfo(TeamInfoBean teamInfo) {
        this.teamInfo = teamInfo;
    }


}
