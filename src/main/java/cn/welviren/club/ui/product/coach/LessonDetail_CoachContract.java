/*
 * Declares the contract between the coach lesson presenter and its view. The presenter requests
 * coach info, handles a class selection, reacts to scroll changes of the header and exposes
 * cancelPost. The view receives raw replies, or a message when loading fails.
 */
package cn.welviren.club.ui.product.coach;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import cn.welviren.club.callback.BasePresenter;
import cn.welviren.club.callback.BaseView;

import com.lzy.okgo.model.Response;

/**
 * 课程详情 - 教练课
 *
 */

public interface LessonDetail_CoachContract {

    interface Presenter extends BasePresenter {

        void coachInfo(String coachId);

        void onViewScrollChanged(Context mContext, NestedScrollView nestedScrollView, android.view.View view, ViewGroup mHeaderContainer);

        void cancelPost();

        void onPuyClass(String classId);

    }

    interface View extends BaseView<Presenter> {

        void onCoachInfo(Response<String> resp);

        void onPuyClassSelect(Response<String> resp);

        void onDataLoadFailed(String message);

    }

}
