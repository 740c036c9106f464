package cn.welviren.club.bean.moment;

/**
 * One report reason offered when reporting a moment or a member (MOMENTS_REPORT_TYPE_LIST).
 */
public class MomentsReportListBean {

    public String reportId;
    public String reportName;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}
