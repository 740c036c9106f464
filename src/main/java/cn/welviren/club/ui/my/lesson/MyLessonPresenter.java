/*
 * Turns the view's lesson requests into MyLessonModel calls and routes each asynchronous reply
 * back to IMyLessonView. Every public method gives the model a GzStringCallback. Its error branch
 * hands the raw response body to onLoadFailed. Its success branch forwards the whole Response only
 * when isDataAvailable() is true. The one model instance is created in the constructor and used by
 * all requests, and checkNeedToEvaluate is the only path that parses JSON here and reports to a
 * caller-supplied callback instead of the view.
 */
package cn.welviren.club.ui.my.lesson;

import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmLessonSortListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.callback.ICheckNeedToEvaluateCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyLessonPresenter extends BasePresenter<IMyLessonView> {

    private static final String TAG = "MyLessonPresenter";

    private MyLessonModel model;

    public MyLessonPresenter() {
        super();
        model = new MyLessonModel();
    }

    /**
     * Hands the base class the model built in the constructor; every request in this presenter
     * goes through that same instance.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 我的课程列表
     */
    public void lessonList(String day) {
        model.lessonList(day, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: [我的课程]列表Failed\n" + response.body());
                // Errors reach onLoadFailed without the isDataAvailable() check that guards the
                // success branch below.
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // lessonList and lessonSortList both report success through onLoaded, so the view
                // gets the raw Response with no marker of which request produced it.
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * 各模块的状态信息
     */
    public void lessonSortListInfo() {
        model.lessonSortListInfo(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLoadedInfo(response);
            }
        });
    }

    /**
     * 我的课程分类列表。
     *
     * @param type         0 待确认 1 待上课 2 待评价 3 已评价
     */
    public void lessonSortList(int type, int currentPage) {
        // Page size is fixed at 15; currentPage is passed through unchanged and type follows the
        // codes listed above.
        model.lessonSortList(type, currentPage, 15, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * 请求日历中的日期状态
     */
    public void calendarDateStatus(String month) {
        model.calendarDatesStatus(month, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 请求日历中的日期状态Failed\n" + response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onCalendarDateState(response);
            }
        });
    }

    /**
     * 取消预约私教
     */
    public void cancelLesson(String bookingId, int ctl) {
        model.cancelCoachCourse(bookingId, ctl, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: [我的课程] 取消预约私教Failed\n" + response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // The second argument tells the view which cancellation finished: 0 here, 1 from
                // calcelTuanke, so one view callback serves both.
                if (isDataAvailable())
                    getMvpView().onCancelCourseCompleted(response, 0);
            }
        });
    }

    /**
     * 取消预约团课
     */
    public void calcelTuanke(String vgOrderId, String bookingId) {
        model.cancelTuankeCourse(vgOrderId, bookingId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 取消预约团课Failed\n" + response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onCancelCourseCompleted(response, 1);
            }
        });
    }

    /**
     * 检查是否需要评价
     */
    public void checkNeedToEvaluate(final ICheckNeedToEvaluateCallback callback) {
        // Requests type 2 (pending evaluation, per the codes above), page 1, up to 100 rows at
        // once, so entries beyond the first 100 are never examined.
        model.lessonSortList(2, 1, 100, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The callback gets null, not an empty list, on network error, when data is
                // unavailable, or when errorCode is non-zero; an empty list means success with
                // nothing matching.
                if (null != callback) callback.onChecked(null);
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) {
                    if (null != callback) callback.onChecked(null);
                    return;
                }

                Type type = new TypeToken<BaseListRespose<FmLessonSortListBean>>() {
                }.getType();
                // A TypeToken carries the generic element type to Gson, which erasure would
                // otherwise lose.
                BaseListRespose<FmLessonSortListBean> respose = new com.google.gson.Gson().fromJson(response.body(), type);
                if (respose.errorCode != 0) {
                    if (null != callback) callback.onChecked(null);
                    return;
                }
                List<FmLessonSortListBean> items = new ArrayList<>();
                if (null != respose.getList()) {
                    for (FmLessonSortListBean lessonbean : respose.getList()) {
                        // Keeps only entries whose getType() is 0; e.g. returned types 0, 1, 0
                        // give a list of two, and a null list gives an empty one.
                        if (lessonbean.getType() == 0) items.add(lessonbean);
                    }
                }
                if (null != callback) callback.onChecked(items);
            }
        });
    }
}
