/*
 * Callbacks that MyLessonListActivity implements to receive raw responses for the lesson list,
 * calendar date states and cancellations, plus failure messages.
 */
package cn.welviren.club.ui.my.lesson;

import com.lzy.okgo.model.Response;

/*
 *  lessonList 接口回调
 */
public interface IMyLessonView {

    //课程列表接口回调
    void onLoaded(Response<String> result);

    //日历日期状态
    void onCalendarDateState(Response<String> result);

    //操作
    void onCancelCourseCompleted(Response<String> result, int type);

    //加载失败
    void onLoadFailed(String msg);

    void onLoadedInfo(Response<String> response);
}
