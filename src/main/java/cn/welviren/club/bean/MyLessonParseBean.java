/*
 * Receives one day's lessons split over seven lists. Each list type extends a shared base of
 * lesson fields and adds a copy method. Calling copy on an entry builds a MyLessonListBean with a
 * fixed state and kind, so merging the lists into one display list means copying each entry in
 * turn. None of the seven lists is initialized here, so callers must null-check each one before
 * iterating.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * 我的课程 (one day): the server sends the lessons in seven lists by state and kind; each entry
 * copies itself into a list row (MyLessonListBean) with its state (0 待确认, 1 待上课, 2 待评价,
 * 3 已评价) and kind (0 私教, 1 团操).
 */
public class MyLessonParseBean extends BaseRespose {

    private List<ConfirmListArrayBean> confirmListArray;
    private List<CoachListClassBean> coachList_class;
    private List<LessonListClassBean> lessonList_class;
    private List<CoachListNoEvaluatedBean> coachList_noEvaluated;
    private List<LessonListNoEvaluatedBean> lessonList_noEvaluated;
    private List<CoachListEvaluatedBean> coachList_Evaluated;
    private List<LessonListEvaluatedBean> lessonList_Evaluated;

    public List<ConfirmListArrayBean> getConfirmListArray() {
        return confirmListArray;
    }

    public List<CoachListClassBean> getCoachList_class() {
        return coachList_class;
    }

    public List<LessonListClassBean> getLessonList_class() {
        return lessonList_class;
    }

    public List<CoachListNoEvaluatedBean> getCoachList_noEvaluated() {
        return coachList_noEvaluated;
    }

    public List<LessonListNoEvaluatedBean> getLessonList_noEvaluated() {
        return lessonList_noEvaluated;
    }

    public List<CoachListEvaluatedBean> getCoachList_Evaluated() {
        return coachList_Evaluated;
    }

    public List<LessonListEvaluatedBean> getLessonList_Evaluated() {
        return lessonList_Evaluated;
    }

    /** The fields every lesson entry carries. */
    public static class LessonBase {
        /**
         * These fields are package-private with no accessors, so only code in this package, such
         * as MyLessonListBean's copying constructor, reads them.
         */
        int lessonType;
        String courseId;
        String storeId;
        String title;
        String rmLessonName;
        int times;
        String time;
        String image;
        String flag;
        String info;
        float effectLevel;
        float environmentLeval;
        float majorLevel;
        float serviceLeval;
        String tags;
        String evaluate;
    }

    //待确认 (私教)
    public static class ConfirmListArrayBean extends LessonBase {
        /**
         * Confirm-list entries become state 0 with kind 0, and no other type here produces state
         * 0.
         */
        public MyLessonListBean copy() {
            return new MyLessonListBean(0, 0, this);
        }
    }

    //待上课 私教
    public static class CoachListClassBean extends LessonBase {
        /**
         * Each copy passes this entry itself. The new row copies field values, so later changes to
         * this entry do not reach the row, though the string fields point to the same objects.
         */
        public MyLessonListBean copy() {
            return new MyLessonListBean(1, 0, this);
        }
    }

    //待上课 团操
    public static class LessonListClassBean extends LessonBase {
        public MyLessonListBean copy() {
            return new MyLessonListBean(1, 1, this);
        }
    }

    //待评价 私教
    public static class CoachListNoEvaluatedBean extends LessonBase {
        public MyLessonListBean copy() {
            return new MyLessonListBean(2, 0, this);
        }
    }

    //待评价 团操
    public static class LessonListNoEvaluatedBean extends LessonBase {
        public MyLessonListBean copy() {
            return new MyLessonListBean(2, 1, this);
        }
    }

    //已评价 私教
    public static class CoachListEvaluatedBean extends LessonBase {
        public MyLessonListBean copy() {
            return new MyLessonListBean(3, 0, this);
        }
    }

    //已评价 团操
    public static class LessonListEvaluatedBean extends LessonBase {
        /**
         * The seven copy methods differ only in their two numbers. States 1 to 3 pair with kind 0
         * or 1, and state 0 pairs only with kind 0; an evaluated group class gives (3, 1).
         */
        public MyLessonListBean copy() {
            return new MyLessonListBean(3, 1, this);
        }
    }
}
