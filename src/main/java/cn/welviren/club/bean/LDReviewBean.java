/*
 * Carries a float rating, text body, avatar URL, nickname, label list and regdate string, all
 * exposed through getters and setters with no checks.
 */
package cn.welviren.club.bean;

import java.util.List;

//评价条目模型
public class LDReviewBean {
    private float appraiseLevel;
    private String appraisecon;
    private String headUrl;
    private List<String> lableList;

    private String nickName;

    public float getAppraiseLevel() {
        return appraiseLevel;
    }

    public String getAppraisecon() {
        return appraisecon;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the same nickName field as getNickName, so both spellings read one value, and
     * setNickName changes what either one returns.
     */
    public String getNickname() {
        return nickName;
    }

    public String getRegdate() {
        return regdate;
    }

    /**
     * Declared after its getter, but field order does not affect access in Java, so it behaves
     * like the other fields.
     */
    private String regdate;

    public void setAppraiseLevel(float appraiseLevel) {
        this.appraiseLevel = appraiseLevel;
    }

    public void setAppraisecon(String appraisecon) {
        this.appraisecon = appraisecon;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }
}
