/*
 * Presenter for the coach lesson detail screen. It sends two GET requests through GzOkgo and
 * passes successful responses to the view when the callback's isDataAvailable check allows. On
 * failure it passes the response body to onDataLoadFailed. It also installs a scroll listener that
 * fades the title bar in as the content scrolls. Only coachInfo tags its request, so cancelPost
 * reaches that request alone.
 */
package cn.welviren.club.ui.product.coach;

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

public class LessonDetail_CoachPresenter implements LessonDetail_CoachContract.Presenter{

    /**
     * The tag is shared between coachInfo, which attaches it to its request, and cancelPost, which
     * cancels every request carrying it.
     */
    final String POST_TAG_LD_CP = "demoapp.tag_lesson_detail_coach" ;

    private static final String TAG = "LessonDetail_CoachPrese";

    private LessonDetail_CoachContract.View view ;

    public LessonDetail_CoachPresenter(LessonDetail_CoachContract.View view) {
        this.view = view ;
        // The view is given a reference back to this presenter during construction, so the view
        // must exist before the presenter is created.
        view.setPresenter(this);
    }


    @Override
    public void coachInfo(String coachId) {
        // The URL is COACH_BASIC_INFO with coachId appended, and the club is sent as the clubId
        // query parameter taken from the stored brand id.
        GzOkgo.instance()
                .params("clubId", GzSpUtil.instance().brandId())
                .tag(POST_TAG_LD_CP)
                .tips("[私教] 基本信息")
                .getg(GzConfig.instance().COACH_BASIC_INFO + coachId,
                        new GzStringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                super.onSuccess(response);
                                // A successful response reaches the view only when isDataAvailable
                                // returns true; otherwise it is dropped.
                                if (isDataAvailable())
                                    view.onCoachInfo(response);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                GzLog.e(TAG, "onError: 私教信息Failed\n" + response.body());
                                view.onDataLoadFailed(response.body());
                            }
                        });
    }


    @Override
    public void onPuyClass(String vid) {
        // storeId comes from vid, and the club and user ids come from stored preferences. This
        // request carries no tag, so cancelPost does not cancel it.
        GzOkgo.instance()
                .tips("[鬼工精品私教课] 详情")
                .params("storeId",vid)
                .params("clubId",GzSpUtil.instance().brandId())
                .params("userId",GzSpUtil.instance().userId())
                .getg(GzConfig.instance().MAIN_PUY_ClASS_SELECT,
                        new GzStringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                super.onSuccess(response);
                                if (isDataAvailable())
                                    view.onPuyClassSelect(response);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                view.onDataLoadFailed(response.body());
                            }
                        });
    }


    @Override
    public void onViewScrollChanged(Context context , NestedScrollView nsv , View vtuan , ViewGroup rg) {
        // The context is cast to Activity for StatusBarUtil, so passing any other kind of Context
        // throws a ClassCastException.
        scrollChanged((Activity) context , nsv, vtuan , rg);
    }


    @Override
    public void cancelPost() {
        OkGo.getInstance().cancelTag(POST_TAG_LD_CP);
    }

    
    /**
     * 标题透明度变化
     */
    private void scrollChanged(Activity context, NestedScrollView nsv,View vtuan , ViewGroup rg) {
        TextView tvTitle = rg.findViewById(R.id.layout_title_tv_title);
        ImageView ivBack = rg.findViewById(R.id.layout_title_btn_back);

        // Setting the listener replaces any listener set earlier on nsv, so repeated calls do not
        // stack.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int a = 0;
                // The header height is read on every scroll event because it is 0 until layout has
                // run; returning early then leaves the bar unchanged.
                int h = vtuan.getHeight();
                if (h == 0)
                    return;
                int space = h / 3;
                // At the top, or on overscroll, the bar is fully transparent with a white back
                // icon and white title, so they show over the cover image.
                if (scrollY <= 0){
                    //设置头部透明色
                    StatusBarUtil.setTransparentForImageView(context, rg);
                    //设置背景色
                    rg.setBackgroundColor(Color.parseColor("#00000000"));//AARRGGBB
                    ivBack.setImageResource(R.mipmap.icon_title_back_white);
                    tvTitle.setTextColor(Color.WHITE);
                }
                else if (scrollY > 0 && scrollY <= h / 2) {
                    // Alpha rises linearly up to half the header height. For example, with h =
                    // 300, space = 100, so scrollY = 50 gives a = 60 and background alpha 90, and
                    // scrollY = 150 gives a = 180 and background alpha 210.
                    a = scrollY * 120 / space;
                    rg.setBackgroundColor(Color.argb(a + 30, 255, 255, 255));
                    StatusBarUtil.setTranslucentForImageView(context, a + 30, rg, false);
                    ivBack.setImageResource(R.mipmap.icon_title_back);
                    tvTitle.setTextColor(Color.argb(a, 66, 66, 66));
                } else{
                    a = 255;
                    rg.setBackgroundColor(Color.argb(a, 255, 255, 255));
                    StatusBarUtil.setTranslucentForImageView(context, a, rg, true);
                    ivBack.setImageResource(R.mipmap.icon_title_back);
                    tvTitle.setTextColor(0xff424242);
                }
            }
        });
    }
}
