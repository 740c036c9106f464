package cn.welviren.club.bean;

/**
 * Describe: 门店在线会员
 * <p>
 * flag_empty = -1 marks the placeholder row of an empty list.
 */
public class ClubOnlineListBean {

    private String memberId;
    private String memberName;
    private String remarkName;
    private String defaultHeader;
    private String levelName;
    private String sex;
    private String time;
    private int flag_empty;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getDefaultHeader() {
        return defaultHeader;
    }

    public void setDefaultHeader(String defaultHeader) {
        this.defaultHeader = defaultHeader;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }
}
