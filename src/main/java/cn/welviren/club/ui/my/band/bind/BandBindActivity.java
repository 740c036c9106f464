/*
 * Lets the user find a band of the type given in the intent and connect to it. init reads that
 * type and closes the screen if it is missing. It then sets up the adapter over scanList, fetches
 * the LE scanner and fills the list with bands saved in the database under a header row. The
 * search button runs permission and location checks and starts a 15-second scan whose filtered
 * results append to the same list under a second header. A second tap, onStop, a scan failure or
 * Bluetooth going off ends the scan through stop(). Tapping a band row connects through
 * SunpigBandController; on success the row is saved, the device is broadcast and the screen
 * closes.
 */
package cn.welviren.club.ui.my.band.bind;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.band.BandBindDeviceAdapter;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.callback.BandConnectCallback;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.x_rv.progressindicator.AVLoadingIndicatorView;

import org.xutils.ex.DbException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(21)
public class BandBindActivity extends BaseBandActivity implements BandBindDeviceAdapter.IClickItemListener
{
    private static final String TAG = "BandBindActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abb_load_iv)
    AVLoadingIndicatorView abbLoadIv;
    @BindView(R.id.abb_iv_scan_cover)
    ImageView abbIvScanCover;
    @BindView(R.id.abb_tv_scan_device)
    TextView abbBtnScanDevice;
    @BindView(R.id.adm_btn_search_device)
    LinearLayout admBtnSearchDevice;
    @BindView(R.id.abb_scan_device_list)
    RecyclerView abbScanDeviceList;
    @BindView(R.id.abb_btn_unbind)
    TextView abbBtnUnbind;

    private BandBindDeviceAdapter adapter;
    /**
     * Same instance the adapter renders. Rows are either headers (itemShowType 1) or devices (0);
     * bindType 0 marks saved bands and 1 scanned ones. Copy-on-write iteration works on a
     * snapshot, so appends never disturb a loop already running.
     */
    private List<BandDeviceListBean> scanList = new CopyOnWriteArrayList<>();
    private BluetoothAdapter bmAdapter;
    private BluetoothLeScanner leScanner;
    /**
     * True from startScan until stop(). startScanDevice uses it to turn a second tap into stop,
     * and stop() uses it to skip stopScan when no scan runs.
     */
    private boolean isScaning = false;
    /**
     * Type 0 selects the "Sunpig" name prefix and 1 selects "Fenvetix". Any other value leaves the
     * prefix empty, so every named device passes.
     */
    private int bandSelectedType;
    /**
     * A single Runnable instance, so removeCallbacks finds the same object that postDelayed
     * queued.
     */
    private final Runnable stopRunnable = this::stop;


    private GzLoadingDialog loadingDialog;

    private GzNorDialog norDialog;


    /**
     * Adds a header row with bindType 0, then each saved band as a device row. A stored state is
     * reset to 0 unless GzConfig reports both Bluetooth and GATT up, so a stale connected state is
     * not shown. With no rows or a database error the list stays empty. The unbind button is
     * hidden either way.
     */
    private void findLocaleBindDevice()
    {
        try {
            List<BandDeviceListBean> bindBands =
                    GzDb.instance().db().findAll(BandDeviceListBean.class);
            if (bindBands != null && !bindBands.isEmpty())
            {
                BandDeviceListBean sh = new BandDeviceListBean();
                sh.itemShowType = 1;
                sh.deviceName = "已绑定设备";
                sh.bindType = 0;
                scanList.add(sh);
                for (BandDeviceListBean bb : bindBands)
                {
                    GzLog.e(TAG, "findBindedDevice: " +
                            "设备列表" +
                            "\nname   = " + bb.deviceName +
                            "\naddr   = " + bb.device +
                            "\nstate  = " + bb.state
                    );
                    bb.bindType = 0;
                    bb.itemShowType = 0;
                    if (!GzConfig.instance().bleEnable || !GzConfig.instance().bleGattState)
                        bb.state = 0;
                    // Overwritten with this screen's product type, whatever the row held when
                    // saved.
                    bb.bandProduct = bandSelectedType;
                    scanList.add(bb);
                }
            }

        } catch (DbException e) {
            GzLog.e(TAG, "findBindedDevice: 查询设备列表异常\n" + e.getMessage());
        }
        abbBtnUnbind.setVisibility(View.GONE);
    }


    /**
     * Either the adapter or the scanner may stay null here; startScanDevice fetches them again
     * before scanning.
     */
    private void initScan()
    {
        BluetoothManager bm = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bm != null) bmAdapter = bm.getAdapter();

        if (null != bmAdapter)
            leScanner = bmAdapter.getBluetoothLeScanner();
    }

    /**
     * Each check returns early when it fails. The order is: Bluetooth on, location permission on
     * Android 6+, location services on Android 7.0 (API 24) only, then the scanner. Only after all
     * pass does the tap toggle: start when idle, stop when scanning.
     */
    private void startScanDevice()
    {
        boolean btEnable = bmAdapter != null && bmAdapter.isEnabled();
        boolean hasPermission = PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_BLE_LOC);
        boolean isOpenGps = SysUtils.checkGpsOpen(this);

        if (!btEnable)
        {
            GzToastTool.instance(this).show("蓝牙未开启");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission)
        {
            norDialog.msg("需要您授权蓝牙权限才能继续使用")
                    .btnCancel("取消", null)
                    .btnOk("现在授权", (dialog, view) -> {
                        dialog.dismiss();
                        PermissionUtil.requestPermissions(this, GzConfig.PERMISSION_REQ_$_BLE_LOC);
                    })
                    .play();
            return;
        }

        if (!isOpenGps && Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            norDialog.msg("应用程序必须启用位置信息才能使用蓝牙低功耗(BLE)")
                    .btnCancel("取消", null)
                    .btnOk("现在授权", (dialog, view) -> {
                        dialog.dismiss();
                        SysUtils.gpsInSettings(this);
                    })
                    .play();
            return;
        }

        // getBluetoothLeScanner returns null while Bluetooth is off. A screen opened with
        // Bluetooth off therefore gets its scanner here, once the user has turned Bluetooth on.
        if (null == leScanner)
        {
            if (null == bmAdapter)
            {
                BluetoothManager bm = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (bm != null) bmAdapter = bm.getAdapter();
            }
            if (null != bmAdapter) leScanner = bmAdapter.getBluetoothLeScanner();
        }

        if (null == leScanner)
        {
            GzToastTool.instance(this).show("异常");
            return;
        }

        if (!isScaning)
        {
            GzLog.e(TAG, "startScanDevice: 手环  开始扫描\n");
            // stop() leaves this callback queued, so a timer left by an earlier scan is removed
            // first and can't end this one early.
            handler.removeCallbacks(stopRunnable);
            // Caps the scan at 15000 ms; when the timer fires, stop() ends the scan and resets the
            // button.
            handler.postDelayed(stopRunnable, 15000);
            isScaning = true;
            toggleLoadingState(true);
            leScanner.startScan(scl);

        } else
        {
            stop();
        }
    }


    /**
     * The cover image stays visible in both states; only the spinner and the button text change.
     */
    private void toggleLoadingState(boolean isLoading)
    {
        abbLoadIv.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        abbIvScanCover.setVisibility(View.VISIBLE);
        abbBtnScanDevice.setText(isLoading ? "停止搜索设备" : "点击搜索设备");
    }


    /**
     * A result is kept only if it has an address and a name starting with the type's prefix, and
     * its address is not already in scanList. The address check also drops bands already listed
     * from the database. For type 1, "Fenvetix-B3" passes and "Sunpig01" is dropped. The first
     * kept result also adds the scanned-devices header (bindType 1).
     */
    private ScanCallback scl = new ScanCallback()
    {
        @Override
        public void onScanResult(int callbackType, ScanResult result)
        {
            super.onScanResult(callbackType, result);
            GzLog.e(TAG, "onScanResult: 搜索手环 结果\n" + callbackType + "   " + result.toString());
            BluetoothDevice ble = result.getDevice();

            String namePre = "";
            String name = ble.getName();
            if (bandSelectedType == 0) namePre = "Sunpig";
            else if (bandSelectedType == 1) namePre = "Fenvetix";

            if (ble.getAddress() == null || name == null || !name.startsWith(namePre) || hashCompare(ble.getAddress()))
                return;

            if (!checkHaveBindTitle())
            {
                BandDeviceListBean sh = new BandDeviceListBean();
                sh.deviceName = "已搜索设备";
                sh.itemShowType = 1;
                sh.bindType = 1;
                scanList.add(sh);
            }

            BandDeviceListBean bl = new BandDeviceListBean(ble.getAddress(), name, 0);
            bl.itemShowType = 0;
            bl.bindType = 1;
            bl.bandProduct = bandSelectedType;
            scanList.add(bl);

            // Refreshes the whole list because one result can add two rows, the header and the
            // device.
            if (adapter != null) adapter.notifyDataSetChanged();
        }


        @Override
        public void onScanFailed(int errorCode)
        {
            GzLog.e(TAG, "onScanFailed: ble搜索失败\n" + errorCode);
            super.onScanFailed(errorCode);
            GzToastTool.instance(BandBindActivity.this).show("搜索失败 -> " + errorCode);
            stop();
        }
    };


    /**
     * Runs after the base receiver has stored the flags in GzConfig. Bluetooth off ends any scan.
     * Losing Bluetooth or GATT sets every row, headers included, to state 0, so no row shows as
     * connected.
     */
    @Override
    public void bleStateChanged(boolean gattState, boolean btState, boolean gpsState)
    {
        if (!btState) stop();

        if (!gattState || !btState)
        {
            if (scanList != null && !scanList.isEmpty())
            {
                for (BandDeviceListBean bl : scanList)
                    bl.state = 0;
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }
    }

    /*判断是否添加已搜索设备标题*/
    boolean checkHaveBindTitle()
    {
        // Looks only for the scanned-devices header, a row with bindType 1 and itemShowType 1. The
        // saved-devices header has bindType 0 and does not count.
        for (BandDeviceListBean bb : scanList)
        {
            if (bb.bindType == 1 & bb.itemShowType == 1)
                return true;
        }
        return false;
    }

    /*判断扫描到的新手环是否已存在列表中*/
    boolean hashCompare(String addr)
    {
        // One pass over every row, comparing the address with each row's device. An empty list
        // means nothing is listed yet.
        if (scanList.isEmpty()) return false;
        boolean ss = false;
        for (BandDeviceListBean bb : scanList)
        {
            if (addr.equals(bb.getDevice()))
            {
                ss = true;
                break;
            }
        }
        return ss;
    }


    @Override
    public int layoutResId() {
        return R.layout.activity_band_bind;
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);

        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("绑定手环");

        abbScanDeviceList.setLayoutManager(new LinearLayoutManager(this));
        abbScanDeviceList.setHasFixedSize(true);
        abbLoadIv.setIndicatorId(28);

        // -1 is the default when the caller sent no type. The screen then closes before the
        // adapter, dialogs or scanner are created.
        bandSelectedType = getIntent().getIntExtra("band_selected_type", -1);
        if (bandSelectedType == -1) {
            GzToastTool.instance(this).show("数据异常 请重试!");
            finish();
            return;
        }
        GzLog.e(TAG, "init: 手环类型\n" + bandSelectedType);

        // The adapter holds the same scanList instance, so later appends need only
        // notifyDataSetChanged.
        adapter = new BandBindDeviceAdapter(this, scanList);
        adapter.addOnClickItemListener(this);
        abbScanDeviceList.setAdapter(adapter);

        loadingDialog = GzLoadingDialog.attach(this);
        loadingDialog.cancelable(true);
        norDialog = GzNorDialog.attach(this);

        initScan();
        findLocaleBindDevice();
    }

    @Override
    public void onItemClick(BandBindDeviceAdapter.VhList holder, BandDeviceListBean bean, int position) {
        // While the adapter reports a bound band in the list, a second connect is refused. The
        // dialog offers to unbind through the controller instead.
        if (adapter.checkBindedInList())
        {
            GzToastTool.instance(this).show("已有设备连接, 请先解绑");
            norDialog.msg("已有设备连接, 请先解绑")
                    .btnCancel("不了", null)
                    .btnOk("解绑", (dialog, view) -> {
                        dialog.dismiss();
                        SunpigBandController.instance().unbindDevice();
                    })
                    .play();
            return;
        }

        // State 1 means connected; any other state starts a connect. The scan is stopped first,
        // and the controller gets the band type before connecting.
        if (bean.state != 1)    //连接手环
        {
            stop();
            SunpigBandController.instance().initBandType(bandSelectedType);
            loadingDialog.setMessage(resString(R.string.band_connecting));
            loadingDialog.start();
            // Rebuilds a BluetoothDevice from the address string stored in the row.
            BluetoothDevice device = bmAdapter.getRemoteDevice(bean.getDevice());
            SunpigBandController.instance().connectDevice(device, new BandConnectCallback()
            {
                @Override
                public void onConnectOk(BluetoothDevice device)
                {
                    // The row is inserted or updated so it appears among saved bands next time. A
                    // database failure is only logged and the connect still counts as done.
                    try {
                        GzDb.instance().db().saveOrUpdate(bean);
                        GzLog.e(TAG, "onConnectOk: 添加已连接设备到数据库");
                    } catch (DbException e) {
                        GzLog.e(TAG, "onConnectOk: 添加已连接设备到数据库失败\n" + e.getMessage());
                    }

                    GzToastTool.instance(BandBindActivity.this).show("连接成功");
                    ActsUtils.instance().exitActAfterConnectBand();

                    SunpigBandController.instance().checkDeviceInList(device);
                    // The connected device goes out as a Parcelable extra under "connected_band"
                    // for receivers of this action.
                    sendBroadcast(
                            new Intent("sunpig.action_band_connected")
                                    .putExtra("connected_band", device)
                    );

                    loadingDialog.cancel();
                    finish();
                }

                @Override
                public void onFailed()
                {
                    // On failure only the dialog closes. The scan stays stopped and the list is
                    // unchanged, so the user can tap again.
                    loadingDialog.cancel();
                    GzToastTool.instance(BandBindActivity.this).show("连接失败 请重试");
                }
            });

        } else
            GzToastTool.instance(this).show("该设备已连接");
    }

    @Override
    protected void onStop() {
        // Ends a running scan once the screen is no longer visible, instead of leaving it running
        // until the 15 s timer.
        stop();
        super.onStop();
    }

    @OnClick({R.id.layout_title_btn_back, R.id.adm_btn_search_device})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;

            case R.id.adm_btn_search_device:
                startScanDevice();
                break;
        }
    }

    /**
     * Always resets the spinner and the button text. stopScan runs only when a scan is marked
     * running and the adapter is still on, because stopScan throws while Bluetooth is off.
     * isScaning is cleared in every case.
     */
    public void stop()
    {
        GzLog.e(TAG, "stop: 手环  停止扫描\n");
        toggleLoadingState(false);
        if (leScanner != null && isScaning && bmAdapter != null && bmAdapter.isEnabled())
            leScanner.stopScan(scl);
        isScaning = false;
    }
}
