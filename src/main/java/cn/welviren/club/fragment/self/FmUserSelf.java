/*
 * Profile page: a header-and-list view backed by FmSelfAdapter and filled from user info that
 * SelfPresenter returns as JSON to onUserInfoLoaded. dataLoaded and the user state stored in
 * GzSpUtil decide when data() starts a pull-to-refresh, and a state of -1 is handled as signed
 * out. Header and lesson clicks from the adapter open screens under request code 102, and
 * onActivityResult refreshes when they return with 1002 or 1003. The band path checks permissions,
 * then Bluetooth state, and resumes in onRequestPermissionsResult after a grant.
 */
package cn.welviren.club.fragment.self;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.FmSelfAdapter;
import cn.welviren.club.bean.UserSelfBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.msg.MsgBoxActivity;
import cn.welviren.club.ui.my.MyProfileActivity;
import cn.welviren.club.ui.my.band.index.MyBandActivity;
import cn.welviren.club.ui.my.lesson.MyLessonListActivity;
import cn.welviren.club.ui.my.lesson.MyLessonSortListActivity;
import cn.welviren.club.ui.settings.GzSettingsActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;

import im.unicolas.trollbadgeview.LabelView;

/**
 * The same instance takes header clicks from the adapter, user-info results from the presenter
 * through RefreshCallback, and refresh events from the layout.
 */
public class FmUserSelf extends BaseLazyFragment implements FmSelfAdapter.OnHeaderClickListener, RefreshCallback, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_fm_self_title_btn_settings)
    ImageView layoutFmSelfTitleBtnSettings;
    @BindView(R.id.layout_fm_self_title_tv_name)
    TextView layoutFmSelfTitleTvName;
    @BindView(R.id.layout_fm_self_title_btn_msg)
    LabelView layoutFmSelfTitleBtnMsg;
    @BindView(R.id.layout_fm_self_title_root)
    FrameLayout layoutFmSelfTitleRoot;
    @BindView(R.id.layout_fm_self_refresh_layout)
    GzRefreshLayout layoutFmSelfRefreshLayout;
    private FmSelfAdapter adapter;
    private SelfPresenter presenter;
    /**
     * True only after a status-0 user-info reply; errors and non-zero statuses reset it, so the
     * next data() pass refreshes again.
     */
    private boolean dataLoaded = false;

    /**
     * One dialog instance serves both the permission prompt and the Bluetooth-off prompt; each use
     * sets its title, message and buttons again before show.
     */
    private MessageDialog loadingHelper;

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_user_self;
    }

    @Override
    protected void initFm(View v) {
        ButterKnife.bind(this, v);
        // The badge starts with no number; data() later sets its visibility from the stored
        // message flag.
        layoutFmSelfTitleBtnMsg.setLabelNum(null);
        layoutFmSelfTitleBtnMsg.setLabelMode(1);
        layoutFmSelfTitleBtnMsg.setBitmap4Icon(R.mipmap.icon_home_title_msgs);
        layoutFmSelfTitleBtnSettings.setVisibility(View.GONE);

        layoutFmSelfRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        layoutFmSelfRefreshLayout.setHasFixedSize(true);
        adapter = new FmSelfAdapter(context);
        adapter.setOnHeaderClickListener(this);
        layoutFmSelfRefreshLayout.setAdapter(adapter);
        // Only pull-to-refresh is used, which is why onLoadMore is empty.
        layoutFmSelfRefreshLayout.setLoadingMoreEnabled(false);
        layoutFmSelfRefreshLayout.setLoadingListener(this);

        presenter = new SelfPresenter();
        presenter.attach(this);

        loadingHelper = MessageDialog.instance(context);
    }

    @Override
    protected void data() {
        // Runs on every data() pass and sets a white status bar with dark icons on the title root.
        StatusBarUtil.setColor$DarkFontInFragment(context, layoutFmSelfTitleRoot, getResources().getColor(R.color.color_white), true);
        final GzSpUtil spUtil = GzSpUtil.instance();
        final int userState = spUtil.userState();
        GzLog.e("FmUserSelf", "[data]: 切换到 我的 页面可加载数据\nuserState=" + userState);
        // Refreshes only if no successful load has happened yet, the user state is not -1, and the
        // view is still bound.
        if (!dataLoaded && userState != -1 && layoutFmSelfRefreshLayout != null) layoutFmSelfRefreshLayout.refresh();
        // The badge visibility is read again from preferences on every pass, whatever dataLoaded
        // is.
        if (layoutFmSelfTitleBtnMsg != null) layoutFmSelfTitleBtnMsg.setLabelViewVisiable(spUtil.msgFlag());
    }

    @Override
    protected void onInvisible() {
        GzLog.e("FmUserSelf", "onInvisible: 我的 页面已隐藏\n");
    }

    @OnClick({R.id.layout_fm_self_title_btn_settings, R.id.layout_fm_self_title_btn_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fm_self_title_btn_settings:
                GzJAnalysisHelper.eventCount(context, "我的_按钮_设置");
                startActivity(new Intent(context, GzSettingsActivity.class));
                break;
            case R.id.layout_fm_self_title_btn_msg:
                //未登录 ==> 弹出登录对话框
                if (GzSpUtil.instance().userState() == -1) {
                    adapter.showLoginDialog();
                    break;
                }
                GzJAnalysisHelper.eventCount(context, "我的_按钮_消息");
                startActivity(new Intent(context, MsgBoxActivity.class));
                break;
            default:
                break;
        }
    }


    //----- callbacks ------------------------------------------------

    @Override
    public void onUserInfoLoaded(String result) {
        // The spinner stops first, so it ends whatever the status turns out to be.
        layoutFmSelfRefreshLayout.refreshComplete();
        // The JSON is parsed straight into UserSelfBean, and status 0 counts as success.
        final UserSelfBean userBean = new Gson().fromJson(result, UserSelfBean.class);
        if (userBean.status == 0) {
            this.dataLoaded = true;
            adapter.setUserData(userBean);

            //保存用户头像地址
            GzSpUtil.instance().putString("sunpig_sp_user_header", userBean.getPic());
        } else {
            GzToastTool.instance(context).show(userBean.msg);
            this.dataLoaded = false;
        }
    }

    @Override
    public void onUserInfoError(String message) {
        GzToastTool.instance(context).show(R.string.loading_data_failed);
        layoutFmSelfRefreshLayout.refreshComplete();
        this.dataLoaded = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 is shared by the profile, lesson list and lesson-sort screens. Result
        // 1002 also sends two reload broadcasts so other receivers refresh, 1003 refreshes only
        // this page, and any other result does nothing.
        if (requestCode == 102) {
            //个人信息更改完毕
            if (resultCode == 1002) {
                context.sendBroadcast(new Intent("sunpig.action_club_main_reload"));
                context.sendBroadcast(new Intent("sunpig.action_main_reload"));
                layoutFmSelfRefreshLayout.refresh();
            }

            if (resultCode == 1003)
                layoutFmSelfRefreshLayout.refresh();

        }

    }


    //----private actions -------------------------------------------------

    //头部被点击 ： 用户未登陆 ==> 弹登录框 ； 用户已登录 ==> 进入个人信息页
    @Override
    public void onHeaderClick() {
        if (GzSpUtil.instance().userState() == -1) {
            // Login is started through MainActivity, so its result goes to that activity under
            // GzConfig.SIGN_IN_$_REQ and not to this fragment's onActivityResult; with any other
            // host context nothing starts.
            if (context instanceof MainActivity)
                ((MainActivity) context).startActivityForResult(new Intent(context, LoginActivity.class).putExtra("sunpig_login_flag", 1), GzConfig.SIGN_IN_$_REQ);
            return;
        }
        startActivityForResult(new Intent(context, MyProfileActivity.class), 102);
    }


    @Override
    public void onLessonClick() {
        startActivityForResult(new Intent(context, MyLessonListActivity.class), 102);
    }

    @Override
    public void onLessonItemClick(int type) {
        // type is passed through unchanged as the sort-mode extra.
        startActivityForResult(new Intent(context, MyLessonSortListActivity.class).putExtra("sunpig_my_lesson_sort_mode", type), 102);
    }

    @Override
    public void onBandClick() {
        //check permissions
        boolean hasPermissions = PermissionUtil.checkPermissions(context, GzConfig.PERMISSION_REQ_$_BLE_LOC);
        // Without the permissions, a dialog offers to request them; with them, openBandPage goes
        // straight to the Bluetooth check.
        if (!hasPermissions)
            loadingHelper.title("我们需要一些权限").message("App使用该功能需要使用蓝牙").negative("取消", null).positive("现在授权", (dialog, v) -> requestBluetoothPermission(dialog, v))
                    .show();
        else openBandPage();
    }

    //请求蓝牙相关权限
    private void requestBluetoothPermission(Dialog d, View v) {
        d.dismiss();
        // The prompt is dismissed before the permission group is requested under code 7999.
        PermissionUtil.requestPermissions(context, GzConfig.PERMISSION_REQ_$_BLE_LOC, 7999);
    }

    @Override
    public void onRefresh() {

        final int userState = GzSpUtil.instance().userState();
        // For a user with state -1 the spinner stops at once, but the load below still runs if a
        // user id is stored.
        if (userState == -1) {
            if (layoutFmSelfRefreshLayout != null) layoutFmSelfRefreshLayout.refreshComplete();
        }

        // Whether the load runs depends on a non-empty stored user id, not on userState.
        if (!TextUtils.isEmpty(GzSpUtil.instance().userId())) presenter.loadUserInfo();
    }

    @Override
    public void onLoadMore() {
    }

    void openBandPage() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // If the Bluetooth service is missing, nothing happens and no dialog is shown.
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            // An enabled adapter opens the band screen and sets bleEnable to true in the shared
            // GzConfig; a missing or disabled adapter shows the prompt to turn Bluetooth on.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                //蓝牙已开启，跳转到"绑定设备"页面
                GzConfig.instance().bleEnable = true;
                startActivity(new Intent(context, MyBandActivity.class));
            } else {
                loadingHelper.title("我们需要一些功能支持").message("App使用该功能需要开启蓝牙").negative("取消", null).positive("现在开启", (dialog, v) -> openBluetoothSettings(dialog, v)).show();
            }
        }
    }

    private void openBluetoothSettings(Dialog d, View v) {
        d.dismiss();
        //open bluetooth settings
        SysUtils.bleInSettings(context);
        // bleEnable is set to false as the user leaves for system settings; nothing here reopens
        // the band page when they come back.
        GzConfig.instance().bleEnable = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for an interrupted request, is ignored.
        if (grantResults.length <= 0) return;
        boolean allGranted = true;
        // ANDs every result together; for example, [GRANTED, DENIED] leaves allGranted false and
        // the band page closed. requestCode is not checked, so any result that grants everything
        // opens the band page.
        for (int r : grantResults) allGranted &= (r == PackageManager.PERMISSION_GRANTED);
        if (allGranted) openBandPage();
    }


}
