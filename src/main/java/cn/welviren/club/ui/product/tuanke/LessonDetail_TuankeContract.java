/*
 * Declares the link between the group-class detail presenter and its view. Persenter holds the
 * requests the screen can make: basic info, reservation, line-up, likes, cancelling a reservation
 * and cancelling pending requests, plus a scroll hook. View holds the callbacks that deliver the
 * results.
 */
package cn.welviren.club.ui.product.tuanke;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import cn.welviren.club.callback.BasePresenter;
import cn.welviren.club.callback.BaseView;

import com.lzy.okgo.model.Response;

public interface LessonDetail_TuankeContract {

    interface Persenter extends BasePresenter {
        void onTkBasicInfo(String styleId);
        /**
         * Receives the scroll view with a top and a bottom view, plus a context; it returns
         * nothing, so any effect falls on those views.
         */
        void onViewScrollChanged(Context context, NestedScrollView scrollView,android.view.View topview,
                                 ViewGroup bottomview);

        /**
         * 团课预约
         */
        void tkReservation(String styleId);

        /**
         * 团课排队
         */
        void tkLineUp(int type,String styleId,String resvId);

        /**
         * 获取团课点赞
         */
        void onTkClassStar(String styleId);

        /**
         * 取消团课预约
         */
        void cancelTuankeCourse(String resvId);

        /**
         * 取消请求
         */
        void cancelPost();
    }

    /**
     * Successful results arrive as Response<String>. onDataLoadFailed carries only a message string.
     */
    interface View extends BaseView<Persenter> {
        /**
         * The raw response body is handed over unparsed, and decoding it is left to the view.
         */
        void onDataLoaded(Response<String> result);
        /**
         * 团课预约
         */
        void onTkReservation(Response<String> reservationData);

        /**
         * 团课排队
         */
        void onTkLineup(Response<String> line_data);

        void onDataLoadFailed(String msg);

        /**
         * 获取团课点赞
         */
        void onTkClassStar(Response<String> stars);

        /**
         * This callback also receives the raw response, so the view has to read the cancel result
         * itself.
         */
        void onCancelCourseComplete(Response<String> resv_cancel_data);
    }

}
