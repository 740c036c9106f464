/*
 * Plain holders for coach booking data. The outer class pairs a date string with a type code, and
 * the nested TimeBean holds one start/end range as two strings. Nothing here links a TimeBean to a
 * date or parses either string.
 */
package cn.welviren.club.bean;

/**
 * Describe: 私教可预约日期; type "0" = 可预约. TimeBean: 一段可预约时间 (HH:mm).
 */
public class ReserveCoachDateDataBean {

    private String date;
    private String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stands alone; the outer class holds no list of these.
     */
    public static class TimeBean {
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
