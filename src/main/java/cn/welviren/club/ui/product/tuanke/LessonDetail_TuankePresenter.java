/*
 * Presenter for the group-class detail screen. It registers itself with the given view in its
 * constructor, sends requests through GzOkgo, and hands each result back to that view. On error,
 * each callback logs the body and passes the response message to view.onDataLoadFailed. On
 * success, it calls a view method only if isDataAvailable() is true. It also changes the title
 * bar's look as the detail content scrolls.
 */
package cn.welviren.club.ui.product.tuanke;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.StatusBarUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Description: 团课详情Presenter
 */
public class LessonDetail_TuankePresenter implements LessonDetail_TuankeContract.Persenter {

    /**
     * Log tag used by the error logging in every callback below.
     */
    private static final String TAG = "LessonDetail_TuankePres";

    /**
     * Shared tag on the basic-info and class-star requests, so cancelPost can cancel them
     * together.
     */
    private final String POST_TAG_LD_TP = "sunpig.tag_lesson_detail_tuanke";

    /**
     * Set once in the constructor; every callback below reports to this view.
     */
    private LessonDetail_TuankeContract.View view;

    LessonDetail_TuankePresenter(LessonDetail_TuankeContract.View view) {
        this.view = view;
        // The presenter hands itself to the view here, so creating the presenter is all the view
        // needs to do to get its reference.
        this.view.setPresenter(this);
    }

    @Override
    public void onTkBasicInfo(String styleId) {
        // The club, store and user ids are read from GzSpUtil each time a request is built, so
        // they reflect what is stored at that moment, not when the presenter was created.
        GzOkgo.instance()
                .params("styleId", styleId)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())

                .tag(POST_TAG_LD_TP)
                .tips("[鬼工团课] 基本信息")
                .postg(GzConfig.instance().TK_BASIC_INFO, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 团课基本信息Failed\n" + response.body());
                        view.onDataLoadFailed(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // When isDataAvailable is false, the success response is dropped and the
                        // view is told nothing, not even a failure.
                        if (isDataAvailable())
                            view.onDataLoaded(response);
                    }
                });
    }

    @Override
    public void onTkClassStar(String classId) {
        GzOkgo.instance()
                .params("id", classId)

                .tag(POST_TAG_LD_TP)
                .tips("[鬼工团课运动强度] 运动强度")
                .post(GzConfig.instance().TK_BASIC_CLASS_STAR, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 团课基本信息Failed\n" + response.body());
                        view.onDataLoadFailed(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable())
                            view.onTkClassStar(response);
                    }
                });
    }

    @Override
    public void tkLineUp(int lineuptype, String storeId, String styleId) {
        // This request and the next two set no tag, unlike the two above.
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("lineuptype", String.valueOf(lineuptype))
                .params("storeId", storeId)
                .params("styleId", styleId)
                .tips("[团课] 排队")
                .post(GzConfig.instance().TK_LINE_UP, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 团课排队Failed\n" + response.body());
                        view.onDataLoadFailed(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable())
                            view.onTkLineup(response);
                    }
                });
    }

    @Override
    public void tkReservation(String scheduledid) {
        // scheduledid is sent under the key scheduleId, and the stored user id is sent as
        // memberId.
        GzOkgo.instance()
                .params("scheduleId", scheduledid)
                .params("memberId", GzSpUtil.instance().userId())
                .params("clubId", GzSpUtil.instance().brandId())
                .tips("[团课] 预约")
                .postg(GzConfig.instance().SELF_CANCEL_TK_RESERVATION, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 团课预约Failed\n" + response.body());
                        view.onDataLoadFailed(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable())
                            view.onTkReservation(response);
                    }
                });
    }

    @Override
    public void cancelTuankeCourse(String expendingId) {
        GzOkgo.instance()
                .params("expendingId", expendingId)
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .tips("[团课] 取消预约")
                .post(GzConfig.instance().SELF_CANCEL_TK_COURSE, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 团课取消预约Failed\n" + response.body());
                        view.onDataLoadFailed(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (isDataAvailable())
                            view.onCancelCourseComplete(response);
                    }
                });

    }

    @Override
    public void onViewScrollChanged(Context context, NestedScrollView scrollView, View contentView, ViewGroup titleRoot) {
        // The Context is cast to Activity, so callers must pass an Activity; any other Context
        // throws ClassCastException here.
        scrollChanged((Activity) context, scrollView, contentView, titleRoot);
    }

    //滑动监听
    private void scrollChanged(Activity activity, NestedScrollView scrollView, View contentView, ViewGroup titleRoot) {
        // The back button and title are looked up inside titleRoot once, and the listener below
        // reuses them on every scroll event.
        ImageView backBtn = titleRoot.findViewById(R.id.layout_title_btn_back);
        TextView mTitleTv = titleRoot.findViewById(R.id.layout_title_tv_title);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int contHeight = contentView.getHeight();
            // Before layout the content height is 0, and returning early keeps the divisions below
            // from using it.
            if (contHeight == 0) return;
            // At the top, the bar is fully transparent over the header image, with a white back
            // icon and a white title.
            if (scrollY <= 0) {
                StatusBarUtil.setTransparentForImageView(activity, titleRoot);
                titleRoot.setBackgroundColor(Color.parseColor("#00000000"));
                backBtn.setImageResource(R.mipmap.icon_title_back_white);
                mTitleTv.setTextColor(Color.parseColor("#ffffff"));
            } else if (scrollY <= contHeight / 2) {
                // Alpha grows with scrollY, scaled by a third of the content height, and the
                // background gets 30 more than the title. For contHeight 900 and scrollY 300: 300
                // * 120 / 300 = 120, so the title alpha is 120 and the background 150. At scrollY
                // 450, the end of this band, they reach 180 and 210.
                int alpha = scrollY * 120 / (contHeight / 3);
                int trAl = alpha + 30;
                titleRoot.setBackgroundColor(Color.argb(trAl, 255, 255, 255));
                StatusBarUtil.setTranslucentForImageView(activity, trAl, titleRoot, false);
                backBtn.setImageResource(R.mipmap.icon_title_back);
                mTitleTv.setTextColor(Color.argb(alpha, 0x42, 0x42, 0x42));
            } else {
                // Past half the content height, the bar is opaque white and the title solid grey.
                // Only this branch passes true to the status bar helper.
                titleRoot.setBackgroundColor(Color.argb(255, 255, 255, 255));
                StatusBarUtil.setTranslucentForImageView(activity, 255, titleRoot, true);
                backBtn.setImageResource(R.mipmap.icon_title_back);
                mTitleTv.setTextColor(0xff424242);
            }
        });
    }


    //取消请求
    @Override
    public void cancelPost() {
        // Cancels only requests that carry POST_TAG_LD_TP.
        OkGo.getInstance().cancelTag(POST_TAG_LD_TP);
    }
}
