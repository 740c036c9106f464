/*
 * Shows the bound band's model, MAC address and battery level, and offers find-band, settings,
 * upgrade and unbind actions. init wires the views and stops with a toast when GzConfig reports
 * Bluetooth as neither enabled nor connected. Otherwise it reads the connected BluetoothDevice
 * from the intent and calls loadBasicData. loadBasicData fills in the type and a 0% placeholder,
 * then a short Rx interval calls funcNeed2Run, which requests the battery level and redraws the
 * status text through convertBatteryLevel. Clicks route through onViewClicked, and the unbind path
 * clears the shared connection flag, broadcasts the disconnect and returns result 4601 to the
 * caller.
 */
package cn.welviren.club.ui.my.band.bind;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.SunpigBandType;
import cn.welviren.club.ui.my.band.callback.BandBatteryDataCallback;
import cn.welviren.club.ui.my.band.remind.BandSettingsActivity;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.utils.GzImgVerticalCenterSpan;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.refresh.GzPullToRefresh;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 手环设备管理
 */
public class BandDeviceManagerActivity extends BaseBandActivity {

    private static final String TAG = "BandDeviceManagerActivi";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.abdm_refresh_layout)
    GzPullToRefresh abdmRefreshLayout;
    @BindView(R.id.abdm_btn_unbind)
    TextView abdmBtnUnbind;
    @BindView(R.id.abdm_unbind_root)
    FrameLayout abdmUnbindRoot;
    @BindView(R.id.abdm_iv_band_avatar)
    ImageView abdmIvBandAvatar;
    @BindView(R.id.abdm_tv_type_name)
    TextView abdmTvTypeName;
    @BindView(R.id.abdm_tv_band_state)
    TextView abdmTvBandState;
    @BindView(R.id.abdm_btn_find_band)
    LinearLayout abdmBtnFindBand;
    @BindView(R.id.abdm_btn_band_settings)
    LinearLayout abdmBtnBandSettings;
    @BindView(R.id.abdm_tv_fireware_version)
    TextView abdmTvFirewareVersion;
    @BindView(R.id.abdm_btn_air_upgrade)
    LinearLayout abdmBtnAirUpgrade;

    /**
     * Read from the "sunpig.band_connected" extra; convertBatteryLevel dereferences it, so it must
     * be set before any status text is built.
     */
    private BluetoothDevice connectedDevice;
    /**
     * Handle to the battery-read timer, disposed in destroy so no tick reaches a finished
     * activity.
     */
    private Disposable disposable;
    private GzLoadingDialog loadingDialog;
    private GzNorDialog norDialog;
    /**
     * Battery icon whose level is set to the percentage each time the status text is rebuilt.
     */
    private LevelListDrawable levelDrawable;

    @Override
    public int layoutResId() {
        return R.layout.activity_band_device_manager;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("手环管理");
        abdmRefreshLayout.disableLoadMore();
        abdmRefreshLayout.disableRefresh();

        // Returning here skips creating the dialogs and the device, so the later click handlers
        // either re-check bleGattState or attach the dialogs themselves.
        if (!GzConfig.instance().bleEnable && !GzConfig.instance().bleGattState) {
            GzToastTool.instance(this).show("手环未连接!");
            return;
        }

        connectedDevice = getIntent().getParcelableExtra("sunpig.band_connected");
        loadingDialog = GzLoadingDialog.attach(this);
        norDialog = GzNorDialog.attach(this);
        // A drawable placed inside a span is drawn at its bounds, which start empty, so they are
        // set to the drawable's minimum size.
        levelDrawable = (LevelListDrawable) getResources().getDrawable(R.drawable.level_band_battery);
        if (levelDrawable != null)
            levelDrawable.setBounds(0, 0, levelDrawable.getMinimumWidth(), levelDrawable.getMinimumHeight());


        loadBasicData();
    }

    private void loadBasicData() {
        SunpigBandType bandType = SunpigBandController.instance().getType();
        abdmTvTypeName.setText(bandType.typeName());
        // Shows 0% until the first battery read arrives.
        abdmTvBandState.setText(convertBatteryLevel(0));
        if (bandType == SunpigBandType.YLBAND) {
            abdmIvBandAvatar.setImageResource(R.mipmap.cover_band_ylband_white);
        } else if (bandType == SunpigBandType.FENVETIX_B3) {
            abdmIvBandAvatar.setImageResource(R.mipmap.cover_band_lakalab3_white);
        }
        // interval(0, 1200 ms).take(2) emits 0 at once and 1 after 1.2 s, then completes;
        // observeOn delivers the ticks on the main thread so funcNeed2Run may touch views.
        disposable = Observable.interval(0L, 1200, TimeUnit.MILLISECONDS)
                .take(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> funcNeed2Run(it.intValue()));
    }

    /**
     * 转换电池电量
     *
     * @return 带电量图标的设备信息文本
     */
    SpannableString convertBatteryLevel(int leftPower) {
        // Builds three lines; with leftPower 80 the last line is the label, five spaces and "80%",
        // the doubled % being the format escape for a literal percent sign.
        String origin = String.format(Locale.CHINESE, "型号: %s\nMAC: %s\n剩余电量     %d%%", connectedDevice.getName(), connectedDevice.getAddress(), leftPower);
        SpannableString levelSpan = new SpannableString(origin);
        // indexOf finds the label start p; p+4 is the first of the five spaces and p+6 the third,
        // so the icon replaces one space and leaves two spaces on each side.
        int drawableStartLocation = origin.indexOf("剩余电量 ") + 6;
        if (levelDrawable != null) {
            // A level list draws the item whose level range contains this value, so the percentage
            // picks the matching battery image.
            levelDrawable.setLevel(leftPower);
            levelSpan.setSpan(
                    new GzImgVerticalCenterSpan(levelDrawable),
                    drawableStartLocation, drawableStartLocation + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Both spans run from the icon to the end of the text, so the icon, spacing and percentage
        // are shrunk to 80% and tinted green while the model and MAC lines keep the default style.
        levelSpan.setSpan(new RelativeSizeSpan(0.8f), drawableStartLocation, origin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        levelSpan.setSpan(new ForegroundColorSpan(0xFF8BB92B), drawableStartLocation, origin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return levelSpan;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (disposable != null) disposable.dispose();
    }

    /**
     * Only tick 0 triggers a read, so the battery is requested once right away and the second tick
     * at 1.2 s does nothing.
     */
    void funcNeed2Run(int i) {
        if (i == 0) {
            SunpigBandController.instance().battery(new BandBatteryDataCallback() {
                @Override
                public void onFailed() {
                    GzLog.e(TAG, "onSuccess: 读取电量 失败");
                    GzToastTool.instance(BandDeviceManagerActivity.this).show("读取电量失败");
                }

                @Override
                public void onSuccessRead(int level) {
                    GzLog.e(TAG, "onSuccess: 读取电量 " + level);
                    // Rebuilds the whole spannable with the reported level rather than editing the
                    // old one.
                    abdmTvBandState.setText(convertBatteryLevel(level));
                }
            });
        }
    }

    @OnClick({R.id.layout_title_btn_back, R.id.abdm_btn_air_upgrade, R.id.abdm_btn_band_settings, R.id.abdm_btn_find_band, R.id.abdm_btn_unbind})
    public void onViewClicked(View view) {
        // Back is handled before the switch so it works even when init returned early.
        if (view.getId() == R.id.layout_title_btn_back) {
            finish();
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.abdm_btn_air_upgrade:
                // When bleGattState is true, init did not return early, so loadingDialog is
                // already attached for the find-band branch below.
                if (!GzConfig.instance().bleGattState) {
                    GzToastTool.instance(this).show("手环未连接!");
                    return;
                }
                GzToastTool.instance(this).show("此版本暂不支持");
                break;
            case R.id.abdm_btn_band_settings:
                if (!GzConfig.instance().bleGattState) {
                    GzToastTool.instance(this).show("手环未连接!");
                    return;
                }
                intent = new Intent(this, BandSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.abdm_btn_find_band:
                if (!GzConfig.instance().bleGattState) {
                    GzToastTool.instance(this).show("手环未连接!");
                    return;
                }
                loadingDialog.start();
                loadingDialog.setMessage("操作中...");
                // The loading dialog closes itself after 1.2 s whatever the band does, since
                // findBand is given no callback.
                loadingDialog.cancel(1200L);
                SunpigBandController.instance().findBand(null);
                break;
            case R.id.abdm_btn_unbind:
                // The dialogs are attached here if missing because init may have returned before
                // creating them.
                if (norDialog == null) norDialog = GzNorDialog.attach(this);
                if (loadingDialog == null) loadingDialog = GzLoadingDialog.attach(this);
                norDialog.msg("确定要解除绑定吗?")
                        .btnCancel("手滑了", null)
                        .btnOk("确定", (dialog, btnTag) -> {
                            dialog.dismiss();
                            loadingDialog.setMessage("操作中...");
                            loadingDialog.cancel(2_000);
                            // Disconnect runs before unbind; clearing bleGattState then makes the
                            // other buttons' guards reject, and the broadcast lets other
                            // components react to the loss.
                            SunpigBandController.instance().disconnect();
                            SunpigBandController.instance().unbindDevice();
                            GzConfig.instance().bleGattState = false;
                            sendBroadcast(new Intent("sunpig.action_band_disconnect"));
                            abdmTvBandState.setText("手环未连接");
                            abdmUnbindRoot.setVisibility(View.GONE);
                            // 4601 tells the launching activity that the band was unbound.
                            setResult(4601);
                            finish();
                        })
                        .play();
                break;
        }
    }
}
