/*
 * Mutable holder for one scheduled group class in the booking list. It keeps the ids of the
 * schedule entry, course and coach, display texts and images, the time span and room, the booking
 * counts, and flag_empty. Every field has a plain getter and setter with no checks, so each value
 * is whatever the answer or a caller puts in.
 */
package cn.welviren.club.bean;

/**
 * Describe: 团课预约列表的一节课 (团课排课)
 * <p>
 * flag_empty = -1 marks the placeholder row of an empty list.
 */
public class ReserveTkListBean {

    private String id;
    private String courseId;
    private String coachId;
    private String curriculumName;
    private String coachName;
    private String pic;
    private String headUrl;
    /**
     * Start and end are raw strings; no format is parsed or checked here.
     */
    private String startDate;
    private String endDate;
    private String storeName;
    private String classRoom;
    /**
     * Nothing here keeps this at or below maxReserve. A caller working out free places, for
     * example 20 - 18 = 2, must guard against a negative result.
     */
    private int reserved;
    private int maxReserve;
    private int free;
    private int isAppointment;
    /**
     * A String, unlike the int flags beside it, so compare it with equals rather than ==.
     */
    private String lineStatus;
    /**
     * The int default 0 marks a real class; only a value from the data or from setFlag_empty makes
     * this a placeholder row.
     */
    private int flag_empty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getMaxReserve() {
        return maxReserve;
    }

    public void setMaxReserve(int maxReserve) {
        this.maxReserve = maxReserve;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public String getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }

    public int getFlag_empty() {
        return flag_empty;
    }

    public void setFlag_empty(int flag_empty) {
        this.flag_empty = flag_empty;
    }
}
