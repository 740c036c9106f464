/*
 * Fragment for the home list: it loads data in two requests, builds the rows of a shared list and
 * hands them to a recycler adapter. A reload asks the presenter for the home list. onDataLoaded
 * keeps type "1" banners in a banner row and passes that row to a second request, choosing the
 * guest or normal version by user state. onDataLoadedGG then rebuilds the list in a fixed order
 * and refreshes the adapter. Tapping a membership card runs a purchase check whose error code
 * picks checkout, a dialog or a toast. loadFlag gates banner autoplay across resume, pause and
 * hide.
 */
package cn.welviren.club.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.FmHomeNear2ndAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.FmHomeBannerBean;
import cn.welviren.club.bean.FmHomeListBean;
import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.HomeCoachListBean;
import cn.welviren.club.bean.HomeNear2ndContListBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.bean.RefinementCoachLessonListBean;
import cn.welviren.club.bean.ldd.ActivityActivityDataBean;
import cn.welviren.club.bean.overlord_card.MyOverLordCardDetailBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.home.multi_club.MultiClubActivity;
import cn.welviren.club.ui.popup.GzPw4RedpacektCashActivity;
import cn.welviren.club.ui.product.huiji.IMemberCardView;
import cn.welviren.club.ui.product.huiji.MemberCardPresenter;
import cn.welviren.club.ui.web.ShareWebActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzHomeTitleActivitiesView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.luck.picture.lib.permissions.RxPermissions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表样式2
 */
public class FmHome_Near2nd extends BaseLazyFragment
        implements IHomeNearView, FmHomeNear2ndAdapter.IHomeNearBehaivorListener, XRecyclerView.LoadingListener, IMemberCardView {

    /**
     * Callback that onRefresh uses to ask for a new location fix, always passing true, only when
     * fine-location permission is granted and GPS is on.
     */
    public interface IOnStartLocation {
        void onReStartLocation(boolean restartLocation);
    }

    private static final String TAG = "FmHome_Near2nd";

    /**
     * Views bound by ButterKnife in initFm; unbind in onDestroyView clears them, which is why
     * later callbacks null-check them before use.
     */
    @BindView(R.id.layout_fm_home_title_btn_locity)
    TextView layoutFmHomeTitleBtnLocity;
    @BindView(R.id.layout_fm_home_title_layout)
    LinearLayout layoutFmHomeTitleLayout;
    @BindView(R.id.layout_fm_home_recyler_view)
    GzRefreshLayout layoutFmHomeRecylerView;
    @BindView(R.id.layout_fm_clubs_none_btn)
    TextView layoutFmClubsNoneBtn;
    @BindView(R.id.layout_fm_home_user_incorrect)
    FrameLayout layoutFmClubsNoneRoot;
    @BindView(R.id.layout_fm_clubs_none_tip)
    TextView layoutFmClubsNoneTip;
    @BindView(R.id.layout_fm_home_btn_guide_user_toshare)
    ImageView layoutFmHomeBtnGuideUserToshare;
    @BindView(R.id.layout_fm_home_title_btn_activities)
    GzHomeTitleActivitiesView layoutFmHomeTitleBtnActivities;
    @BindView(R.id.layout_fm_home_tv_title)
    TextView layoutFmHomeTvTitle;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;
    private Unbinder unbinder;

    /**
     * Attached in initFm, so it is null before then; setReload checks for null and skips the
     * requests in that case.
     */
    private FmHome_NearPresenter<IHomeNearView> homeNearPresenter;
    private IOnStartLocation onStartLocation;

    /**
     * Starts at -1 and becomes 0 in setReload; onLoadFailed shows the empty state only when it is
     * 0, so failures before the first reload are ignored.
     */
    private int homeDataLoadFlag = -1;
    /**
     * Set true once onDataLoaded parses a good first response and reset by each setReload; banner
     * play and pause calls are made only while it is true.
     */
    private boolean loadFlag = false;
    /**
     * Set true after onDataLoadedGG builds the list; together with loadFlag it tells data()
     * whether anything has loaded yet.
     */
    private boolean loadFlagGg = false;
    private boolean locChangedLoadDataFlag = false;

    /**
     * Card type chosen in onMemberShipCard; onSelectPuyMemberCard later reads it to open checkout,
     * so the check response must follow a card tap.
     */
    private String membershiptypeId;
    private String locCity;
    private GzNorDialog norDialog;

    /**
     * List given to the adapter's constructor; every rebuild clears and refills this same list
     * object and never assigns a new one.
     */
    private List<FmHome_NearListBean> datas = new ArrayList<>();
    private FmHomeNear2ndAdapter adapter;
    private MemberCardPresenter presenter;

    /**
     * Factory that attaches an empty Bundle as the fragment's arguments.
     */
    public static FmHome_Near2nd instance() {
        FmHome_Near2nd fmHome = new FmHome_Near2nd();
        fmHome.setArguments(new Bundle());
        return fmHome;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_home_near;
    }
    @Override
    protected void data() {
        StatusBarUtil.setColor$DarkFontInFragment(context, layoutFmHomeTitleLayout, getResources().getColor(R.color.color_white), true);
        GzLog.e(TAG, "data: 首页 可 刷新数据 加载标志位=" + loadFlag);
        if (!loadFlag && !loadFlagGg)
            setReload();
        if (loadFlag && adapter != null && layoutFmHomeRecylerView != null)
            adapter.bannerPlayState(layoutFmHomeRecylerView, true);
        onRefresh();
    }

    @Override
    protected void initFm(View view) {
        GzSpUtil.instance().localSignin("0");
        // Binding must come before any of the view fields below are used.
        unbinder = ButterKnife.bind(this, view);

        layoutFmHomeRecylerView.setHasFixedSize(true);
        layoutFmHomeRecylerView.setNestedScrollingEnabled(false);
        layoutFmHomeRecylerView.setLayoutManager(new LinearLayoutManager(context));
        layoutFmHomeRecylerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Load-more is off and onLoadMore is empty, so this listener only drives pull-to-refresh
        // into onRefresh.
        layoutFmHomeRecylerView.setLoadingMoreEnabled(false);
        layoutFmHomeRecylerView.setLoadingListener(this);

        ViewGroup.MarginLayoutParams lpNone = (ViewGroup.MarginLayoutParams) layoutFmClubsNoneRoot.getLayoutParams();
        int statusHeight = StatusBarUtil.getStatusBarHeight(context);
        int windowHeight = context.getResources().getDisplayMetrics().heightPixels;
        int navHeight = ViewUtils.dp2px(context, 55);
        // The empty-state root fills the window minus the 55dp bottom bar, shifted below the
        // status bar. For example, a 2000px window, 55dp at density 3 (165px) and a 75px status
        // bar give a height of 2000 - 165 - 75 = 1760 with a top margin of 75.
        lpNone.height = windowHeight - navHeight - statusHeight;
        lpNone.topMargin = statusHeight;
        layoutFmClubsNoneRoot.setLayoutParams(lpNone);

        // One dialog instance is shared by the adapter and the purchase-check dialogs below.
        norDialog = GzNorDialog.attach(context);

        presenter = new MemberCardPresenter();
        presenter.attach(this);
        // Both presenters are attached before the adapter is created; the requests in setReload
        // are skipped until this line has run.
        homeNearPresenter = new FmHome_NearPresenter<>();
        homeNearPresenter.attach(this);
        adapter = new FmHomeNear2ndAdapter(this, datas, norDialog);
        adapter.addIHomeNearBehaivorListener(this);
        layoutFmHomeRecylerView.setAdapter(adapter);

        // Replaces the click listener ButterKnife set for this id during bind; both listeners open
        // MultiClubActivity.
        if (layoutFmHomeTitleBtnLocity.getVisibility() == View.VISIBLE) {
            layoutFmHomeTitleBtnLocity.setOnClickListener(v -> startActivity(new Intent(context, MultiClubActivity.class)));
        }

        homeNearPresenter.selectBwkDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the matching sign-in request and response pair triggers the broadcast; other
        // sign-in results do nothing.
        if (requestCode == GzConfig.SIGN_IN_$_REQ && resultCode == GzConfig.SIGN_IN_$_RESP) {
            Intent intent = new Intent().setAction("sunpig.action_main_reload");
            context.sendBroadcast(intent);
            GzLog.e(TAG, "onActivityResult: 首页列表 发出广播\n");
        }
        // The popup reports back with 10200 to keep the guide button hidden or 10201 to show it
        // again; each branch changes visibility only if it differs.
        if (requestCode == 10010) {
            if (resultCode == 10200 && layoutFmHomeBtnGuideUserToshare != null && layoutFmHomeBtnGuideUserToshare.getVisibility() != View.GONE)
                layoutFmHomeBtnGuideUserToshare.setVisibility(View.GONE);
            else if (resultCode == 10201 && layoutFmHomeBtnGuideUserToshare != null && layoutFmHomeBtnGuideUserToshare.getVisibility() != View.VISIBLE)
                layoutFmHomeBtnGuideUserToshare.setVisibility(View.VISIBLE);
        }
        // Result 200 from the share web page hides the activities button for good in this view.
        if (requestCode == 50010 && resultCode == 200) {
            if (layoutFmHomeTitleBtnActivities != null)
                layoutFmHomeTitleBtnActivities.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBwkDialogInfo(Response<String> rd) {
        GzLog.e(TAG, "onLoaded: 首页霸王卡弹框详情\n" + rd.body());
        Type type = new TypeToken<BaseDataRespose<MyOverLordCardDetailBean.DataBean>>() {
        }.getType();
        BaseDataRespose<MyOverLordCardDetailBean.DataBean> respose = new Gson().fromJson(rd.body(), type);
        if (respose.status != 0) {
            GzToastTool.instance(context).show(respose.getMsg());
            return;
        }
        MyOverLordCardDetailBean.DataBean cardData = respose.getData();
        if (cardData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("pw_rp_data", cardData);
            context.startActivity(new Intent(context, GzPw4RedpacektCashActivity.class)
                    .putExtra("pw_rp_mode", 6)
                    .putExtra("pw_rp_mode_bundle", bundle));
        }
    }

    @OnClick({
            R.id.layout_fm_home_btn_guide_user_toshare
            , R.id.layout_fm_home_title_btn_locity
            , R.id.layout_fm_clubs_none_btn
            , R.id.layout_fm_home_title_btn_activities
    })
    public void onClick(View view) {
        // The guide button hides itself before opening the popup in mode 2, and the popup's result
        // can show it again. The empty-state button opens the membership list for the stored
        // store. The activities button opens the share web page for result 50010.
        switch (view.getId()) {
            case R.id.layout_fm_home_btn_guide_user_toshare:
                layoutFmHomeBtnGuideUserToshare.setVisibility(View.GONE);
                startActivityForResult(new Intent(context, GzPw4RedpacektCashActivity.class).putExtra("pw_rp_mode", 2), 10010);
                break;
            case R.id.layout_fm_home_title_btn_locity:
                startActivity(new Intent(context, MultiClubActivity.class));
                break;
            case R.id.layout_fm_clubs_none_btn:
                context.startActivity(new Intent(context, MemberShipListActivity.class)
                        .putExtra("refinement_store_name", GzSpUtil.instance().storeName())
                        .putExtra("member_refinement_store_id", GzSpUtil.instance().storeId())
                );
                break;
            case R.id.layout_fm_home_title_btn_activities:
                Intent intent = new Intent(context, ShareWebActivity.class);
                intent.putExtra("adsTitle", "分享赚红包");
                intent.putExtra("adsUrl", GzConfig.shareWebOfFirstGift());
                startActivityForResult(intent, 50010);
                break;
        }
    }

    @Override
    public void onDataLoaded(Response<String> responseData) {
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.refreshComplete();
        if (responseData == null || responseData.code() != 200) {
            String msg = responseData == null ? "" : responseData.body();
            reset2Empty(msg);
            return;
        }
        Gson gson = new Gson();
        FmHomeListBean raw = gson.fromJson(responseData.body(), FmHomeListBean.class);
        if (null == raw) {
            reset2Empty(responseData.body());
            return;
        }
        if (raw.status != 0) {
            GzToastTool.instance(context).show(raw.msg);
            reset2Empty(raw.msg);
            return;
        }

        // Banner row of type 9. Only banners of type "1" are kept: types "1", "2", "1" give a row
        // with two banners. A banner with a null type throws inside the loop; the catch logs it,
        // and the row keeps type 9 without banners set.
        FmHome_NearListBean itemBannerBean = new FmHome_NearListBean();
        try {
            itemBannerBean.setType(9);
            List<FmHomeBannerBean> bannerlist = raw.getBannerlist();
            List<FmHomeBannerBean> datas = new ArrayList<>();
            if (null != bannerlist && !bannerlist.isEmpty()) {
                for (FmHomeBannerBean bean : bannerlist) {
                    if (bean.getType().equals("1"))
                        datas.add(bean);
                }
            }
            itemBannerBean.setBanners(datas);
        } catch (Exception e) {
            GzLog.e(TAG, "onDataLoaded: 异常\n" + e.getMessage());
        }

        if (null != homeNearPresenter) {
            // State -1 is the guest mode, whose request also sends the stored brand id; both
            // versions take the banner row so it can lead the list.
            if (GzSpUtil.instance().userState() == -1) {
                GzLog.e(TAG, "---\n游客模式");
                homeNearPresenter.gghomeListDataTourist(GzSpUtil.instance().brandId(), itemBannerBean);
            } else {
                GzLog.e(TAG, "---\n正常模式");
                homeNearPresenter.gghomeListData(itemBannerBean);
            }
        }
        // Set before the second request returns, so banner play state calls may run before the
        // list is rebuilt.
        loadFlag = true;
    }

    @Override
    public void onDataLoadedGG(Response<String> rd, FmHome_NearListBean itemBannerBean) {
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.refreshComplete();
        if (rd == null || rd.code() != 200) {
            String msg = rd == null ? "" : rd.body();
            reset2Empty(msg);
            return;
        }
        if (!datas.isEmpty())
            datas.clear();
        Gson gson = new Gson();
        FmHomeListBean bean = gson.fromJson(rd.body(), FmHomeListBean.class);
        if (null == bean) {
            reset2Empty(rd.body());
            return;
        }
        // When a banner row is passed it is always first, so the type -1 row below appears only
        // when nothing at all was added.
        if (itemBannerBean != null)
            datas.add(itemBannerBean);
        //获取是否是可用门店
        GzSpUtil.instance().setIsFmAvailableStore(String.valueOf(bean.getIsAvailableStore()));
        //小分类
        List<FmHomeListBean.GroupListBean> grouplist = bean.getGroupList();
        // All groups share one row whose second-level list holds one converted entry per group;
        // the lesson and coach sections below follow the same pattern.
        if (grouplist != null && !grouplist.isEmpty()) {
            FmHome_NearListBean itemGroup = new FmHome_NearListBean();
            List<HomeNear2ndContListBean> itGldata = new ArrayList<>();
            for (FmHomeListBean.GroupListBean item : grouplist) {
                itGldata.add(item.copy2nd());
            }
            itemGroup.setCont2ndList(itGldata);
            itemGroup.setType(0);
            datas.add(itemGroup);
        }
        //活动
        if (bean.getActivityData() != null && !bean.getActivityData().isEmpty()) {
            FmHome_NearListBean itemAct = new FmHome_NearListBean();
            List<ActivityActivityDataBean> activityDataBuf = new ArrayList<>();
            for (FmHomeListBean.ActivityActivityDataBean itemParent : bean.getActivityData()) {
                activityDataBuf.add(itemParent.copy());
            }
            itemAct.setType(6);
            itemAct.setActivityData(activityDataBuf);
            datas.add(itemAct);
        }
        //至尊课程
        List<RefinementCoachLessonListBean> supremelist = bean.getSupremeList();
        if (supremelist != null && !supremelist.isEmpty()) {
            FmHome_NearListBean itemZz = new FmHome_NearListBean();
            List<HomeNear2ndContListBean> itZzdata = new ArrayList<>();
            for (RefinementCoachLessonListBean item : supremelist) {
                itZzdata.add(item.copy2nd());
            }
            itemZz.setCont2ndList(itZzdata);
            itemZz.setType(4);
            datas.add(itemZz);
        }
        //教练
        List<HomeCoachListBean> coachlist = bean.getCoachlist();
        if (coachlist != null && !coachlist.isEmpty()) {
            FmHome_NearListBean itemCoach = new FmHome_NearListBean();
            List<HomeNear2ndContListBean> itCoachdata = new ArrayList<>();
            for (HomeCoachListBean item : coachlist) {
                itCoachdata.add(item.copy2nd());
            }
            itemCoach.setCont2ndList(itCoachdata);
            itemCoach.setType(1);
            datas.add(itemCoach);
        }
        // Unlike the sections above, each membership card becomes its own top-level row.
        if (bean.getMembercardlist() != null && !bean.getMembercardlist().isEmpty()) {
            for (FmHomeListBean.MembercardlistBean mc : bean.getMembercardlist()) {
                datas.add(mc.copy());
            }
        }
        // A single type -1 row stands for "no content" so the adapter still has something to draw.
        if (datas.isEmpty()) {
            FmHome_NearListBean itNone = new FmHome_NearListBean();
            itNone.setType(-1);
            datas.add(itNone);
        }
        loadFlagGg = true;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoadedInfo(Response<String> rd) {

    }

    @Override
    public void onCardDetail(Response<String> rd) {

    }

    @Override
    public void onDataClubList(Response<String> rd) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.removeListener();
        if (layoutFmHomeTitleBtnActivities != null)
            layoutFmHomeTitleBtnActivities.stopSwing();
        if (adapter != null) {
            adapter = null;
        }
        unbinder.unbind();
    }

    @Override
    protected void onInvisible() {
        GzLog.e(TAG, "data: 首页 已隐藏");
        if (loadFlag && adapter != null && layoutFmHomeRecylerView != null) {
            adapter.bannerPlayState(layoutFmHomeRecylerView, false);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.refreshComplete();
        if (homeDataLoadFlag == 0) {
            reset2Empty(resString(R.string.loading_data_failed));
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onMemberShipCard(FmHome_NearListBean bean) {
        switch (GzSpUtil.instance().userState()) {
            case 0:
            case 2:
                GzSpUtil.instance().setMembershipDetailPage(1);
                membershiptypeId = bean.getMembershiptypeId();
                homeNearPresenter.puyMemberCardSelect(GzSpUtil.instance().storeId());
                break;
            case 1:
                membershiptypeId = bean.getMembershiptypeId();
                presenter.puyMemberCardSelect(
                        GzSpUtil.instance().storeId()
                        , bean.getMembershiptypeId()
                        , "" + (bean.getPrice()));
                break;
            case -1:
                adapter.toLogin();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadFlag && adapter != null && layoutFmHomeRecylerView != null) {
            adapter.bannerPlayState(layoutFmHomeRecylerView, false);
        }
    }

    @Override
    public void onRefresh() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (rxPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            boolean openGps = SysUtils.checkGpsOpen(getActivity());
            if (openGps && onStartLocation != null)
                onStartLocation.onReStartLocation(true);
        }
        setReload();
    }

    @Override
    public void onReload() {
        setReload();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadFlag && adapter != null && layoutFmHomeRecylerView != null)
            adapter.bannerPlayState(layoutFmHomeRecylerView, true);
    }

    @Override
    public void onSelectPuyMemberCard(Response<String> rd) {
        GzLog.e(TAG, "onSuccess: 购买会籍卡校验\n" + rd.body());
        Type type = new TypeToken<BaseRespose>() {
        }.getType();
        BaseRespose respose = new Gson().fromJson(rd.body(), type);
        int code = respose.errorCode;
        // Checkout is built for the membership card product type with the type id kept from the
        // tapped card, two empty strings and a null last argument.
        if (code == 0) {//去支付
            GzSpUtil.instance().setMembershipDetailPage(1);
            startActivity(
                    OrderCheckoutActivity.Companion.obtain(
                            context
                            , OrderCheckoutProductType.MEMBERSHIP_CARD.getType()
                            , membershiptypeId
                            , ""
                            , ""
                            , null
                    )
            );
        } else if (code == 30104)//已拥有该类型会籍卡
        {
            // The confirm button closes the dialog, counts an analytics event, then opens the
            // membership list with product type 0 for the stored store.
            norDialog
                    .title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                    .msg(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", (d, v) -> {
                        d.dismiss();
                        GzJAnalysisHelper.eventCount(context, "会籍_弹层_去购买");
                        startActivity(new Intent(context, MemberShipListActivity.class)
                                .putExtra("sunpig_product_type", 0)
                                .putExtra("member_refinement_store_id", GzSpUtil.instance().storeId())
                                .putExtra("refinement_store_name", GzSpUtil.instance().storeName())
                        );
                    })
                    .play();
        } else if (code == 10102) {//标准化会籍卡与邀请有礼冲突
            // Continuing leads to the same checkout as code 0; cancelling just closes the dialog.
            norDialog.title("提示")
                    .msg("您当前账户存在好友赠送的霸王卡\n会籍购买成功后,霸王卡将自动失效")
                    .btnCancel("放弃购买", null)
                    .btnOk("继续购买", (d, v) -> {
                        d.dismiss();
                        startActivity(
                                OrderCheckoutActivity.Companion.obtain(
                                        context
                                        , OrderCheckoutProductType.MEMBERSHIP_CARD.getType()
                                        , membershiptypeId
                                        , ""
                                        , ""
                                        , null
                                )
                        );
                    })
                    .play();
        } else if (code == 10105)//标准化会籍卡与电子团体卡冲突
        {
            // Only an acknowledge button is offered, so purchase stops here.
            norDialog.msg("您当前正在使用团体卡，无法进行个人会籍卡的购买。").btnOk("知道了", (d, v) -> {
                d.dismiss();
            }).play();
        } else if (code == 60101) {//参数信息发生变更
            // Uses getActivity() instead of context for the toast; the text says the card details
            // changed.
            GzToastTool.instance(getActivity()).show("会籍卡信息发生变换,暂时无法购买");
        } else {
            GzToastTool.instance(context).show(respose.message);
        }
    }

    @Override
    public void onShareEnable(boolean onOff, boolean show) {
        if (layoutFmHomeBtnGuideUserToshare != null) {
            layoutFmHomeBtnGuideUserToshare.setVisibility(onOff ? View.VISIBLE : View.GONE);
            // performClick runs the @OnClick handler for this view, which hides it and opens the share guide.
            if (onOff)
                layoutFmHomeBtnGuideUserToshare.performClick();
        }
        if (layoutFmHomeTitleBtnActivities != null)
            layoutFmHomeTitleBtnActivities.setVisibility(show ? View.VISIBLE : View.GONE);
        // Visibility is read after it is set, so the swing starts only when show was true and the
        // view is bound.
        if (layoutFmHomeTitleBtnActivities != null && layoutFmHomeTitleBtnActivities.getVisibility() == View.VISIBLE)
            layoutFmHomeTitleBtnActivities.startSwing();
    }

    @Override
    public void onUserInfoLoaded(MainUserInfoBean bean) {
        if (bean.status != 0) return;
        GzSpUtil.instance().localMainUserInfo(bean);//个人信息存储到本地
        if (context != null && context instanceof MainActivity) {
            ((MainActivity) context).setFmNearTitle();
        }
    }

    public void reloadGpsOpenData(boolean gpsOpen) {
        GzLog.e(TAG, "reloadGpsOpenData: \n是否开启位置信息=" + gpsOpen + "   locChangedLoadDataFlag=" + locChangedLoadDataFlag);
    }

    /**
     * Does nothing when the adapter is null, before initFm or after onDestroyView, so no toast
     * appears then. Otherwise it replaces the whole list with one type -1 row and toasts the
     * reason, which is an empty string when the response itself was null.
     */
    void reset2Empty(String reason) {
        if (adapter == null)
            return;
        if (!datas.isEmpty())
            datas.clear();
        FmHome_NearListBean itNone = new FmHome_NearListBean();
        itNone.setType(-1);
        datas.add(itNone);
        adapter.notifyDataSetChanged();
        GzToastTool.instance(context).show(reason);
    }

    /**
     * Must be set for onRefresh to restart location; without it only the data reload runs.
     */
    public void setOnStartLocation(IOnStartLocation onStartLocation) {
        this.onStartLocation = onStartLocation;
    }

    /**
     * Clears loadFlag so banner toggles pause until new data parses, and marks a load in progress
     * for onLoadFailed. It then requests the home list. For logged-in users (state other than -1)
     * it also requests user info and whether sharing can be shown; all three are skipped while the
     * presenter is null.
     */
    public void setReload() {
        GzLog.e(TAG, "setReload: 手动设置刷新数据\n");
        loadFlag = false;
        homeDataLoadFlag = 0;
        if (homeNearPresenter != null) {
            homeNearPresenter.homeListData();
            if (GzSpUtil.instance().userState() != -1)
                homeNearPresenter.userInfo();
        }
        if (GzSpUtil.instance().userState() != -1 && homeNearPresenter != null)
            homeNearPresenter.canShowShare();
    }

    public void showNotMemberLayout(boolean show) {

    }

}
