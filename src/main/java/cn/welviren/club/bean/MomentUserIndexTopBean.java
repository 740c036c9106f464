/*
 * Holds a flat set of strings and counts for one member: picture and background picture, nickname
 * and remark name, sex, member, store and department values, two level names, counts of
 * collections, fans, follows, likes and messages, and a relationship code. Every field is private
 * with one getter and one setter and no checks, so a value read back is exactly the one last set.
 */
package cn.welviren.club.bean;

/**
 * Does not extend BaseRespose, unlike most holders beside it, so it carries only the fields
 * declared here.
 */
public class MomentUserIndexTopBean {
    private String  backGroundPic       ;
    /**
     * Each count field is an int that starts at 0, so a count never set reads the same as a real
     * zero.
     */
    private int     collectioncount     ;
    private String  departmentName      ;
    private int     fanscount           ;
    private int     followcount         ;
    /**
     * The two level names sit in separate fields with no link between them in this class.
     */
    private String  levelName1          ;
    private String  levelName2          ;
    private int     likescount          ;
    private String  memberId            ;
    private int     msginfoCount        ;
    private String  nickName            ;
    private String  pic                 ;
    /**
     * Stored as a bare int with no named constants in this class, so its meanings come from
     * whatever code sets it.
     */
    private int     relationship        ;
    private String  remarkName          ;
    private String  sex                 ;
    private String  storeId             ;

    public String getBackGroundPic() {
        return backGroundPic;
    }

    public int getCollectioncount() {
        return collectioncount;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getFanscount() {
        return fanscount;
    }

    public int getFollowcount() {
        return followcount;
    }

    public String getLevelName1() {
        return levelName1;
    }

    public String getLevelName2() {
        return levelName2;
    }

    public int getLikescount() {
        return likescount;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getMsginfoCount() {
        return msginfoCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public int getRelationship() {
        return relationship;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getSex() {
        return sex;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setBackGroundPic(String backGroundPic) {
        this.backGroundPic = backGroundPic;
    }

    public void setCollectioncount(int collectioncount) {
        this.collectioncount = collectioncount;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setFollowcount(int followcount) {
        this.followcount = followcount;
    }

    public void setLevelName1(String levelName1) {
        this.levelName1 = levelName1;
    }

    public void setLevelName2(String levelName2) {
        this.levelName2 = levelName2;
    }

    public void setLikescount(int likescount) {
        this.likescount = likescount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMsginfoCount(int msginfoCount) {
        this.msginfoCount = msginfoCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
