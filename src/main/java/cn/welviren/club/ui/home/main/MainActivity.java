/*
 * Runs the app's main screen: a five-page fragment pager that only the bottom bar can switch, plus
 * location, login-state and user-info handling. init binds views, starts a background service,
 * attaches two presenters and the location manager, builds the bar and the pages, and registers a
 * broadcast receiver; destroy signals the service to stop and unregisters the receiver. The user
 * state stored in GzSpUtil splits each flow: -1 takes the guest path (club lookup by stored
 * coordinates and city, a login prompt on restricted tabs), any other value fetches user info, and
 * its callback refreshes every page. Each location fix stops the manager, stores the coordinates
 * and may offer a city switch. One index ties together the bar buttons, the pager pages and the
 * icon arrays, so their orders must match.
 */
package cn.welviren.club.ui.home.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.FmPagerAdapter;
import cn.welviren.club.async.GzService;
import cn.welviren.club.bean.BaseMapRespose;
import cn.welviren.club.bean.LoginCrashInfoBean;
import cn.welviren.club.bean.MainTouristModelClubBean;
import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.fragment.club.FmCurClub;
import cn.welviren.club.fragment.data.FmUserDataHome181224;
import cn.welviren.club.fragment.home.FmHome;
import cn.welviren.club.fragment.home.FmHome_Near2nd;
import cn.welviren.club.fragment.moments.FmMomentHome;
import cn.welviren.club.fragment.self.FmUserSelf2nd;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.login.club.IALoginView;
import cn.welviren.club.ui.login.club.LoginPresenter;
import cn.welviren.club.ui.my.order.detail.OrderDetailKtActivity;
import cn.welviren.club.ui.popup.GzPw4RedpacektCashActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.DoubleClickUtil;
import cn.welviren.club.utils.GgHostSelector;
import cn.welviren.club.utils.GzHostSelector;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLocManager;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPop4NewerGift;
import cn.welviren.club.utils.GzPopSoundUtil;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.conf.GzMomentEventBanConf;
import cn.welviren.club.widget.GzNagLayout;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.banner_youth.view.BannerViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is the view for MainPresenter and for a LoginPresenter, the listener for map
 * location fixes, and the target for the home fragment's requests to restart location.
 */
public class MainActivity extends BaseActivityWrapper implements MainUserBasicInfoCallback, IALoginView, AMapLocationListener, FmHome_Near2nd.IOnStartLocation {

    private static final String TAG = "MainActivity";

    @BindView(R.id.am_btm_btn_home)
    GzNagLayout amBtmBtnHome;

    @BindView(R.id.am_btm_btn_data)
    GzNagLayout amBtmBtnData;

    @BindView(R.id.am_btm_btn_jianshen_club)
    GzNagLayout amBtmBtnJianshenClub;

    @BindView(R.id.am_btm_btn_self)
    GzNagLayout amBtmBtnSelf;

    @BindView(R.id.am_btm_btn_moments)
    GzNagLayout amBtmBtnMoments;

    @BindView(R.id.am_fm_view_pager)
    BannerViewPager amFmViewPager;

    /**
     * Shared location manager with this activity attached as its listener; several paths call
     * start, and every fix stops it again in onLocationChanged.
     */
    private GzLocManager locManager;
    private GzNorDialog norDialog;

    //首页的fm
    private FmHome fmHome;
    private FmCurClub fmClub;

    //首页 fm 数据统计
    private FmUserDataHome181224 fmData;

    private FmMomentHome fmSunpigMoments;
    private FmUserSelf2nd fmSelf;

    /**
     * Buttons in pager order: 0 home, 1 club, 2 moments, 3 data, 4 self, which differs from the
     * order the fields are declared in.
     */
    private GzNagLayout[] btns = new GzNagLayout[5];

    /**
     * Time in ms of the back press that last showed the exit toast; starting at 0 makes the first
     * press always exceed the 3 second window.
     */
    private long back_time = 0;
    /**
     * Retries made after a user-info failure; it is never reset, so there is at most one retry per
     * activity instance.
     */
    private int count = 0;
    /**
     * Set once onUserBasicInfo has refreshed every page; the reload broadcast and the return from
     * login clear it to force another full refresh.
     */
    private boolean loadedFlag = false;
    /**
     * Keeps the points-conversion popup to at most one showing per activity instance.
     */
    private boolean isPw4ConvertIntegralShow = false;
    private MainPresenter presenter;
    /**
     * Read once when the activity is constructed, so the home-tab click uses the state at
     * creation, while the other checks read GzSpUtil each time.
     */
    int state = GzSpUtil.instance().userState();

    /**
     * Used only to fetch registration info; its results arrive in onDataLoaded and onLoadFailed.
     */
    private LoginPresenter<IALoginView> crashPresenter = new LoginPresenter<>();

    @Override
    public int layoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // Binding must come first, because every later step touches the bound views.
        ButterKnife.bind(this);
        ActsUtils.instance().attachAct2List(this);
        startService(new Intent(this, GzService.class));
        norDialog = GzNorDialog.attach(this);
        //定位
        locManager = GzLocManager.instance(this).attach(this);
        presenter = new MainPresenter();
        presenter.attach(this);
        crashPresenter.attach(this);
        presenter.setAppStart(true);
        initLoc();

        //init pop sound
        GzPopSoundUtil.instance(this);
        /*新客礼包弹框*/
        GzPop4NewerGift gzPop4NewerGift = new GzPop4NewerGift(this);
        presenter.addPopupWindow(gzPop4NewerGift);
        presenter.checkUnreviewLesson();

        // btmInit fills btns before any homeToggle call; fmInit assigns the fragment fields that
        // the receiver, the location callbacks and the last line of init use.
        btmInit();
        fmInit();
        imTokenInit();
        events();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sunpig.action_main_reload");
        intentFilter.addAction("sunpig.action_moment_msg_flag");
        intentFilter.addAction("sunpig.action_moment_friends_list");
        intentFilter.addAction("sunpig.action_home_toggle_tab");
        // Every action registered here is matched in mainReceiver; destroy unregisters the
        // receiver.
        registerReceiver(mainReceiver, intentFilter);

        //长按只能在测试模式中存在
        if (GzConfig.instance().DEBUG) {
            //API env selector
            GzHostSelector gzHostSelector = new GzHostSelector(this);
            amBtmBtnSelf.setOnLongClickListener((v) -> {
                gzHostSelector.show();
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // its normal click.
                return false;
            });

            /*开放数据host选择器*/
            GgHostSelector ggHostSelector = new GgHostSelector(this);
            amBtmBtnData.setOnLongClickListener((v) -> {
                ggHostSelector.show();
                return false;
            });

            amBtmBtnHome.setOnLongClickListener((v) -> {
                // Debug shortcut that opens an order detail screen with fixed arguments.
                startActivity(OrderDetailKtActivity.Companion.obtain(MainActivity.this, null, 1, "42EBBE9790FA11EA94FC000C29734DEF1512"));
                return false;
            });
        }
        // Registration info is fetched only for registered users; the reply is handled in
        // onDataLoaded.
        if (GzSpUtil.instance().isRegister()) {
            getCrashRegisterInfo();
        }

        // Lets the home fragment ask for a new location fix through onReStartLocation.
        fmHome.setIOnStartLocation(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Broadcasts the stop action before the receiver is unregistered, on every destroy.
        Intent intent = new Intent("sunpig.action_band_service_state_stop");
        sendBroadcast(intent);
        unregisterReceiver(mainReceiver);
        GzPopSoundUtil.instance(this).release();
    }

    /**
     * The order of the list sets the page indices that btns and homeToggle rely on: home, club,
     * moments, data, self.
     */
    private void fmInit() {
        fmHome = FmHome.instance();
        fmClub = FmCurClub.instance();
        fmData = FmUserDataHome181224.instance();
        fmSunpigMoments = FmMomentHome.instance();
        fmSelf = FmUserSelf2nd.instance();
        List<Fragment> list = new ArrayList<>();
        list.add(fmHome);
        list.add(fmClub);
        list.add(fmSunpigMoments);
        list.add(fmData);
        list.add(fmSelf);
        // Swiping is disabled, so only homeToggle changes the visible page.
        amFmViewPager.setScrollable(false);
        // With five pages, a limit of 4 keeps every page created and retained, so the reload calls
        // made on the fragment fields reach live pages.
        amFmViewPager.setOffscreenPageLimit(4);
        amFmViewPager.setAdapter(new FmPagerAdapter(getSupportFragmentManager(), list));
        amFmViewPager.setCurrentItem(0);
    }

    /**
     * The badge check runs only for non-guest users.
     */
    private void events() {
        if (GzSpUtil.instance().userState() != -1) {
            presenter.checkNewBadge(getSupportFragmentManager());// 勋章弹框
        }
    }

    private void btmInit() {
        amBtmBtnHome.textView.setText(resString(R.string.home_bottom_index));
        amBtmBtnData.textView.setText(resString(R.string.home_bottom_data));
        amBtmBtnJianshenClub.textView.setText(resString(R.string.home_bottom_club));
        amBtmBtnMoments.textView.setText(resString(R.string.moments_sunpig));
        amBtmBtnSelf.textView.setText(resString(R.string.home_bottom_self));

        btns[0] = amBtmBtnHome;
        btns[1] = amBtmBtnJianshenClub;
        btns[2] = amBtmBtnMoments;
        btns[3] = amBtmBtnData;
        btns[4] = amBtmBtnSelf;
        homeToggle(0);
    }

    //检测是否要进行im token
    private void imTokenInit() {
        // An IM token is requested only when none is stored; this runs at init and again after
        // returning from login.
        String temp = GzSpUtil.instance().momentsImToken();
        if (TextUtils.isEmpty(temp)) {
            presenter.momentsImToken();
        }
    }

    //初始化定位 ， 以及定位回调 ， 返回用户所在城市
    @SuppressLint("CheckResult")
    private void initLoc() {
        RxPermissions rxPermission = new RxPermissions(this);
        if (rxPermission.isGranted("android.permission.ACCESS_FINE_LOCATION") && SysUtils.checkGpsOpen(this)) {
            locManager.start();
        } else {
            norDialog
                    .msg(resString(R.string.sunpig_tip_need_location_permissions))
                    .btnCancel("取消", null)
                    .btnOk("现在授权", (dialog, view) -> {
                        dialog.dismiss();
                        rxPermission
                                .requestEach("android.permission.ACCESS_FINE_LOCATION")
                                .doOnNext(permission -> {
                                    if (permission.granted) {
                                        Log.e(TAG, permission.name + " is granted.");
                                        if (SysUtils.checkGpsOpen(this)) {
                                            Log.e(TAG, "accept: main page start location");
                                            locManager.start();
                                        } else {
                                            norDialog.msg(getResources().getString(R.string.login_open_register_permission_location_tip))
                                                    .btnCancel("取消", null)
                                                    .btnOk("设置", (dialog1, view1) -> {
                                                        dialog1.dismiss();
                                                        this.startActivityForResult(
                                                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                                                887);
                                                    })
                                                    .play();
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        //用户拒绝--获取游客状态下的俱乐部信息
                                        String city = GzSpUtil.instance().userLocCity();
                                        // With no fix available, the coordinates go out as the
                                        // strings "0" together with the stored city, and the home
                                        // page reloads.
                                        presenter.getTouristClub("0", "0", city);
                                        fmHome.setReload();
                                        Log.e(TAG, permission.name + " is denied. More info should be provided.");
                                    } else {
                                        Log.e(TAG, permission.name + " is denied.");
                                        String city = GzSpUtil.instance().userLocCity();
                                        presenter.getTouristClub("0", "0", city);
                                        fmHome.setReload();
                                        GzToastTool.instance(this).show("权限不足");
                                    }
                                })
                                .doOnError(Throwable::printStackTrace)
                                .subscribe();
                    })
                    .play();
        }
    }


    /**
     * Each action is tested separately, so one intent triggers at most its own branch.
     */
    BroadcastReceiver mainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            GzLog.e(TAG, "onReceive: 主页收到广播\n" + action);
            if (action == null) return;
            if (action.equals("sunpig.action_main_reload")) {
                // Clearing loadedFlag makes the next onUserBasicInfo take the full refresh path
                // instead of the early return.
                loadedFlag = false;
                presenter.isDaysPoint = false;
                userBasicInfo();
            }
            if (action.equals("sunpig.action_moment_msg_flag")) {
                // The extra defaults to false when it is absent, as in the bare broadcast that
                // onResume sends.
                boolean ret = intent.getBooleanExtra("is_msg_belong_im", false);
                presenter.msgBox(fmSunpigMoments, fmSelf, ret);
            }
            if (action.equals("sunpig.action_moment_friends_list")) {
            }
            /*切换底部*/
            if (action.equals("sunpig.action_home_toggle_tab")) {
                // The index is clamped to the btns range: -2 becomes 0 and 7 becomes 4, because
                // there are five buttons.
                int index = intent.getIntExtra("toggle_target_index", 0);
                index = index < 0 ? 0 : index;
                index = index > btns.length - 1 ? btns.length - 1 : index;
                homeToggle(index);

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // from login
        if (requestCode == GzConfig.SIGN_IN_$_REQ && resultCode == GzConfig.SIGN_IN_$_RESP) {
            GzLog.e(TAG, "onActivityResult: 从登录页返回\n");
            loadedFlag = false;
            imTokenInit();
            locManager.start();
        } else if (GzConfig.CITY_HOME_IN_RESP == resultCode) {
            GzLog.e(TAG, "onActivityResult: 从城市页返回\n" + GzSpUtil.instance().userLocCity());
            reloadData();
        } else if (requestCode == 887) {
            GzLog.e(TAG, "onActivityResult: 开启位置信息\n");
            locManager.start();
        }
    }

    /**
     * Goes back to the home tab and refreshes every page; used after the city changes.
     */
    private void reloadData() {
        homeToggle(0);
        fmHome.setReloadClub();
        fmClub.onRefresh();
        fmData.onRefresh();
        fmSelf.reload();
        fmSunpigMoments.reloadToTop();
    }

    @OnClick({R.id.am_btm_btn_home, R.id.am_btm_btn_data, R.id.am_btm_btn_jianshen_club, R.id.am_btm_btn_moments, R.id.am_btm_btn_self})
    public void onClick(View view) {
        // A fast repeat tap goes to onDoubleClick and skips the single-tap handling.
        if (SysUtils.isFastDoubleClick()) {
            onDoubleClick(view);
            return;
        }
        GzLog.e(TAG, "onDoubleClick: 单击事件\n" + view);
        switch (view.getId()) {
            case R.id.am_btm_btn_home:
                presenter.toggleBtnAnim(amBtmBtnHome);
                // Uses the state captured at construction; for a guest it only reloads the home
                // fragment's data and clubs.
                if (state != -1) {
                    presenter.basicUserInfo();
                } else {
                    String city = GzSpUtil.instance().userLocCity();
                    fmHome.setReload();
                    fmHome.setReloadClub();
                }
                homeToggle(0);
                break;

            case R.id.am_btm_btn_data:
                // Guests tapping data, club or self get the one-key login instead of a tab switch;
                // the DoubleClickUtil check stops quick repeat taps from launching login twice.
                if (GzSpUtil.instance().userState() == -1) {
                    if (DoubleClickUtil.INSTANCE.isFastDoubleClick(view)) {
                        return;//双击
                    }
                    OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this);
                    return;
                } else {
                    presenter.toggleBtnAnim(amBtmBtnData);
                    homeToggle(3);
                }
                break;

            case R.id.am_btm_btn_jianshen_club:
                if (GzSpUtil.instance().userState() == -1) {
                    if (DoubleClickUtil.INSTANCE.isFastDoubleClick(view)) {
                        return;//双击
                    }
                    OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this);
                    return;
                }
                presenter.toggleBtnAnim(amBtmBtnJianshenClub);
                homeToggle(1);
                break;

            // Moments has no guest check, so guests can open it.
            case R.id.am_btm_btn_moments:
                homeToggle(2);
                presenter.toggleBtnAnim(amBtmBtnMoments);
                break;

            case R.id.am_btm_btn_self:
                //游客状态下点击判断，跳转到登录页面
                if (GzSpUtil.instance().userState() == -1) {
                    if (DoubleClickUtil.INSTANCE.isFastDoubleClick(view)) {
                        return;//双击
                    }
                    OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this);
                    return;
                } else {
                    presenter.toggleBtnAnim(amBtmBtnSelf);
                    homeToggle(4);
                }
                break;
        }
    }

    /**
     * Only moments reacts to a double tap: it switches to that tab if the tab isn't selected, or
     * else reloads the feed back to the top.
     */
    public void onDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.am_btm_btn_moments:
                if (!amBtmBtnMoments.isSelected()) {
                    homeToggle(2);
                } else {
                    if (fmSunpigMoments != null) {
                        fmSunpigMoments.reloadToTop();
                    }
                }
                break;
        }
    }

    private void getCrashRegisterInfo() {
        crashPresenter.getRegisterCrashInfo();
    }

    /**
     * Parses the registration reply; status 0 with isPop 1 opens the popup activity in mode 7
     * carrying the parsed data, and any other status shows the response message.
     */
    @Override
    public void onDataLoaded(Response<String> data) {
        LoginCrashInfoBean crashData = (LoginCrashInfoBean) new com.google.gson.Gson()
                .fromJson(data.body(), new com.google.gson.reflect.TypeToken<LoginCrashInfoBean>() {
                }.getType());
        if (crashData.status == 0) {
            /*需要弹框*/
            if (crashData.isPop == 1) {
                startActivity(new Intent(this, GzPw4RedpacektCashActivity.class)
                        .putExtra("pw_rp_mode", 7)
                        .putExtra("crashData", crashData)
                );
            }

        } else {
            GzToastTool.instance(this).show(data.message());
        }
    }

    @Override
    public void onLoadFailed(String error) {
        GzToastTool.instance(this).show(error);
    }

    /**
     * Selects only the button at pos, shows its page and logs one analytics event for it. A pos
     * outside 0 to 4 deselects all buttons and leaves the page as it was; both icon arrays need at
     * least five entries.
     */
    private void homeToggle(int pos) {
        for (int i = 0; i < btns.length; i++) {
            if (i == pos) {
                btns[i].setGzSelected(true, GzConfig.HOME_BTM_NAG_IMG_NOR[i], GzConfig.HOME_BTM_NAG_IMG_SELECTED[i]);
                amFmViewPager.setCurrentItem(i);

                if (i == 0) {
                    GzJAnalysisHelper.eventCount(this, "底部导航_首页");
                } else if (i == 1) {
                    GzJAnalysisHelper.eventCount(this, "底部导航_健身房");
                } else if (i == 2) {
                    GzJAnalysisHelper.eventCount(this, "底部导航_圈子");
                } else if (i == 3) {
                    GzJAnalysisHelper.eventCount(this, "底部导航_数据");
                } else if (i == 4) {
                    GzJAnalysisHelper.eventCount(this, "底部导航_我的");
                }
            } else
                btns[i].setGzSelected(false, GzConfig.HOME_BTM_NAG_IMG_NOR[i], GzConfig.HOME_BTM_NAG_IMG_SELECTED[i]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 3 seconds finish the activity: with back_time 0, a press at
        // 10000 gives 10000 > 3000, so the toast shows and back_time becomes 10000; a press at
        // 11500 gives 1500 and the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//双击退出app
            long ret = System.currentTimeMillis() - back_time;
            if (ret > 3 * 1000) {//判断点击屏幕间隔时间
                back_time = System.currentTimeMillis();
                GzToastTool.instance(this).show(String.format(Locale.CHINESE, "再次点击退出%s", resString(R.string.app_name)));
                return false;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Stopping first makes each start yield a single fix.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        //对定位进行停止
        locManager.stop();
        if (location != null && location.getErrorCode() == 0) {
            GzLog.e(TAG, "onLocationChanged: 定位\n" +
                    "longitude    -> " + location.getLongitude() + "\n" +
                    "latitude     -> " + location.getLatitude() + "\n" +
                    "city         -> " + location.getCity() + "\n" +
                    "district     -> " + location.getDistrict() + "\n" +
                    "all          -> " + location.toString()
            );
            // locCity is updated even if the user declines the switch, and onReStartLocation
            // compares against it.
            locCity = location.getCity();
            String mLatitude = String.valueOf(location.getLatitude());
            String mLongitude = String.valueOf(location.getLongitude());

            //已保存的城市和定位到的城市不同时弹框选择是否切换
            if (!(TextUtils.isEmpty(GzSpUtil.instance().userLocCity()) || TextUtils.isEmpty(locCity) || locCity.equals(GzSpUtil.instance().userLocCity()))) {
                GzNorDialog.attach(this)
                        .msg("当前城市定位为" + locCity + ",是否需要切换至该城市")
                        .title("城市定位")
                        .btnCancel("取消", null)
                        .btnOk("切换", (dialog, view) -> {
                            dialog.dismiss();
                            GzSpUtil.instance().setLocCity(locCity);
                            GzSpUtil.instance().setLocXLocY(mLongitude, mLatitude);
                            // On accept it saves the new city and the coordinates, queries with
                            // them and then refreshes every page through reloadData.
                            presenter.getTouristClub(GzSpUtil.instance().userLocX(), GzSpUtil.instance().userLocY(), locCity);
                            reloadData();
                        })
                        .play();
            } else {
                String city = GzSpUtil.instance().userLocCity();
                GzSpUtil.instance().setLocXLocY(mLongitude, mLatitude);
                presenter.getTouristClub(mLongitude, mLatitude, city);
                fmHome.setReload();
            }
        }
    }

    @Override
    public void onReStartLocation(boolean canStart) {
        //再次开启--当在软件内切换城市--但是城市的位置没有移动的情况下就不给再次发起定位;
        if (locManager != null) {
            // Restarts only when canStart is set and the last located city equals the stored one,
            // so after a manual switch to another city no new fix is requested.
            if (canStart && locCity.equals(GzSpUtil.instance().userLocCity())) {
                locManager.start();
            }
        }
    }

    /**
     * Field initializers run in textual order at construction, so this holds the stored city
     * before init runs.
     */
    private String locCity = GzSpUtil.instance().userLocCity();

    @Override
    protected void onResume() {
        super.onResume();
        //查询一次用户基本信息 --检测版本更新
        if (presenter != null) {
            // The version check is skipped in debug builds.
            if (!GzConfig.instance().DEBUG) {
                presenter.verUpgrade();
            }
        }
        // User info is fetched on every resume; the early return in onUserBasicInfo stops repeated
        // full refreshes.
        userBasicInfo();

        // The receiver registered in init picks this up and calls presenter.msgBox with the flag
        // false.
        sendBroadcast(new Intent("sunpig.action_moment_msg_flag"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, together with the crash reporter setup below.
        GzMomentEventBanConf.Companion.init();
        //对bugly进行初始化
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", GzConfig.instance().DEBUG);
    }

    @Override
    public void onUserBasicInfo(MainUserInfoBean body) {
        // Any non-zero status is ignored, and nothing is stored.
        if (body.status != 0) return;
        GzSpUtil.instance().localMainUserInfo(body);
        // Status type 2 marks the user as registered, which init checks on the next launch.
        GzSpUtil.instance().setIsRegister(body.getUserStatusType() == 2);
        GzSpUtil.instance().setLocalDataStoreName(body.getStoreName());

        if (loadedFlag) {
            // Once loaded, if the stored state equals the reported status, only the member layout
            // is updated (hidden just for status 1) and the page refreshes are skipped.
            if (GzSpUtil.instance().userState() == body.getUserStatus()) {
                fmHome.showNotMemberLayout(body.getUserStatus() == 1 ? false : true);
                return;
            }
        }

        // 有可兑换积分时弹出提示
        if (!isPw4ConvertIntegralShow && body.getBranchscore() > 0) {
            /*立即兑换提示显示*/
            startActivity(new Intent(this, GzPw4RedpacektCashActivity.class)
                    .putExtra("pw_rp_mode", 4)
                    .putExtra("pw_convert_integral_tip_btn_show", true)
            );
            isPw4ConvertIntegralShow = true;
        }
        // On the full path the not-member layout is hidden for status 1 or 2 and shown otherwise.
        fmHome.showNotMemberLayout(body.getUserStatus() == 1 || body.getUserStatus() == 2 ? false : true);
        setFmNearTitle();
        fmHome.setReload();/*刷新首页数据*/
        fmClub.setReload();/*团课更新数据*/
        fmSunpigMoments.setReload();/*刷新朋友圈*/
        fmSelf.reload();/*刷新我的页面*/
        // Set only after all pages have been told to reload, so the next resume takes the short
        // path.
        loadedFlag = true;
        presenter.initJPush();//初始化极光推送
        refreshRongIMUserInfo();//刷新融云IM本地缓存的用户信息
        /*会员弹出未评价的课程*/
        if (body.getUserStatus() == 1)
            SysUtils.dailyShowUnevaluateLesson(this);
    }


    /**
     * Builds the IM user from the stored id, nickname and avatar, then sets it as current and
     * refreshes its cached copy.
     */
    private void refreshRongIMUserInfo() {
        UserInfo userInfo = new UserInfo(
                GzSpUtil.instance().userId(), GzSpUtil.instance().nickName(), Uri.parse(GzSpUtil.instance().userHeader())
        );
        /*RC:设置当前用户信息*/
        RongIM.getInstance().setCurrentUserInfo(userInfo);

        /*刷新缓存中该用户的信息*/
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    @Override
    public void onUserInfoFailed() {
        // Retries once by rerunning onResume, which repeats the version check, the info fetch and
        // the broadcast; later failures are ignored.
        if (count < 1) {
            count++;
            onResume();
        }
    }

    @Override
    public void onUserTouristClub(Response<String> data) {
        GzLog.e(TAG, "onLoaded: 游客状态俱乐部获取\n" + data.body());
        Type type = new com.google.gson.reflect.TypeToken<BaseMapRespose<MainTouristModelClubBean.MapBean>>() {
        }.getType();
        // Gson parses the raw body; if status is not 0, nothing changes.
        BaseMapRespose<MainTouristModelClubBean.MapBean> body = (BaseMapRespose<MainTouristModelClubBean.MapBean>) new com.google.gson.Gson().fromJson(data.body(), type);
        if (body.status == 0) {
            if (body.getMap() != null) {
                GzSpUtil.instance().setOrderBrandId(body.getMap().getBrandId());
                fmHome.setReload();
            } else {
                // With no map, the brand id is stored as an empty string rather than keeping the
                // old one.
                GzSpUtil.instance().setOrderBrandId("");
                fmHome.setReload();
            }
            setFmNearTitle();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, the debug logcat action is broadcast.
        if (hasFocus) {
            // send a broadcast to debug log service.
            Intent it = new Intent("sunpig.debug_logcat");
            sendBroadcast(it);
        }
    }

    public void setFmNearTitle() {
        if (fmHome != null) {
            fmHome.setNearTabName();
        }
    }

    /**
     * Lets other screens jump to the home tab and open its club list.
     */
    public void toggle2ClubMore() {
        homeToggle(0);
        fmHome.toggleFmClubMore();
    }

    /**
     * Logged-in users fetch info, with the result in onUserBasicInfo or onUserInfoFailed; guests
     * query clubs with the stored coordinates and city, and the home page reloads.
     */
    public void userBasicInfo() {
        //未登录情况下--查找附近的俱乐部
        if (GzSpUtil.instance().userState() != -1) {
            presenter.basicUserInfo();
        } else {
            String city = GzSpUtil.instance().userLocCity();
            presenter.getTouristClub(GzSpUtil.instance().userLocX(), GzSpUtil.instance().userLocY(), city);
            fmHome.setReload();
        }
    }
}
