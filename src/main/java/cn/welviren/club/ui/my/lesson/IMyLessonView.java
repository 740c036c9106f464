package cn.welviren.club.ui.my.lesson;

import e.j.a.j.e_2;

/*
 *  lessonList 接口回调
 */
public interface IMyLessonView {

    //课程列表接口回调
    void onLoaded(e_2<String> result);

    //日历日期状态
    void onCalendarDateState(e_2<String> result);

    //操作
    void onCancelCourseCompleted(e_2<String> result, int type);

    //加载失败
    void onLoadFailed(String msg);

    /**
     * MyLessonListActivity implements this callback as a no-op.
     */
    void onLoadedInfo(e_2<String> response);
}
