/*
 * Builds and shows the "nearby" home list, a lazily loaded fragment that flattens one server
 * response into a single ordered list of typed rows for a shared adapter. The first time it
 * becomes visible, data() refreshes at once if saved coordinates exist and also starts a location
 * fix. onLocationChanged saves the new position and city, then refreshes again. onRefresh, the
 * loading-listener callback, passes cityName to the presenter, which answers through onDataLoaded
 * or onLoadFailed. dataLoaded gates both the first-visibility work and the banner autoplay toggled
 * on visibility, resume and pause. Membership taps are routed by the saved user state to login,
 * payment or the product list.
 */
package cn.welviren.club.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.dialog.ActionDialogBuilder;
import cn.welviren.club.adapter.FmHomeListAdapter;
import cn.welviren.club.bean.FmHomeBannerBean;
import cn.welviren.club.bean.FmHomeListBean;
import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.RefinementCoachLessonListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.product.ProductsListActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLocManager;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FmHome_Near
        extends BaseLazyFragment
        implements
        FmHomeListAdapter.ActionListener,
        NearView,
        XRecyclerView.LoadingListener,
        AMapLocationListener
{

    /**
     * Set by FmHome_Near_ViewBinding and set to null in onDestroy and unbind, which is why every
     * later use checks for null.
     */
    @BindView(R.id.layout_fm_home_recyler_view)
    GzRefreshLayout layoutFmHomeRecylerView;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;

    /**
     * This Glide request manager is tied to this fragment and handed to the adapter for image
     * loading.
     */
    private RequestManager imageManager;
    private FmHomeListAdapter adapter;
    /**
     * This is the one list the adapter renders, and it is cleared and refilled in place. A row's
     * type selects its layout: 9 for the top banner group, -3 for a section divider, 1 for the
     * coach list, and -1 for the empty or error row; other rows come from copy().
     */
    private List<FmHome_NearListBean> listData = new ArrayList<>();

    private NearPresenter<NearView> presenter;

    private GzLoadingDialog loadingDialog;
    private MessageDialog confirmDialog;
    private ActionDialogBuilder actionDialog;

    private GzLocManager locManager;

    /**
     * This is the city sent to loadHomeData. It is read from preferences in initFm and replaced
     * only by a successful location fix.
     */
    private String cityName; //没有拿到定位前 使用上次定位
    /**
     * Becomes true only after a response with status 0 is rendered, and nothing here resets it to
     * false.
     */
    private boolean dataLoaded = false; // 是否已加载数据
    /**
     * onRefresh sets this to 0 and nothing resets it, so from the first refresh on, onLoadFailed
     * always replaces the list with the error row.
     */
    private int refreshType = -1;   //0:首页刷新
    private boolean locationOk = false; //是否拿到定位


    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_home_near;
    }

    @Override
    protected void initFm(View inflatedView) {
        ButterKnife.bind(this, inflatedView);

        layoutFmHomeRecylerView.setHasFixedSize(true);
        layoutFmHomeRecylerView.setNestedScrollingEnabled(false);
        layoutFmHomeRecylerView.setLayoutManager(new LinearLayoutManager(context));
        layoutFmHomeRecylerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        imageManager = Glide.with(this);
        adapter = new FmHomeListAdapter(context, listData, imageManager);
        layoutFmHomeRecylerView.setAdapter(adapter);
        layoutFmHomeRecylerView.setLoadingListener(this);
        layoutFmHomeRecylerView.setLoadingMoreEnabled(false);   //不要加载更多 人为排序过的
        adapter.setListener(this);

        // Attaching this fragment as the view is what routes the presenter's results back to
        // onDataLoaded and onLoadFailed.
        presenter = new NearPresenter<>();
        presenter.attach(this);

        confirmDialog = MessageDialog.with(context);
        loadingDialog = GzLoadingDialog.attach(context);

        // Starting from the last saved city means a refresh before the first fix still sends a
        // city.
        cityName = GzSpUtil.instance().userLocCity();
        //定位回调后再刷新
        locManager = GzLocManager.instance(context).attach(this);
    }

    //初始化定位 定位成功后刷新页面
    private void initLocation() {
        GzLog.e("FmHome_Near", "initLocation: 初始化定位\n");
        // Fixes arrive in onLocationChanged because initFm attached this fragment to the location
        // manager.
        if (locManager != null) {
            locManager.start();
        }
    }

    @Override
    protected void data() {
        GzLog.e("FmHome_Near", "data: 首页 [附近门店] 可 刷新数据 加载标志位=" + dataLoaded);
        // This only runs until the first successful load; after that, becoming visible just
        // resumes the banner.
        if (!dataLoaded) {
            GzSpUtil spu = GzSpUtil.instance();
            // The saved coordinates are strings. The early refresh is skipped only when both equal
            // "0": for example, X "0" and Y "0" wait for the fix, while X "0" and Y "31.2" refresh
            // now.
            if (!spu.userLocX().equals("0") || !spu.userLocY().equals("0")) {
                //已有上次定位 先行刷新
                if (layoutFmHomeRecylerView != null)
                    layoutFmHomeRecylerView.refresh();
            }
            initLocation();
        }
        setHeadBannerPlayState(true);
    }

    @Override
    protected void onInvisible() {
        GzLog.e("FmHome_Near", "data: 首页 [附近门店] 已隐藏");
        setHeadBannerPlayState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeadBannerPlayState(true);
    }

    @Override
    public void onPause() {
        setHeadBannerPlayState(false);
        super.onPause();
    }

    /**
     * 控制首页轮播图播放状态
     *
     * @param start true:播放   false:暂停
     */
    public void setHeadBannerPlayState(boolean start) {
        // Until data has loaded there is no banner row, so play-state calls from data(), onResume
        // and onPause do nothing.
        if (!dataLoaded) return;
        if (layoutFmHomeRecylerView == null) return;
        try {
            RecyclerView.LayoutManager mLayoutManager = layoutFmHomeRecylerView.getLayoutManager();
            if (mLayoutManager != null && mLayoutManager instanceof LinearLayoutManager) {
                // getChildCount counts the attached child views, not the adapter items.
                int itemCount = layoutFmHomeRecylerView.getChildCount();
                if (itemCount <= 0) return;
                // Only the attached child at index 1 is examined. Banner playback changes only
                // when that view's holder is a banner holder; any exception thrown during the
                // lookup is logged and the call does nothing.
                RecyclerView.ViewHolder holder = layoutFmHomeRecylerView.getChildViewHolder(layoutFmHomeRecylerView.getChildAt(1));
                if (holder != null && holder instanceof FmHomeListAdapter.FmHomeBannerViewHolder) {
                    FmHomeListAdapter.FmHomeBannerViewHolder bannerViewHolder = (FmHomeListAdapter.FmHomeBannerViewHolder) holder;
                    if (start)
                        bannerViewHolder.banner.startAutoPlay();
                    else
                        bannerViewHolder.banner.stopAutoPlay();
                    GzLog.e("FmHome_Near", "setHeadBannerPlayState: 设置自动播放\n" + start);
                }
            }
        } catch (Exception e) {
            GzLog.e("FmHome_Near", "setHeadBannerPlayState: 异常\n" + e.getMessage());
        }
    }

    @Override
    public void onNetState(boolean connected) {
        super.onNetState(connected);
        GzLog.e("FmHome_Near", "onNetState: 网络监听 --> " + connected);
    }

    @Override
    public void onRefresh() {
        //刷新
        GzLog.e("FmHome_Near", "onRefresh: 首页刷新" + "  城市\n" + cityName);
        // Marking a home refresh makes a later failure replace the list with the error row.
        refreshType = 0;
        presenter.loadHomeData(cityName);
    }

    @Override
    public void onDataLoaded(Response<String> response) {
        GzLog.e("FmHome_Near", "onDataLoaded: 首页数据\n" + response.body());
        // The refresh indicator is stopped before parsing, so it ends on every outcome, including
        // a null bean.
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.refreshComplete();
        // Any other value of response.code() than 200 replaces the list with a single type -1 row and
        // shows the response body as a toast.
        if (response.code() == 200) {
            FmHomeListBean bean = new com.google.gson.Gson().fromJson(response.body(), FmHomeListBean.class);
            if (bean != null) {
                // Status 0 means success. Any other status only shows bean.msg, and the current
                // rows and dataLoaded stay as they are.
                if (bean.status == 0) {
                    if (!listData.isEmpty())
                        listData.clear();
                    // 添加 首页 大banner栏
                    List<FmHomeBannerBean> bannerBeans = bean.getBannerlist();
                    // The top banner row is added whenever the banner list is non-empty, even if
                    // no banner has type "1", in which case it holds an empty list. Example:
                    // banners of types 1, 2 and 3 plus two group items for a user whose state is
                    // not 1 give the rows [top banner, group, group, banner 2, banner 3].
                    if (bannerBeans != null && !bannerBeans.isEmpty()) {
                        List<FmHomeBannerBean> bb = new ArrayList<>();
                        for (FmHomeBannerBean bannerBean1 : bannerBeans)
                            if (bannerBean1.getType().equals("1"))
                                bb.add(bannerBean1);
                        FmHome_NearListBean listBean = new FmHome_NearListBean();
                        listBean.setType(9);
                        listBean.setBanners(bb);
                        listData.add(listBean);
                    }
                    // 精品私教课
                    List<RefinementCoachLessonListBean> supremeList = bean.getSupremeList();
                    if (supremeList != null && !supremeList.isEmpty()) {
                        //仅已登录用户显示分割
                        if (GzSpUtil.instance().userState() == 1) {
                            FmHome_NearListBean listBean = new FmHome_NearListBean();
                            // The splitType tells the sections apart: 4 for premium lessons, 0 for
                            // group classes, 1 for coaches.
                            listBean.setType(-3);
                            listBean.setSplitType(4);
                            listBean.setSplitName("精品私教课");
                            listData.add(listBean);
                        }
                        //所有用户可见
                        for (RefinementCoachLessonListBean rb : supremeList)
                            listData.add(rb.copy());
                    }

                    // 添加 团操课
                    if (bean.getGroupList() != null && !bean.getGroupList().isEmpty()) {
                        //仅已登录用户显示分割
                        if (GzSpUtil.instance().userState() == 1) {
                            FmHome_NearListBean listBean = new FmHome_NearListBean();
                            listBean.setType(-3);
                            listBean.setSplitType(0);
                            listBean.setSplitName("团操课");
                            listData.add(listBean);
                        }
                        //所有用户可见
                        for (FmHomeListBean.GroupListBean b : bean.getGroupList())
                            listData.add(b.copy());
                    }
                    //二级列表banner栏
                    if (bannerBeans != null && !bannerBeans.isEmpty()) {
                        // Type "2" banners become single rows placed between the group classes and
                        // the coaches.
                        for (FmHomeBannerBean bb : bannerBeans) {
                            if (bb.getType().equals("2"))
                                listData.add(bb.copy());
                        }
                    }
                    //首页私教列表
                    if (bean.getCoachlist() != null && !bean.getCoachlist().isEmpty()) {
                        //仅已登录用户显示分割
                        if (GzSpUtil.instance().userState() == 1) {
                            FmHome_NearListBean nearListBean = new FmHome_NearListBean();
                            nearListBean.setType(-3);
                            nearListBean.setSplitType(1);
                            nearListBean.setSplitName(resString(R.string.club_detail_type_coach));
                            listData.add(nearListBean);
                        }
                        // 所有用户可见
                        FmHome_NearListBean nearListBean = new FmHome_NearListBean();
                        nearListBean.setCoachlist(bean.getCoachlist());
                        nearListBean.setType(1);    //显示私教列表
                        listData.add(nearListBean);
                    }
                    //三级列表banner栏
                    if (bannerBeans != null && !bannerBeans.isEmpty()) {
                        // Type "3" banners follow the coach row and come before the membership
                        // cards.
                        for (FmHomeBannerBean b : bannerBeans)
                            if (b.getType().equals("3"))
                                listData.add(b.copy());
                    }
                    // 添加 会籍卡
                    if (bean.getMembercardlist() != null && !bean.getMembercardlist().isEmpty()) {
                        for (FmHomeListBean.MembercardlistBean b : bean.getMembercardlist())
                            listData.add(b.copy());
                    }
                    //添加空布局项
                    if (listData.isEmpty()) {
                        FmHome_NearListBean nearListBean = new FmHome_NearListBean();
                        nearListBean.setType(-1);
                        listData.add(nearListBean);
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    // This is set after the adapter is notified, so banner play-state calls from
                    // now on take effect.
                    dataLoaded = true;
                } else {
                    GzToastTool.instance(context).show(bean.msg);
                }
            }
        } else {
            // Any non-200 code gives the same single type -1 row as a failure and shows the raw
            // body as a toast; dataLoaded stays unchanged.
            if (!listData.isEmpty())
                listData.clear();
            FmHome_NearListBean nearListBean = new FmHome_NearListBean();
            nearListBean.setType(-1);
            listData.add(nearListBean);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            GzToastTool.instance(context).show(response.body());
        }
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        // The dialog is cancelled whether or not it was showing.
        loadingDialog.cancel();
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.refreshComplete();
        // When refreshType is not 0, the current rows stay on screen after a failure.
        if (refreshType == 0) {
            //生成错误页面
            if (!listData.isEmpty())
                listData.clear();
            FmHome_NearListBean nearListBean = new FmHome_NearListBean();
            nearListBean.setType(-1);
            listData.add(nearListBean);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        //不加载更多
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Start from the saved city; a successful fix below replaces it with the new city before
        // the refresh at the end.
        cityName = GzSpUtil.instance().userLocCity();
        if (location != null) {
            // An AMap error code of 0 is a successful fix.
            if (location.getErrorCode() == 0) {
                locationOk = true;
                // Given LatLng(y, x), X is the saved longitude and Y the saved latitude. The
                // distance to the new fix is only logged.
                double x = Double.parseDouble(GzSpUtil.instance().userLocX());
                double y = Double.parseDouble(GzSpUtil.instance().userLocY());

                LatLng sporgLatLng = new LatLng(y, x);
                LatLng locLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                float distance = AMapUtils.calculateLineDistance(sporgLatLng, locLatLng);

                String cityStr = location.getCity();
                String districtStr = location.getDistrict();
                // A district name containing "市" is used in place of the city name. If the result
                // is empty, the fixed label "当前位置" is used instead.
                if (districtStr != null && districtStr.contains("市"))
                    cityStr = districtStr;
                if (TextUtils.isEmpty(cityStr))
                    cityStr = "当前位置";
                GzLog.e("FmHome_Near", "onLocationChanged: 定位"
                        + "\nlongitude    -> " + location.getLongitude()
                        + "\nlatitude     -> " + location.getLatitude()
                        + "\ncity         -> " + location.getCity()
                        + "\ndistrict     -> " + location.getDistrict()
                        + "\nsp.X         -> " + x
                        + "\nsp.Y         -> " + y
                        + "\ndistance     -> " + distance);
                // The new latitude, longitude and city string are saved under these keys before
                // the parent is told.
                GzSpUtil.instance().putString("sunpig_sp_user_latitude", String.valueOf(location.getLatitude()));
                GzSpUtil.instance().putString("sunpig_sp_user_longitude", String.valueOf(location.getLongitude()));
                GzSpUtil.instance().putString("sunpig_sp_user_city", String.valueOf(cityStr));
                cityName = cityStr;

                //回调 FmHome
                if (getParentFragment() != null) {
                    // The parent fragment is cast to FmHome and told about the new location after
                    // the values are saved.
                    FmHome fmHome = (FmHome) getParentFragment();
                    fmHome.onLocationUpdated();
                }

                //成功定位 关闭提示
                if (actionDialog != null)
                    actionDialog.dismiss();
                // Stopping after a fix, and likewise after an error, means each data() start asks
                // for one location result.
                if (locManager != null)
                    locManager.stop();
            } else {
                GzLog.e("FmHome_Near", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                if (locManager != null)
                    locManager.stop();
                // Only for error code 12 is the user asked to open GPS settings, and only while
                // GPS is off.
                if (location.getErrorCode() == 12) {
                    if (!SysUtils.checkGpsOpen(context)) {
                        confirmDialog
                                .content("请打开Gps定位")
                                .negative("取消", null)
                                .positive("去打开", (dialog, view) -> openGpsSettings(dialog, view))
                                .show();
                    }
                }
            }
        }
        // The refresh below runs for every callback, whether it succeeded, failed or had a null
        // location. After a failure it uses the saved city.
        GzLog.e("FmHome_Near", "onLocationChanged: 结束定位 进行刷新\n" + cityName + "\nlayoutFmHomeRecylerView=" + layoutFmHomeRecylerView);
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.refresh();    //开始刷新
    }

    /**
     * The prompt is dismissed before the system GPS settings open.
     */
    private void openGpsSettings(Dialog dialog, View v) {
        dialog.dismiss();
        SysUtils.gpsInSettings(context);
    }

    // 点击会籍卡 显示购买提示    多点切换
    @Override
    public void onMembershipSelected(FmHome_NearListBean bean) {
        // The outcome depends on the user state. -1 shows a login prompt; 0 or 2 go straight to
        // payment; 1 goes to payment only when the card's store matches the saved store, and
        // otherwise offers the product list. Any other value shows nothing.
        int userState = GzSpUtil.instance().userState();
        // Every prompt built from md shares this cancel button.
        MessageDialog md = MessageDialog.with(context).negative("取消", null);

        if (userState == -1) {
            md.content(resString(R.string.data_expend_no_data_no_login))
                    .positive("去登录", (dialog, v) -> onLoginClick(dialog, v))
                    .show();
            return;
        }

        if (userState == 0
                || userState == 2) {
            // Payment type 0 is started with the card's membership type id.
            startActivity(new Intent(context, OrderPayActivity.class)
                    .putExtra("sunpig_order_pay_product_id", bean.getMembershiptypeId())
                    .putExtra("sunpig_order_pay_type", 0));
            return;
        }
        if (userState == 1) {
            // The card's store id is compared with the saved store id, and a mismatch opens the
            // buy prompt instead of payment.
            if (!bean.getStoreId().equals(GzSpUtil.instance().storeId())) {
                md.title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                        .content(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                        .negative("取消", null)
                        .positive("去购买", (dialog, v) -> onBuyClick(dialog, v))
                        .show();
            } else {
                startActivity(new Intent(context, OrderPayActivity.class)
                        .putExtra("sunpig_order_pay_product_id", bean.getMembershiptypeId())
                        .putExtra("sunpig_order_pay_type", 0));
            }
        }
    }

    private void onLoginClick(Dialog dialog, View v) {
        dialog.dismiss();
        // The request code is the one onActivityResult checks when the login result returns.
        startActivityForResult(new Intent(context, LoginActivity.class)
                .putExtra("sunpig_login_flag", 1), GzConfig.SIGN_IN_$_REQ);
    }

    private void onBuyClick(Dialog dialog, View v) {
        dialog.dismiss();
        // The analytics event is counted before the product list for the saved store is opened.
        GzJAnalysisHelper.eventCount(context, "会籍_弹层_去购买");
        startActivity(new Intent(context, ProductsListActivity.class)
                .putExtra("sunpig_product_type", 0)
                .putExtra("sunpig_club_storeid", GzSpUtil.instance().storeId())
                .putExtra("sunpig_club_name", GzSpUtil.instance().storeName()));
    }

    @Override
    public void onReload() {
        // Reloading only asks the layout to refresh, which leads back to the normal refresh path.
        if (layoutFmHomeRecylerView != null)
            layoutFmHomeRecylerView.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful sign-in result for this request broadcasts the main reload action.
        if (requestCode == GzConfig.SIGN_IN_$_REQ && resultCode == GzConfig.SIGN_IN_$_RESP) {
            context.sendBroadcast(new Intent().setAction("sunpig.action_main_reload"));
            GzLog.e("FmHome_Near", "onActivityResult: 首页列表 发出广播\n");
        }
    }

    @Override
    public void onDestroy() {
        // Location updates are stopped, and the layout and adapter references are cleared, so
        // later callbacks pass the null checks and do nothing.
        if (locManager != null) locManager.stop();
        if (layoutFmHomeRecylerView != null) {
            layoutFmHomeRecylerView.destroy();
            layoutFmHomeRecylerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }
}
