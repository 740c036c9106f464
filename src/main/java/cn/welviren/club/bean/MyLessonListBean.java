/*
 * Flattens one lesson of the my-lessons page into a single row type. The public one-argument
 * constructor makes a bare row with only state set. The package-private constructor copies every
 * field of a parsed lesson together with the state and kind chosen by the caller. After
 * construction only state can change, since it is public and nothing here writes the other fields.
 */
package cn.welviren.club.bean;

/**
 * 我的课程 list row. state picks the row type: -1 empty, 0 待确认, 1 待上课, 2 待评价, 3 已评价.
 * unInClassType: 0 私教 (coach), 1 团操 (group class); lessonType names the course kind.
 */
public class MyLessonListBean {

    /**
     * Public and mutable, unlike the other fields. For example, new MyLessonListBean(-1) gives a
     * row with state -1 and every other field at null or 0.
     */
    public int state;
    private int unInClassType;
    private int lessonType;
    private String courseId;
    private String storeId;
    private String title;
    private String rmLessonName;
    private int times;
    private String time;
    private String image;
    private String flag;
    private String info;
    private float effectLevel;
    private float environmentLeval;
    private float majorLevel;
    private float serviceLeval;
    private String tags;
    private String evaluate;

    /**
     * Leaves every lesson field at its default (strings null, numbers 0), so a placeholder row has
     * nothing else to show.
     */
    public MyLessonListBean(int state) {
        this.state = state;
    }

    /**
     * Package-private, so only code in this package builds full rows. b must not be null, since
     * its fields are read straight away.
     */
    MyLessonListBean(int state, int unInClassType, MyLessonParseBean.LessonBase b) {
        this.state = state;
        this.unInClassType = unInClassType;
        this.lessonType = b.lessonType;
        this.courseId = b.courseId;
        this.storeId = b.storeId;
        this.title = b.title;
        this.rmLessonName = b.rmLessonName;
        this.times = b.times;
        this.time = b.time;
        this.image = b.image;
        this.flag = b.flag;
        this.info = b.info;
        this.effectLevel = b.effectLevel;
        this.environmentLeval = b.environmentLeval;
        this.majorLevel = b.majorLevel;
        this.serviceLeval = b.serviceLeval;
        this.tags = b.tags;
        this.evaluate = b.evaluate;
    }

    public int getState() {
        return state;
    }

    public int getUnInClassType() {
        return unInClassType;
    }

    public int getLessonType() {
        return lessonType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public String getRmLessonName() {
        return rmLessonName;
    }

    public int getTimes() {
        return times;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getFlag() {
        return flag;
    }

    public String getInfo() {
        return info;
    }

    public float getEffectLevel() {
        return effectLevel;
    }

    public float getEnvironmentLeval() {
        return environmentLeval;
    }

    public float getMajorLevel() {
        return majorLevel;
    }

    public float getServiceLeval() {
        return serviceLeval;
    }

    public String getTags() {
        return tags;
    }

    public String getEvaluate() {
        return evaluate;
    }
}
