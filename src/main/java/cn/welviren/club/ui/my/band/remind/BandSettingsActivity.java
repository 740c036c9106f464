/*
 * Shows the band settings screen with a raise-to-wake switch, an entry to the reminder screen and
 * a daily step target. init builds the step wheel and hides the reminder entry and the raise-hand
 * row for FENVETIX_B3 bands. It then reads the step target from the band and, only when connected,
 * the raise-hand state. The step target passes through GzSpUtil: a band read or a server save
 * stores it under "sunpig_sp_band_step_target", then setTarget shows the stored value and writes
 * it to the band. A wheel choice goes through BandSettingsModel first, and only a usable response
 * updates the stored value and broadcasts a home refresh.
 */
package cn.welviren.club.ui.my.band.remind;

import android.content.Intent;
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
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.SunpigBandType;
import cn.welviren.club.ui.my.band.callback.BandRaiseHandStateCallback;
import cn.welviren.club.ui.my.band.callback.BandSportTargetReadCallback;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.Pw4CharWheel;
import cn.welviren.club.widget.SwitchButton4iOS;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @ClassName BandSettingsActivity
 * @Desc Band - 设置界面
 */
public class BandSettingsActivity extends BaseBandActivity implements Pw4CharWheel.ICharsSelectedOkListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;//左边按钮
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;//标题
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abs_switch_button)
    SwitchButton4iOS absSwitchButton;//抬手亮屏
    @BindView(R.id.abs_btn_band_remind)
    LinearLayout absBtnBandRemind;//提醒
    @BindView(R.id.abs_btn_step_target)
    TextView absBtnStepTarget;//步数
    @BindView(R.id.abs_switch_button_root)
    LinearLayout absSwitchButtonRoot;

    private static final String TAG = "BandSettingsActivity";

    private GzLoadingDialog loadingDialog;
    private BandSettingsModel model;

    private Pw4CharWheel charWheel;

    @Override
    public int layoutResId() {
        return R.layout.activity_band_settings;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("手环设置");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // The switch starts disabled when disconnected; a successful raise-hand read enables it
        // again.
        absSwitchButton.setEnabled(GzConfig.instance().bleGattState);
        GzLog.e(TAG, "init: switch button isenable\n" + absSwitchButton.isEnabled());

        model = new BandSettingsModel();

        loadingDialog = GzLoadingDialog.attach(this);

        initStepsTargetWheel();

        // FENVETIX_B3 bands get neither the remind entry nor the raise-hand row.
        if (SunpigBandController.instance().getType() == SunpigBandType.FENVETIX_B3) {
            absBtnBandRemind.setVisibility(View.GONE);
            absSwitchButtonRoot.setVisibility(View.GONE);
        }

        //读设置
        targetRead();
        initRaiseHand();
    }

    //读取抬手亮屏
    private void initRaiseHand() {
        if (!GzConfig.instance().bleGattState) {
            //未连接设备
            return;
        }
        SunpigBandController.instance().handRaiseState(new BandRaiseHandStateCallback() {
            @Override
            public void onSuccess(boolean enable) {
                //更新开关状态
                GzLog.e(TAG, "onSuccess: 读取抬手亮屏\n" + enable);
                // It is enabled here as well, since a read proves the band answered.
                absSwitchButton.setEnabled(true);
                absSwitchButton.setChecked(enable);
            }

            // A failed read leaves the switch as init set it, enabled and unchecked.
            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 初始化步数选择器
     */
    private void initStepsTargetWheel() {
        charWheel = new Pw4CharWheel(this);
        charWheel.setTitle("设置目标步数");

        List<String> list = new ArrayList<>();
        // The loop builds 20 entries from 1000 to 20000 steps. The entry for i == 9 is (9 + 1) *
        // 1000 = 10000 steps with "(推荐)" appended, and setPickerData(list, 9) preselects it.
        for (int i = 0; i < 20; i++) {
            list.add(String.format(Locale.getDefault(), "%d 步" +
                    ((i == 9) ? "(推荐)" : ""),//设置默认值为10000步
                    (i + 1) * 1000));
        }
        charWheel.setPickerData(list, 9);
        charWheel.setICharsSelectedOkListener(this);
    }

    //设置目标步数
    private void setTarget() {
        // A stored value of 0 shows an empty label, yet 0 is still written to the band below.
        int bandUserStepTarget = GzSpUtil.instance().bandUserStepTarget();
        GzLog.e(TAG, "setTarget: 读取本地步数目标\n" + bandUserStepTarget);

        if (bandUserStepTarget == 0) {
            absBtnStepTarget.setText("");
        } else {
            absBtnStepTarget.setText(String.format(Locale.getDefault(), "%d 步", bandUserStepTarget));
        }
        //下发配置
        SunpigBandController.instance().sportTargetWrite(bandUserStepTarget);
    }

    private void targetRead() {
        SunpigBandController.instance().sportTargetRead(new BandSportTargetReadCallback() {
            @Override
            public void onFailed() {
                // If the read fails, the locally stored target is shown and pushed to the band
                // instead.
                setTarget();
            }

            @Override
            public void onSuccess(int target) {
                GzLog.e(TAG, "onSuccess: 读取目标步数\n" + target);
                // -1 is not stored, so the earlier local value stays in effect.
                if (target != -1) {
                    GzSpUtil.instance().putInt("sunpig_sp_band_step_target", target);
                }
                setTarget();
            }
        });
    }

    @OnClick({
            R.id.layout_title_btn_back,
            R.id.abs_btn_step_target,
            R.id.abs_switch_button,
            R.id.abs_btn_band_remind
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;

            case R.id.abs_switch_button:
                //抬手亮屏
                boolean enable = absSwitchButton.isChecked();
                GzLog.e(TAG, "onViewClicked: 设置抬手亮屏\n" + enable);
                // When disconnected or on a fast double click, only the switch is reset and
                // nothing is written.
                if (!GzConfig.instance().bleGattState || SysUtils.isFastDoubleClick()) {
                    //未连接设备
                    absSwitchButton.setChecked(!enable);
                    return;
                }
                SunpigBandController.instance().handRaiseSet(!enable);
                break;

            case R.id.abs_btn_band_remind:
                //启动提醒
                Intent bandRemindIntent = new Intent(BandSettingsActivity.this, BandRemindSubActivity.class);
                startActivity(bandRemindIntent);
                break;

            case R.id.abs_btn_step_target:
                //步数目标选择
                charWheel.show(view);
                break;
        }
    }

    @Override
    public void onSelectedOk(String name, int index) {
        GzLog.e(TAG, "onSelectedOk: 选择步数目标\n" + name);
        // Every wheel entry contains "步"; anything without it is ignored and no dialog is shown.
        if (name.contains("步")) {
            loadingDialog.start();
            int end = name.indexOf("步");
            // The number is the text before "步", trimmed; for example "10000 步(推荐)" gives "10000"
            // and so 10000.
            final int target = Integer.parseInt(name.substring(0, end).trim());

            // The dialog started above is cancelled in onFinish, which runs whether the request
            // succeeds or fails.
            model.stepsTarget(target, new GzStringCallback() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    loadingDialog.cancel();
                }

                @Override
                public void onSuccess(Response<String> respData) {
                    super.onSuccess(respData);
                    // If the response is unusable, nothing is stored and the label keeps its old
                    // value.
                    if (!isDataAvailable()) {
                        //返回数据异常
                        return;
                    }
                    // The target is stored before setTarget so that setTarget shows it and writes
                    // it to the band, and the broadcast carries it as "band_index_target".
                    GzSpUtil.instance().putInt("sunpig_sp_band_step_target", target);
                    setTarget();
                    sendBroadcast(new Intent("sunpig.action_home_refresh_data")
                            .putExtra("band_index_target", target));
                }
            });
        }
    }

}
