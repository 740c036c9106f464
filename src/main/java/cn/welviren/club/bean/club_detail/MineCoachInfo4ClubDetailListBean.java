/*
 * Mutable holder for one row of a member's records at a store: a count, a start time, start and
 * end dates, a submission date, a status code and its text, a department name and eachLeaved. Each
 * private field has a plain getter and setter without checks. flag_empty alone is public and has
 * neither.
 */
package cn.welviren.club.bean.club_detail;

/**
 * Describe: 我在门店的私教课/团操课/淋浴/假期记录的一行
 * <p>
 * flag_empty = -1 marks the placeholder row of an empty list.
 */
public class MineCoachInfo4ClubDetailListBean {

    /**
     * Public and without accessors, unlike the other fields. The default 0 means a real row, so a
     * placeholder needs it set to -1 explicitly.
     */
    public int flag_empty;

    private int times;
    private String startTime;
    private String startDate;
    private String endDate;
    private String submitDate;
    /**
     * status holds the numeric code and statusName the text; they are stored separately and
     * nothing keeps them in step.
     */
    private int status;
    private String statusName;
    private String departmentName;
    private int eachLeaved;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getEachLeaved() {
        return eachLeaved;
    }

    public void setEachLeaved(int eachLeaved) {
        this.eachLeaved = eachLeaved;
    }
}
