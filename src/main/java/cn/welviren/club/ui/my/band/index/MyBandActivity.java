/*
 * Shows the band's daily data in a pull-to-refresh list and keeps a tip banner in step with
 * Bluetooth and the band connection. On start-up it makes sure the band background service runs,
 * registers for refresh, connect and disconnect broadcasts, then connects the first saved device
 * or sends the user to pick a band type. A successful connection is announced by broadcast, and
 * the receiver here records the device, switches the adapter mode and starts a refresh whose
 * results arrive through the IBandIndexView callbacks. Child screens are all opened with request
 * code 4600, and their result codes decide whether to reload, pick a band type or close.
 */
package cn.welviren.club.ui.my.band.index;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.band.MyBandIndexAdpater;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.band.BandBasicDataBean;
import cn.welviren.club.bean.band.BandDataUpRecordBean;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.bean.band.BandSevenHistoryDataBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.SunpigBandType;
import cn.welviren.club.ui.my.band.bind.BandDeviceManagerActivity;
import cn.welviren.club.ui.my.band.bind.BandTypeSelectActivity;
import cn.welviren.club.ui.my.band.callback.BandConnectCallback;
import cn.welviren.club.ui.my.band.tool.BandNotifyMsgListener;
import cn.welviren.club.ui.my.band.tool.GzBandService;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;

import com.lzy.okgo.model.Response;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class MyBandActivity extends BaseBandActivity implements
        XRecyclerView.LoadingListener, IBandIndexView {

    private static final String TAG = "MyBandActivity";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amb_tip_tv_content)
    TextView ambTipTvContent;
    @BindView(R.id.amb_tip_root)
    FrameLayout ambTipRoot;
    @BindView(R.id.amb_refresh_layout)
    GzRefreshLayout ambRefreshLayout;

    /**
     * Created in init and attached to this view; onRefresh and the result handlers call it, and
     * its disposable is dropped on disconnect and destroy.
     */
    private MyBandPresenter presenter;

    /**
     * Stays null when the system returns no BluetoothManager, and deviceConnect then only shows
     * the "Bluetooth off" toast.
     */
    private BluetoothAdapter bmAdapter;
    /**
     * Set only by the ACTION_CONNECTED receiver; the band-management button refuses to open while
     * it is null.
     */
    private BluetoothDevice connectedDevice;

    private MyBandIndexAdpater indexAdpater;
    private GzNorDialog norDialog;
    private GzLoadingDialog loadingDialog;

    /**
     * Set when the user is sent to the notification-listener settings, so onResume re-checks
     * access once on return.
     */
    private boolean requestAccessNotifications = false;

    /*===========================================================
     * [覆写 BaseBandActivity]
     * ===========================================================*/
    @Override
    public void bleStateChanged(boolean bleOn, boolean deviceConnected, boolean deviceConnecting) {
        // Only bleOn is used: the tip is shown exactly when Bluetooth is off, and the connection
        // flags are ignored.
        stateTip(!bleOn, resString(R.string.band_index_tip));
    }

    @Override
    public void destroy() {
        // Stops any request the presenter still has in flight before the receiver registered in
        // init is removed.
        if (presenter != null && presenter.getDisposable() != null)
            presenter.getDisposable().dispose();
        unregisterReceiver(indexReceiver);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_my_band;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        SunpigBandController.attach(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("今日数据");
        layoutTitleBtnRight.setText("手环管理");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));

        ambRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        ambRefreshLayout.setHasFixedSize(true);
        ambRefreshLayout.setLoadingMoreEnabled(false);
        ambRefreshLayout.setLoadingListener(this);
        indexAdpater = new MyBandIndexAdpater(this);
        ambRefreshLayout.setAdapter(indexAdpater);
        norDialog = GzNorDialog.attach(this);
        loadingDialog = GzLoadingDialog.attach(this);

        // The service is looked up by its class name as a string, so this text must match
        // GzBandService's full name or a second start is issued.
        if (!SysUtils.checkServiceRunning(this, "cn.welviren.club.ui.my.band.tool.GzBandService")) {
            GzLog.e(TAG, "准备启动手环后台服务\n");
            startService(new Intent(this, GzBandService.class));
        }

        //广播接收
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SunpigBandController.instance().ACTION_HOME_REFRESH);
        intentFilter.addAction(SunpigBandController.instance().ACTION_CONNECTED);
        intentFilter.addAction(SunpigBandController.instance().ACTION_DISCONNECT);
        // Registered before the saved device is connected, so the ACTION_CONNECTED broadcast that
        // deviceConnect sends on success can reach this screen.
        registerReceiver(indexReceiver, intentFilter);
        //蓝牙适配器
        BluetoothManager bmr = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bmr != null) bmAdapter = bmr.getAdapter();
        //本地连接过的设备信息 自动连接
        findLocaleConnectedDevice();
        //开始初始化数据
        presenter = new MyBandPresenter(this);
        presenter.attach(this);
        // onRefresh passes this bean to the presenter, and onLoaded copies server data into this
        // same instance, so it must exist before the first refresh.
        basicDataBean = new BandBasicDataBean().reset();
    }

    /**
     * Long-lived holder of the main data shown in the list; reset() gives its starting values.
     */
    private BandBasicDataBean basicDataBean;

    /*===========================================================
     * [生命周期回调]
     * ===========================================================*/
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after a single re-check, so later resumes do not show the dialog
        // again.
        if (requestAccessNotifications) {
            notificationGainEnable();
            requestAccessNotifications = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("sunpig.action_ble_sub_state");
        registerReceiver(subStateReceiver, filter);
        // State broadcasts are missed while stopped, so the tip follows the shared flags here.
        bleStateChanged(GzConfig.instance().bleGattState, GzConfig.instance().bleEnable, false);
    }

    @Override
    protected void onStop() {
        // Unregisters the receiver added in onStart, keeping registration paired with the visible
        // lifetime.
        unregisterReceiver(subStateReceiver);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is opened with 4600, so only that code is handled and the result
        // code picks the action.
        if (requestCode == 4600) {
            // 4601 sends the user on to band type selection.
            if (resultCode == 4601) {
                //跳转设备选择页
                startActivity(new Intent(this, BandTypeSelectActivity.class));
            }
            if (resultCode == 4602) {
                //刷新主数据
                presenter.bandMainData();
            }
            // 4603 reloads the main data just as 4602 does.
            if (resultCode == 4603) {
                presenter.bandMainData();
            }
            // 4604 closes this screen.
            if (resultCode == 4604) {
                finish();
            }
        }
    }

    /*===========================================================
     * [下拉刷新]
     * ===========================================================*/
    @Override
    public void onRefresh() {
        // Reached by pulling down and by ambRefreshLayout.refresh() in the connect receiver;
        // onLoaded and onLoadFailed both end the refresh animation.
        presenter.loadData(indexAdpater, basicDataBean);
    }

    /**
     * Left empty because loading more is switched off in init.
     */
    @Override
    public void onLoadMore() {
    }

    /*===========================================================
     * [IBandIndexView]
     * ===========================================================*/
    @Override
    public void onLoadFailed() {
        ambRefreshLayout.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoaded(Response<String> data) {
        ambRefreshLayout.refreshComplete();
        // The data.body() string is parsed as JSON; status 0 means success, anything else shows the
        // returned msg.
        BandBasicDataBean bbd = new Gson().fromJson(data.body(), BandBasicDataBean.class);
        if (bbd.status == 0) {
            // The step target from the server is also stored in preferences under this key, so
            // other code can read it without a new request.
            GzSpUtil.instance().putInt("sunpig_sp_band_step_target", bbd.getTarget());
            // copyMainOf fills the shared basicDataBean rather than replacing it, so the object
            // already handed to loadData stays current.
            basicDataBean.copyMainOf(bbd);
            presenter.setUpData(indexAdpater, basicDataBean, false);
        } else GzToastTool.instance(this).show(bbd.msg);
    }

    @Override
    public void onHistoryUploaded(Response<String> data, BandSevenHistoryDataBean item) {
        // A missing response or body is ignored without logging, and nothing is stored.
        if (data != null && data.body() != null) {
            BaseRespose br = new Gson().fromJson(data.body(), BaseRespose.class);
            // Status 0 and -1 both build a record; any other status is only logged with the server
            // message.
            if (br.status == 0 || br.status == -1) {
                //日期 yyyy-MM-dd
                String date = item.year + "-"
                        + (item.month < 10 ? "0" + item.month : item.month) + "-"
                        + (item.dayOfMonth < 10 ? "0" + item.dayOfMonth : item.dayOfMonth);
                // The record pairs that day with the current user id to mark the day's history as
                // handled.
                BandDataUpRecordBean up = new BandDataUpRecordBean(date, GzSpUtil.instance().userId());
                //存入数据库
                try {
                    // Status -1 counts as done only when the message contains the server's "null
                    // or 0 input" text; any other -1 is logged and not saved.
                    if (br.status == 0 || (br.status == -1 && br.msg != null && br.msg.contains("传入为null或者0"))) {
                        // saveOrUpdate writes the record again if it already exists, so a repeated
                        // upload of the same day does not fail here.
                        GzDb.instance().db().saveOrUpdate(up);
                        GzLog.e(TAG, "onHistoryUploaded: 手环  历史数据  上传结果   存入数据库\n");
                    } else GzLog.e(TAG, "onHistoryUploaded: 历史数据上传结果存入数据库失败");
                } catch (DbException dbe) {
                    // A database error is logged and swallowed, and the caller gets no sign of it.
                    GzLog.e(TAG, "onHistoryUploaded: 历史数据上传结果存入数据库失败\n" + dbe.getMessage());
                }
            } else GzLog.e(TAG, "onHistoryUploaded: 历史数据上传失败\n" + br.msg);
        }
    }

    /**
     * 连接设备
     */
    private void deviceConnect(BandDeviceListBean band) {
        // Connection needs an adapter with Bluetooth switched on; otherwise only a toast is shown
        // and no callback runs.
        if (bmAdapter != null && bmAdapter.isEnabled()) {
            GzLog.e(TAG, "deviceConnect: 连接设备\n" + band.device + "   band.type=" + band.bandProduct);
            //手环类型
            SunpigBandController.instance().initBandType(band.bandProduct);
            //发起连接
            BluetoothDevice device = bmAdapter.getRemoteDevice(band.device);
            // Cancelled in both callbacks, so the dialog closes whether the connection succeeds or
            // fails.
            loadingDialog.start();
            SunpigBandController.instance().connectDevice(device, new BandConnectCallback() {
                @Override
                public void onConnectOk(BluetoothDevice device) {
                    loadingDialog.cancel();
                    stateTip(false, "");
                    notificationGainEnable();
                    SunpigBandController.instance().checkDeviceInList(device);
                    // The broadcast carries the device under "connected_band"; this screen's own
                    // receiver reads it to set connectedDevice and start the data refresh.
                    sendBroadcast(new Intent(SunpigBandController.instance().ACTION_CONNECTED).putExtra("connected_band", device));
                }

                @Override
                public void onFailed() {
                    loadingDialog.cancel();
                    // On failure the tip returns, and tapping it opens band type selection.
                    stateTip(true, resString(R.string.band_index_tip));
                    GzToastTool.instance(MyBandActivity.this).show("连接失败");
                }
            });
        } else GzToastTool.instance(this).show("蓝牙未开启");
    }

    //查询 本地连接过的设备
    private void findLocaleConnectedDevice() {
        DbManager db = GzDb.instance().db();
        try {
            List<BandDeviceListBean> list = db.findAll(BandDeviceListBean.class);
            // With no saved device the user must choose a band; the "first" flag marks this as the
            // opening selection.
            if (list == null || list.isEmpty()) {
                //需要选择设备 连接
                stateTip(true, resString(R.string.band_index_tip));
                startActivityForResult(
                        new Intent(this, BandTypeSelectActivity.class)
                                .putExtra("band_type_select_is_first", true),
                        4600
                );
            } else {
                //直接连接
                deviceConnect(list.get(0));
            }
        } catch (DbException e) {
            // A database failure leaves the screen unconnected with the tip showing, the same as
            // having no device.
            stateTip(true, resString(R.string.band_index_tip));
            GzLog.e(TAG, "findLocaleConnectedDevice: 查询数据库失败\n" + e.getMessage());
        }
    }

    /*===========================================================
     * [通知信息 权限]
     * ===========================================================*/
    private void notificationGainEnable() {
        // Returns early when the controller singleton does not exist yet.
        if (SunpigBandController.instance() == null) return;
        boolean selfBand = SunpigBandController.instance().getType() == SunpigBandType.YLBAND;
        // Only YLBAND bands use phone notifications; for other types nothing happens.
        if (selfBand) {
            GzLog.e(TAG, "notificationGainEnable: 原雷二代手环  开启通知监听服务");
            boolean accessEnable = SysUtils.isNotificationListenerEnable(this);
            if (accessEnable) {
                // With listener access already granted, the listener service is started and the
                // collector is kept running.
                startService(new Intent(this, BandNotifyMsgListener.class));
                SysUtils.ensureCollectorRunning(this);
            } else {
                // Without access the user is asked; "就不" only closes the dialog, and "现在开启" opens
                // the system listener settings and sets the flag checked in onResume.
                norDialog.msg(R.string.sunpig_tip_band_notify_enable)
                        .btnCancel("就不", null)
                        .btnOk("现在开启", (dialog, which) -> {
                            dialog.dismiss();
                            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                            requestAccessNotifications = true;
                        }).play();
            }
        }
    }

    /**
     * The text is set even when hiding, so stateTip(false, "") also clears the old message.
     */
    private void stateTip(boolean show, String content) {
        ambTipRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        ambTipTvContent.setText(content);
    }

    /*===========================================================
    * view click
    * ===========================================================*/
    @OnClick({R.id.layout_title_btn_back,
            R.id.layout_title_btn_right,
            R.id.amb_tip_tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                // Both the shared GATT flag and a device recorded from the connect broadcast are
                // needed, since the management screen is passed that device.
                if (!GzConfig.instance().bleGattState || connectedDevice == null) {
                    GzToastTool.instance(this).show("手环未连接");
                    break;
                }
                startActivityForResult(
                        new Intent(this, BandDeviceManagerActivity.class)
                                .putExtra("sunpig.band_connected", connectedDevice),
                        4600);
                break;
            case R.id.amb_tip_tv_content:
                // Opened without the "first" flag, unlike the selection started when no device is
                // stored.
                startActivityForResult(
                        new Intent(this, BandTypeSelectActivity.class),
                        4600
                );
                break;
        }
    }

    /*===========================================================
     * [广播接收]
     * ===========================================================*/
    BroadcastReceiver indexReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast with no action is ignored; the three checks below are separate ifs, each
            // testing the same action string.
            if (!TextUtils.isEmpty(action)) {
                GzLog.e(TAG, "onReceive: 手环首页 收到广播\n" + action);
                //设置目标
                if (action.equals(SunpigBandController.instance().ACTION_HOME_REFRESH)) {
                    // -1 marks a missing target, so only a real value changes the adapter's step
                    // target and redraws the list.
                    int target = intent.getIntExtra("band_index_target", -1);
                    if (target != -1) {
                        GzLog.e(TAG, "onReceive: 手环首页 收到广播  设置目标\n");
                        indexAdpater.getBean().stepTarget = target;
                        indexAdpater.notifyDataSetChanged();
                    }
                }
                //连接成功
                if (action.equals(SunpigBandController.instance().ACTION_CONNECTED)) {
                    // The adapter layout follows the product type set in the controller by
                    // deviceConnect.
                    int product = SunpigBandController.instance().getType().type();
                    indexAdpater.setMode(product);
                    notificationGainEnable();
                    stateTip(false, "");
                    BluetoothDevice connectedBand = intent.getParcelableExtra("connected_band");
                    connectedDevice = connectedBand;
                    GzLog.e(TAG, "onReceive: 手环首页 收到广播 [手环已连接]  开始刷新数据  " + product + "   " + connectedBand.getAddress());
                    // Starts the pull-to-refresh animation, which leads to onRefresh and a fresh
                    // data load for the newly connected band.
                    ambRefreshLayout.refresh();
                }
                //断连
                if (action.equals(SunpigBandController.instance().ACTION_DISCONNECT)) {
                    // Drops the presenter's in-flight request so a late reply does not update the
                    // screen after the band is gone.
                    if (presenter != null && presenter.getDisposable() != null)
                        presenter.getDisposable().dispose();
                    stateTip(true, MyBandActivity.this.resString(R.string.band_index_tip));
                }
            }
        }
    };
}
