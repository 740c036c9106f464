/*
 * Holds one leave request record: card name and type, start, end and request dates as strings, a
 * day count and a cancel state, all exposed through plain getters and setters.
 */
package cn.welviren.club.bean;

public class LeaveRecordListBean {
    private int dayNum;//请假天数
    private String endDate;//结束时间
    /**
     * Starts at 0, the same as an int default, and setFlag_empty is the only shown way to change
     * it.
     */
    private int flag_empty=0;//空布局
    /**
     * Stored as a String rather than a boolean, so callers compare its text and must allow for
     * null.
     */
    private String isCancel;//是否取消
    private String leaveDetailId;//请假记录id
    private String memberShipName;//请假卡名
    private String memberShipType;//请假卡类型
    /**
     * All dates are held as strings and nothing here parses them, so their format is whatever the
     * source supplies.
     */
    private String regdate;//申请请假日期
    private String startDate;//开始时间

    public int getDayNum() {
        return dayNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public String getLeaveDetailId() {
        return leaveDetailId;
    }

    public String getMemberShipName() {
        return memberShipName;
    }

    public String getMemberShipType() {
        return memberShipType;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public void setLeaveDetailId(String leaveDetailId) {
        this.leaveDetailId = leaveDetailId;
    }

    public void setMemberShipName(String memberShipName) {
        this.memberShipName = memberShipName;
    }

    public void setMemberShipType(String memberShipType) {
        this.memberShipType = memberShipType;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
