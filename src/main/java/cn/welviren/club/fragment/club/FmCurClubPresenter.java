/*
 * Loads the current club screen's data and builds its header. Public request methods hand a
 * callback to FmCurClubModel, and each callback forwards the raw response or an error message to
 * the attached FmCurClubView. Success callbacks first check isDataAvailable, so a result that
 * arrives when that check fails is dropped. clubMainDataGG chains a second request: the vigor info
 * is fetched from its onFinish. headerToogle builds a one-page header ViewPager whose arc view
 * animates up to the club level's experience. It keeps the parsed experience and level number in
 * fields, so values from one call carry into the next.
 */
package cn.welviren.club.fragment.club;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmClubHeaderViewPageAdapter;
import cn.welviren.club.bean.FmCurClubBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.ProcessArcView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FmCurClubPresenter extends BasePresenter<FmCurClubView> {

    private static final String TAG = "FmCurClubPresenter";

    private FmCurClubModel model;
    /**
     * Created in attach, so a presenter that is never attached has no dialog.
     */
    private GzNorDialog dialog;

    /**
     * Experience of the level entry of type "1" from the latest headerToogle call; it also seeds
     * the arc's starting maximum on the next call.
     */
    private int lv1Value = 0, lv2Value = 0;
    /**
     * Level number drawn in the arc's centre while the header animation runs, instead of the
     * animated experience value.
     */
    private int levelNumView1 = 0;

    public FmCurClubPresenter() {
        model = new FmCurClubModel();
    }

    /**
     * 启动进度弧数值动画
     *
     * @param arcView
     * @param txtTips
     * @param from
     * @param value
     */
    private void startAnim(ProcessArcView arcView, String txtTips, int from, int value) {
        // Counts from 'from' to 'value' over 700 ms with the default interpolator; each frame
        // writes the count to the arc's value and its centre text.
        ValueAnimator animator = ValueAnimator.ofInt(from, value);
        animator.setDuration(700);
        animator.addUpdateListener(animation -> {
            Integer tmp = (Integer) animation.getAnimatedValue();
            arcView.setValue(tmp);
            arcView.setTxtCenterTip(txtTips);
            arcView.setTxtCenter(tmp);
        });
        animator.start();
        // Same tag that headerToogle reads to decide whether an arc still needs its intro
        // animation.
        arcView.setTag(R.id.fm_club_header_value_anim, true);
    }

    /**
     * 获取健身房活力数据
     */
    private void vigorInfo() {
        model.vigorInfo(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An empty response message falls back to a fixed error text, so the view never
                // receives an empty string here.
                getMvpView().onLoadFailed(TextUtils.isEmpty(response.message()) ? "数据加载异常" : response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onLoadedVigorInfo(response);
            }
        });
    }

    /** --------------------------------------- models --------------------------------------- **/

    /**
     * send cancel
     */
    public void cancelClubMainData() {
        model.cancelClubData();
    }

    /**
     * 获取俱乐部主数据
     */
    public void clubMainData() {
        model.modelClubData(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: [健身房]主数据Failed\n" + response.body());
                // The raw response body is used as the failure message, unlike vigorInfo, which
                // uses the response message.
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onLoaded(response);
            }
        });
    }

    /**
     * 获取俱乐部主数据(GG), 结束后加载活力数据
     */
    public void clubMainDataGG() {
        model.modelClubDataGG(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: [健身房鬼工]主数据Failed\n" + response.body());
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                getMvpView().onLoadedGG(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both onSuccess and onError in OkGo's callback flow, so vigor
                // info is requested once the main data request ends, whether it succeeded or not.
                vigorInfo();
            }
        });
    }

    /**
     * 获取用户信息
     *
     */
    public void userInfo(){
        model.userInfo(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                // A body that fails to parse is reported through onLoadFailed, and onUserInfoLoaded
                // is not called for it.
                try {
                    // Gson returns null for an empty body, and that null bean is passed on to the
                    // view unchanged.
                    MainUserInfoBean userInfo = new Gson().fromJson(response.body(), MainUserInfoBean.class);
                    getMvpView().onUserInfoLoaded(userInfo);
                } catch (Exception e) {
                    GzLog.e(TAG, "onSuccess: 用户信息解析失败\n" + e);
                    getMvpView().onLoadFailed("数据加载异常");
                }
            }
        });
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    @Override
    public void attach(FmCurClubView mvpView) {
        super.attach(mvpView);
        // A new dialog is built on every attach, replacing any earlier one.
        dialog = GzNorDialog.attach(context);
    }

      /*
       * Header - ViewPager - 列表
       ***************************************************************************************/

    /**
     * header视图联动，数据加载
     *
     * @param ctx
     * @param loops
     * @param headerRes
     * @param imgs
     */
    public void headerToogle(Activity ctx, ViewPager loops, List<FmCurClubBean.LevelListBean> headerRes, ImageView... imgs) {
        // The pager height is fixed at 185 dp, converted to pixels for the current screen density.
        ViewGroup.LayoutParams params = loops.getLayoutParams();
        params.height = ViewUtils.dp2px(ctx, 185f);
        loops.setLayoutParams(params);

        //俱乐部等级视图
        View headerLevel = LayoutInflater.from(ctx).inflate(R.layout.layout_fm_club_header_level, null);
        ProcessArcView arcView = headerLevel.findViewById(R.id.layout_fm_club_header_process_bar);
        arcView.setColor_arc_run(ctx.getResources().getColor(R.color.color_main_theme));
        // Before the level list is read, the maximum is the previous experience plus 100; on a
        // first call, lv1Value is 0, which gives a maximum of 100 and a value of 0.
        arcView.setMaxValue(lv1Value + 100);
        arcView.setTxtTip("列兵");
        arcView.setValue(lv1Value);

        if (headerRes != null && !headerRes.isEmpty()) {
            for (int i = 0; i < headerRes.size(); i++) {
                FmCurClubBean.LevelListBean lb = headerRes.get(i);
                // Only entries whose level type is "1" are used; if several match, the last one
                // wins.
                if (lb.getLevelType().equals("1")) {
                    // Strings are parsed as doubles and then truncated, so "350.7" becomes 350 and
                    // an empty string becomes 0.
                    lv1Value = (int) Double.parseDouble(TextUtils.isEmpty(lb.getExperience()) ? "0" : lb.getExperience());
                    int maxLv1 = (int) Double.parseDouble(TextUtils.isEmpty(lb.getUpExperience()) ? "0" : lb.getUpExperience());
                    arcView.setTxtTip(TextUtils.isEmpty(lb.getLevelName()) ? "列兵" : lb.getLevelName());
                    levelNumView1 = (int) Double.parseDouble(TextUtils.isEmpty(lb.getLevelNum()) ? "0" : lb.getLevelNum());
                    // The arc's maximum and value change only when experience does not exceed the
                    // upgrade threshold; with experience 120 and threshold 100, the defaults set
                    // above stay in place.
                    if (lv1Value <= maxLv1) {
                        arcView.setMaxValue(maxLv1);
                        arcView.setValue(lv1Value);
                    }
                }
            }

        }

        Object tagVal = arcView.getTag(R.id.fm_club_header_value_anim);
        // The tag records that this arc view has already started its intro animation, so it runs
        // at most once per arc.
        if (tagVal == null || !((boolean) tagVal)) {
            // Counts linearly from 0 to the parsed experience over 700 ms, overriding the value
            // set above, while the centre shows the level number and a fixed caption.
            ValueAnimator animator = ValueAnimator.ofInt(0, lv1Value);
            animator.setDuration(700);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                Integer tmp = (Integer) animation.getAnimatedValue();
                arcView.setValue(tmp);
                arcView.setTxtCenterTip(ctx.getResources().getString(R.string.club_header_level_workout));
                arcView.setTxtCenter(levelNumView1);
            });
            animator.start();
            arcView.setTag(R.id.fm_club_header_value_anim, true);
        }


        // The caller must pass at least two image views; both are hidden because the header has
        // only one page.
        imgs[0].setVisibility(View.GONE);
        imgs[1].setVisibility(View.GONE);

        List<View> views = new ArrayList<>();
        views.add(headerLevel);

        // The pager gets a single page, the level view inflated above.
        FmClubHeaderViewPageAdapter adapter = new FmClubHeaderViewPageAdapter(ctx, views);
        loops.setAdapter(adapter);
    }

}
