/*
 * Shows the band reminder screen: switches for call and SMS alerts, entries that open the
 * alarm-clock and health reminder screens, and an app-reminder panel hosted as a fragment in
 * abrsRoot. init binds the views and makes this activity the listener of both switches. It then
 * reads the band's switch bean, but only when GzConfig flags a GATT connection. That bean is the
 * shared state: switch changes edit it and write it back through YLBandIOSubTool, and the
 * app-reminder fragment is built from it, so both need a successful read first. The back key and
 * eventCloseFm hide the fragment instead of removing it.
 */
package cn.welviren.club.ui.my.band.remind;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.band.BandSwitchBtnBean;
import cn.welviren.club.fragment.self.band.FmBandRemindApp;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.callback.BandReadCallback;
import cn.welviren.club.ui.my.band.tool.YLBandIOSubTool;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.SwitchButton4iOS;

/**
 * @ClassName BandRemindSubActivity
 * @Desc Band - 提醒二级页面；短信，电话，闹钟，健康，APP提醒
 */
public class BandRemindSubActivity extends BaseBandActivity implements SwitchButton4iOS.OnCheckedChangeListener, FmBandRemindApp.IFmBandRemindEventCallback {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;//左边按钮
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;//标题
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abrs_switch_button_call_phone)
    SwitchButton4iOS abrsSwitchButtonCallPhone;//来电开关
    @BindView(R.id.abrs_switch_button_sms)
    SwitchButton4iOS abrsSwitchButtonSms;//短信开关
    @BindView(R.id.abrs_btn_band_remind_alarm_clock)
    TextView abrsBtnBandRemindAlarmClock;//闹钟
    @BindView(R.id.abrs_btn_band_remind_healthy)
    TextView abrsBtnBandRemindHealthy;//健康
    @BindView(R.id.abrs_btn_band_remind_app)
    TextView abrsBtnBandRemindApp;//app
    @BindView(R.id.abrs_root)
    FrameLayout abrsRoot;//fragment容器

    /**
     * Set in init and used for every add, remove, show and hide of remindApp.
     */
    private FragmentManager fragmentManager;

    /**
     * Stays null until the read callback delivers it, so null means not connected or not read yet;
     * both click handlers check this before touching the band.
     */
    private BandSwitchBtnBean bean;

    private YLBandIOSubTool ioSubTool;

    /**
     * The app-reminder fragment currently in the container; a new one replaces it on each click of
     * the app entry.
     */
    private FmBandRemindApp remindApp;

    @Override
    public int layoutResId() {
        return R.layout.activity_band_remind_sub;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("智能提醒");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        //点击事件
        abrsSwitchButtonCallPhone.setOnCheckedChangeListener(this);
        abrsSwitchButtonSms.setOnCheckedChangeListener(this);
        // The IO helper is taken before initRemindsEnable, which needs it for the read.
        ioSubTool = YLBandIOSubTool.instance();

        fragmentManager = getSupportFragmentManager();

        //读取开关状态
        initRemindsEnable();
    }

    //获取当前设置
    private void initRemindsEnable() {
        // Returning here leaves bean null, so later switch toggles change only the UI and nothing
        // is written to the band.
        if (!GzConfig.instance().bleGattState) {
            //未连接设备
            return;
        }

        //读取设置
        ioSubTool.readChara(ioSubTool.msgSwitchChara, new BandReadCallback() {
            @Override
            public void onRemindEnable(BandSwitchBtnBean bean) {
                // The bean is stored before the switches are set, so onCheckedChanged, if it runs
                // during setChecked, writes back this same bean.
                BandRemindSubActivity.this.bean = bean;
                //更新界面
                abrsSwitchButtonCallPhone.setChecked(bean.alert_call_phone);
                abrsSwitchButtonSms.setChecked(bean.alert_sms);
            }
        });
    }

    //开关点击监听
    @Override
    public void onCheckedChanged(SwitchButton4iOS switchButton, boolean isChecked) {
        int id = switchButton.getId();
        // Without a connection or a read bean, the toggle only moves the switch on screen.
        if (!GzConfig.instance().bleGattState || bean == null) {
            //未连接设备
            return;
        }
        //更新当前设置界面
        switch (id) {
            case R.id.abrs_switch_button_call_phone:
                //来电
                bean.alert_call_phone = isChecked;
                break;
            case R.id.abrs_switch_button_sms:
                //短信
                bean.alert_sms = isChecked;
                break;
        }

        //打开或关闭手环提醒开关属性
        ioSubTool.remindEnable(ioSubTool.msgSwitchChara, bean);
    }

    @OnClick({
            R.id.layout_title_btn_back,
            R.id.abrs_switch_button_call_phone,
            R.id.abrs_switch_button_sms,
            R.id.abrs_btn_band_remind_app,
            R.id.abrs_btn_band_remind_alarm_clock,
            R.id.abrs_btn_band_remind_healthy

    })
    public void onViewClicked(View view) {
        // For the two switches this only warns when disconnected; the state change itself is
        // handled in onCheckedChanged.
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.abrs_switch_button_call_phone:
                //来电
                if (!GzConfig.instance().bleGattState || bean == null) {
                    //未连接设备
                    GzToastTool.instance(this).show("设备未连接");
                    return;
                }
                break;
            case R.id.abrs_switch_button_sms:
                //短信
                if (!GzConfig.instance().bleGattState || bean == null) {
                    //未连接设备
                    GzToastTool.instance(this).show("设备未连接");
                    return;
                }
                break;

            case R.id.abrs_btn_band_remind_app:
                //更新APP提醒，添加Fragment进来
                if (!GzConfig.instance().bleGattState) {
                    //未连接设备
                    GzToastTool.instance(this).show("设备未连接");
                    return;
                }
                if (bean == null) {
                    //出现异常
                    GzToastTool.instance(this).show("数据异常");
                    return;
                }
                // The old fragment is removed first so the container never holds two copies, and
                // the new one reflects the latest bean.
                if (remindApp != null) {
                    FragmentTransaction remove = fragmentManager.beginTransaction();
                    remove.remove(remindApp);
                    remove.commit();
                }
                remindApp = FmBandRemindApp.instance(bean);
                // Registering this activity lets the fragment ask to be closed through
                // eventCloseFm.
                remindApp.addEventCallback(this);//设置监听

                //添加到容器
                FragmentTransaction add = fragmentManager.beginTransaction();
                add.add(R.id.abrs_root, remindApp);
                add.commit();

                //显示APP提醒界面
                FragmentTransaction show = fragmentManager.beginTransaction();
                show.show(remindApp);
                show.commit();
                break;
            case R.id.abrs_btn_band_remind_alarm_clock:
                //启动闹钟设置
                Intent alarmIntent = new Intent(this, BandRemindAlarmClockActivity.class);
                startActivity(alarmIntent);
                break;
            case R.id.abrs_btn_band_remind_healthy:
                //启动健康提醒设置
                Intent healthyIntent = new Intent(this, BandRemindHealthActivity.class);
                startActivity(healthyIntent);
                break;
        }
    }

    //监听显/隐 FmBandRemindApp Fragment
    @Override
    public void eventCloseFm() {
        // Hiding keeps the fragment added, so the next click on the app entry removes it before
        // adding a fresh one.
        FragmentTransaction hide = fragmentManager.beginTransaction();
        hide.hide(remindApp);
        hide.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the panel visible steps the fragment back, hides it and consumes the key by
        // returning true. Back otherwise finishes the activity, and every path past that point
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果 FmBandRemindApp 是显示状态，back到APP主菜单，隐藏之
            if (remindApp != null && remindApp.isAdded() && remindApp.isVisible()) {
                //back到APP提醒主菜单
                remindApp.back();

                //隐藏APP提醒界面
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(remindApp);
                transaction.commit();
                return true;
            }
            finish();
        }
        return false;
    }
}
