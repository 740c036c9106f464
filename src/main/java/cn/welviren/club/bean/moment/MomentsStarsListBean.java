/*
 * Holds one row shared by the follow, fan and like lists. Which name and picture fields are filled
 * depends on the list, so the screen chooses between nickName/pic and memberNickName/memberPic.
 * type carries the follow relation, and empty_flag marks the empty row.
 */
package cn.welviren.club.bean.moment;

/**
 * One row of a follow / fans / likes list. type: 0 not followed, 1 followed, 2 mutual; like rows fill nickName, pic and regdate, follow and fan rows the member fields; empty_flag -1 marks the empty-list row.
 */
public class MomentsStarsListBean {

    private String memberId;
    private String nickName;
    private String remarkName;
    private String pic;
    private String regdate;
    /**
     * A separate date string beside regdate; it has its own accessors.
     */
    private String date;
    private String memberNickName;
    private String memberPic;
    private String sex;
    /**
     * An int that defaults to 0, so a row with no relation given reads as not followed.
     */
    private int type;
    /**
     * Public with no accessor pair; screens set and read it directly, and -1 marks the empty row.
     */
    public int empty_flag;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
