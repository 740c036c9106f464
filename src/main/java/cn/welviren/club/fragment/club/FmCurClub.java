/*
 * Gym home tab that fetches the current store's data when the user's state allows it, and shows a
 * loading overlay, a retry tip or the adapter's content. A refresh first loads user info. On
 * success, for states other than -1 and 2, it starts the main and GG data requests together, and
 * each callback ends the pull-to-refresh and updates the overlay. The loaded flag stops refetching
 * when the tab is shown again, until a reload broadcast clears it. A second presenter handles the
 * leave-card check that the adapter triggers through getLeaveList.
 */
package cn.welviren.club.fragment.club;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmCurClubMainAdapter;
import cn.welviren.club.bean.BaseListWithDataResponse;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.FmCurClubBean;
import cn.welviren.club.bean.LeaveCardBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.bean.club.ClubVigorInfoBean;
import cn.welviren.club.bean.ldd.GGFmCurClubBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.home.buy.BuyProductPresenter;
import cn.welviren.club.ui.home.buy.IBuyProductView;
import cn.welviren.club.ui.home.club_detail.ClubLeaveActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前门店
 */
public class FmCurClub extends BaseLazyFragment
        implements FmCurClubView, IBuyProductView, FmCurClubMainAdapter.FmClubLeaveCallBack, XRecyclerView.LoadingListener {
    private static final String TAG = "FmCurClub";

    private int status_bar_color;
    private boolean status_bar_dar_font_color;
    /**
     * Set only when the main data parses with status 0, and cleared by setReload. While it is
     * true, data() hides the overlay instead of refetching.
     */
    private boolean loaded = false;

    @BindView(R.id.fl_fm_club_layout)
    FrameLayout flFmClubLayout;
    @BindView(R.id.layout_fm_clubs_title_tv_clubname)
    TextView layoutFmClubsTitleTvClubname;//健身房顶部固定
    @BindView(R.id.layout_fm_clubs_title_layout)
    FrameLayout layoutFmClubsTitleLayout;//健身房顶部
    @BindView(R.id.layout_fm_clubs_loading_tip)
    TextView layoutFmClubsLoadingTip;
    @BindView(R.id.layout_fm_clubs_loading_bar)
    ContentLoadingProgressBar layoutFmClubsLoadingBar;
    @BindView(R.id.layout_fm_clubs_recycler_list)
    GzRefreshLayout layoutFmClubsRecyclerList;
    @BindView(R.id.layout_fm_clubs_loading_root)
    FrameLayout layoutFmClubsLoadingRoot;

    private FmCurClubMainAdapter clubMainAdapter;
    private FmCurClubPresenter fmCurClubPresenter;
    private BuyProductPresenter buyProductPresenter;
    /**
     * Reused across leave checks; each response replaces its contents.
     */
    private List<LeaveCardBean> leaveList = new ArrayList<>();

    /**
     * An empty argument bundle is attached so getArguments returns non-null.
     */
    public static FmCurClub instance() {
        FmCurClub fm = new FmCurClub();
        fm.setArguments(new Bundle());
        return fm;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_cur_clubs;
    }

    /*判断用户状态*/
    public void checkUserState() {
        // Views are null until initFm binds them, so an earlier call does nothing.
        if (layoutFmClubsLoadingRoot == null) return;

        int userState = GzSpUtil.instance().userState();
        GzLog.e(TAG, "checkUserState: 用户状态\n" + userState);
        // States -1 and 2 are handled the same way: the overlay and floating title are hidden and
        // the adapter gets null data, so the generic gym title shows with no store content.
        if (userState == -1) {

            layoutFmClubsLoadingRoot.setVisibility(View.GONE);//隐藏 【加载根布局】，露出后面的内容
            layoutFmClubsTitleLayout.setVisibility(View.GONE);//隐藏 【顶部悬浮】
            layoutFmClubsTitleTvClubname.setText("健身房");
            status_bar_dar_font_color = true;

            loadingState(true, false);

            clubMainAdapter.setData(null);

        } else if (userState == 2) {

            layoutFmClubsLoadingRoot.setVisibility(View.GONE);//隐藏 【加载根布局】，露出后面的内容
            layoutFmClubsTitleLayout.setVisibility(View.GONE);//隐藏 【顶部悬浮】
            layoutFmClubsTitleTvClubname.setText("健身房");
            status_bar_dar_font_color = true;

            loadingState(true, false);

            clubMainAdapter.setData(null);

        } else {

            // Any other state keeps the current content and only sets the title to the stored
            // store name, falling back to "门店" when that name is empty.
            status_bar_dar_font_color = false;
            layoutFmClubsTitleLayout.setVisibility(View.GONE);

            String storeName = GzSpUtil.instance().storeName();
            layoutFmClubsTitleTvClubname.setText(TextUtils.isEmpty(storeName) ? "门店" : storeName);

        }
    }

    @Override
    protected void data() {

        int userState = GzSpUtil.instance().userState();

        if (userState == 0) {
            StatusBarUtil.setTransparentForImageViewInFragmentAndDarkFont(context, flFmClubLayout, true);
        } else {
            StatusBarUtil.setTransparentForImageViewInFragmentAndDarkFont(context, flFmClubLayout, true);
        }

        if (layoutFmClubsRecyclerList != null) {
            layoutFmClubsRecyclerList.setArrowTextColor(resColor(R.color.color_grey_850));
        }
        GzLog.e(TAG, "[data]: 切换到 健身房 页面可加载数据\n" + userState + " " + (!loaded && (userState == 0 || userState == 1)));

        //需要重新加载一下 【加载根布局】
        if (!loaded && (userState == 0 || userState == 1)) {
            // Fetching happens only for states 0 and 1 that have not loaded yet. For example,
            // state 1 with loaded false shows the spinner and calls onRefresh, while state 1 after
            // a successful load only hides the overlay.
            loadingState(false, true);
            onRefresh();
        } else {
            loadingState(true, false);
        }
        // Runs last so that states -1 and 2 override the overlay choice made above.
        checkUserState();

    }

    @Override
    protected void initFm(View fmView) {

        // Binding must come first, because every view field used below is null until then.
        ButterKnife.bind(this, fmView);
        GzSpUtil.instance().localSignin("0");

        //初始化 XRecyclerView
        fmCurClubPresenter = new FmCurClubPresenter();
        // Both presenters are attached before onRefresh below, since their callbacks come back to
        // this fragment.
        fmCurClubPresenter.attach(this);
        buyProductPresenter = new BuyProductPresenter();
        buyProductPresenter.attach(this);
        layoutFmClubsRecyclerList.setLayoutManager(new LinearLayoutManager(context));
        layoutFmClubsRecyclerList.setHasFixedSize(true);
        // Load-more is off, so onLoadMore stays empty and only pull-to-refresh calls onRefresh.
        layoutFmClubsRecyclerList.setLoadingMoreEnabled(false);
        layoutFmClubsRecyclerList.setLoadingListener(this);

        //适配器
        clubMainAdapter = new FmCurClubMainAdapter(getActivity(),this);
        clubMainAdapter.attachPresenter(fmCurClubPresenter);
        clubMainAdapter.setFmClubCallBack(this);
        layoutFmClubsRecyclerList.setAdapter(clubMainAdapter);


        //进度条
        layoutFmClubsLoadingBar.getIndeterminateDrawable().setColorFilter(
                resColor(R.color.color_main_theme), PorterDuff.Mode.SRC_ATOP);

        checkUserState();

        // Registered here and unregistered in onDestroy; the reload action leads to setReload.
        context.registerReceiver(
                curClubMainReceiver,
                new IntentFilter("sunpig.action_club_main_reload"));

        // Starts the first fetch at once, regardless of the loaded flag that data() checks.
        onRefresh();

    }

    /**
     * Intents with no action, or with any action other than the reload one, are ignored.
     */
    BroadcastReceiver curClubMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (null != action) {
                switch (action) {
                    case "sunpig.action_club_main_reload":
                        setReload();
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /* 加载状态
    * show   为 true 时隐藏加载根布局
    * bar     加载中 or 加载失败
    * */
    void loadingState(boolean show, boolean bar) {
        if (layoutFmClubsLoadingRoot == null) return;
        // Example: (true, any) hides the overlay; (false, true) shows it with the spinner; (false,
        // false) shows it with the tappable retry tip.
        if (show) {
            layoutFmClubsLoadingRoot.setVisibility(View.GONE);
        } else {
            layoutFmClubsLoadingRoot.setVisibility(View.VISIBLE);
            if (bar) {
                layoutFmClubsLoadingBar.setVisibility(View.VISIBLE);
                layoutFmClubsLoadingTip.setVisibility(View.GONE);
            } else {
                layoutFmClubsLoadingBar.setVisibility(View.GONE);
                layoutFmClubsLoadingTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.layout_fm_clubs_loading_tip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fm_clubs_loading_tip:
                // Retry skips the user-info step and reissues both data requests, showing the
                // spinner until a callback changes it.
                loadingState(false, true);
                fmCurClubPresenter.clubMainData();
                fmCurClubPresenter.clubMainDataGG();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onInvisible() {
        GzLog.e(TAG, "data: 健身房 页面已隐藏\n");
        if (layoutFmClubsRecyclerList != null) {
            layoutFmClubsRecyclerList.setArrowTextColor(resColor(R.color.color_grey_850));
        }
        // The presenter is null if initFm has not run yet.
        if (fmCurClubPresenter != null)
            fmCurClubPresenter.cancelClubMainData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(curClubMainReceiver);
    }

    @Override
    public void onRefresh() {
        // Only user info is requested here; onUserInfoLoaded starts the data requests once it
        // succeeds.
        fmCurClubPresenter.userInfo();//先获取用户信息
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onUserInfoLoaded(MainUserInfoBean bean) {
        // A non-zero status stops the refresh spinner and leaves the overlay and data as they
        // were.
        if (bean.status != 0) {
            if (layoutFmClubsRecyclerList != null) layoutFmClubsRecyclerList.refreshComplete();
            return;
        }
        // The info is stored locally before the state check below reads GzSpUtil, and the host's
        // title is updated only when the host is MainActivity.
        GzSpUtil.instance().localMainUserInfo(bean);
        layoutFmClubsTitleTvClubname.setText(bean.getStoreName());


        //【设置UI】主页页面UI设置
        if (null != context && context instanceof MainActivity)
            ((MainActivity) context).setFmNearTitle();

        int userState = GzSpUtil.instance().userState();
        if (userState == -1||userState == 2) {//不需要主数据

            // Mark status "1" turns the adapter's dialog flag on; any other value turns it off.
            if (bean.getMarkStatus().equals("1")){
                clubMainAdapter.setIsBwkDialog(true);
            }else {
                clubMainAdapter.setIsBwkDialog(false);
            }

            if (layoutFmClubsRecyclerList != null) layoutFmClubsRecyclerList.refreshComplete();

        } else {//还在加载

            // Both requests run at once and either may finish first. Each callback ends the
            // refresh; on 200 the main one hides the loading root, the GG one only once loaded.
            fmCurClubPresenter.clubMainData();
            fmCurClubPresenter.clubMainDataGG();

        }

    }

    @Override
    public void onLoaded(com.lzy.okgo.model.Response<String> rdata) {
        // The refresh spinner ends on every response, successful or not.
        layoutFmClubsRecyclerList.refreshComplete();
        if (rdata.code() == 200) {

            loadingState(true, false);
            GzLog.e(TAG, "onLoaded: 健身房主数据\n" + rdata.body());
            FmCurClubBean bean = new com.google.gson.Gson().fromJson(rdata.body(), FmCurClubBean.class);
            // A 200 response can still carry a non-zero status. In that case the server message is
            // shown and checkUserState decides the overlay, and loaded is not set.
            if (bean.status == 0) {
                loaded = true;//标示数据已加载
                layoutFmClubsLoadingRoot.setVisibility(View.GONE);//可以隐藏了
                clubMainAdapter.setData(bean);
            } else {
                GzToastTool.instance(context).show(bean.msg);
                checkUserState();//权限判断
            }
            // The list is refreshed in both status branches.
            clubMainAdapter.notifyDataSetChanged();

        } else {
            // A non-200 response shows the retry tip, with the body as a toast.
            loadingState(false, false);
            GzToastTool.instance(context).show(rdata.body());
        }

    }

    @Override
    public void onLoadedGG(com.lzy.okgo.model.Response<String> rdata) {
        layoutFmClubsRecyclerList.refreshComplete();
        if (rdata.code() == 200) {

            if (loaded) loadingState(true, false);
            GzLog.e(TAG, "onLoaded: 鬼工健身房主数据\n" + rdata.body());
            GGFmCurClubBean bean = new com.google.gson.Gson().fromJson(rdata.body(), GGFmCurClubBean.class);
            // This payload reports success through errorCode and message, not status and msg.
            if (bean.errorCode == 0) {
                clubMainAdapter.setDataGG(bean);
            } else {
                GzToastTool.instance(context).show(bean.message);
                checkUserState();//权限判断
            }

        } else {
            // Unlike the main request, a non-200 response here does not switch to the retry tip.
            GzToastTool.instance(context).show(rdata.body());
            checkUserState();//权限判断
        }

    }

    @Override
    public void onLoadedVigorInfo(com.lzy.okgo.model.Response<String> rdata) {
        ClubVigorInfoBean bean = new com.google.gson.Gson().fromJson(rdata.body(), ClubVigorInfoBean.class);
        // On failure the adapter keeps its previous vigor data.
        if (bean.status != 0) {//拉取活力值失败
            GzToastTool.instance(context).show(bean.msg);
            return;
        }
        clubMainAdapter.attachVigorData(bean);

    }

    @Override
    public void onLoadFailed(String error_msg) {
        layoutFmClubsRecyclerList.refreshComplete();
        // Shows the retry tip and a generic failure toast; checkUserState may then hide the
        // overlay again for states -1 and 2.
        loadingState(false, false);
        GzToastTool.instance(context).show(R.string.loading_data_failed);
        checkUserState();//权限判断
    }

    @Override
    public void getLeaveList() {
        // The adapter calls this through the leave callback, and the result arrives in
        // onDataLoaded.
        buyProductPresenter.getLeaveList(GzSpUtil.instance().brandId());
    }

    @Override
    public void onDataLoaded(com.lzy.okgo.model.Response<String> responseData) {
        // A TypeToken is needed so that Gson keeps the LeaveCardBean element type of the generic
        // wrapper.
        BaseListWithDataResponse<LeaveCardBean> baseListWithDataResponse =
                new com.google.gson.Gson().fromJson(responseData.body(),
                        new TypeToken<BaseListWithDataResponse<LeaveCardBean>>() {
                        }.getType());
        if (baseListWithDataResponse.errorCode != 0) {
            GzToastTool.instance(context).show(baseListWithDataResponse.message);
            return;
        }

        // A null list leaves leaveList unchanged and shows nothing.
        if (baseListWithDataResponse.getList() != null) {
            if (leaveList != null)
                leaveList.clear();
            leaveList.addAll(baseListWithDataResponse.getList());

            if (leaveList != null && leaveList.size() != 0) {
                // Only the first card decides. A non-zero vacation reminder opens the leave
                // screen, while a zero reminder or an empty list shows the same hint toast.
                if (leaveList.get(0).getVacationRemind() != 0) {

                    context.startActivity(new Intent(context, ClubLeaveActivity.class));

                } else {
                    GzToastTool.instance(context).show("请确认您的会籍卡是否已开卡或查看剩余请假天数");
                }
            } else {
                GzToastTool.instance(context).show("请确认您的会籍卡是否已开卡或查看剩余请假天数");
            }

        }

    }

    @Override
    public void onLoadLeaveSuccess(BaseRespose baseRespose) {
    }


    /**
     * Clearing loaded first makes the next data() call refetch. That call is made right away only
     * if the tab is visible now.
     */
    public void setReload() {
        loaded = false;//标识要重新加载
        GzLog.e(TAG, "setReload: 用户是否在这个界面\n" + isPrepared$Visible());
        if (isPrepared$Visible()) {
            data();
        }

    }


}
