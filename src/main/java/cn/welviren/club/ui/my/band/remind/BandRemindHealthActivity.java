/*
 * Lets the user turn the band's long-sitting and heart-rate alerts on or off and pick their
 * thresholds. Both alerts share one settings record on the sleepSetChara characteristic, which is
 * read and written as a whole. initData reads the record into bean and the two threshold fields.
 * Switch changes and wheel picks then patch bytes in bean.bytes and send the whole array back
 * through writeData2Band. Switch changes are ignored until that read has filled bean, and
 * isHeartRate tells the shared number wheel which threshold its pick belongs to.
 */
package cn.welviren.club.ui.my.band.remind;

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
import cn.welviren.club.bean.band.BandSwitchBtnBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.callback.BandReadCallback;
import cn.welviren.club.ui.my.band.tool.YLBandIOSubTool;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.Pw4NumberWheel;
import cn.welviren.club.widget.SwitchButton4iOS;

import java.util.Locale;

/**
 * desc   : 手环控制 - 提醒 - 健康
 */
public class BandRemindHealthActivity extends BaseBandActivity
        implements SwitchButton4iOS.OnCheckedChangeListener, Pw4NumberWheel.OnNumWheelSelectOkListener
{
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abrh_switch_long_set_alert)
    SwitchButton4iOS abrhSwitchLongSetAlert;
    @BindView(R.id.abrh_btn_select_long_set_alert)
    TextView abrhBtnSelectLongSetAlert;
    @BindView(R.id.abrh_select_long_set_alert_root)
    LinearLayout abrhSelectLongSetAlertRoot;
    @BindView(R.id.abrh_switch_heart_rate_alarm)
    SwitchButton4iOS abrhSwitchHeartRateAlarm;
    @BindView(R.id.abrh_btn_select_heart_rate_alarm)
    TextView abrhBtnSelectHeartRateAlarm;
    @BindView(R.id.abrh_select_heart_rate_alarm_root)
    LinearLayout abrhSelectHeartRateAlarmRoot;

    private YLBandIOSubTool ioSubTool;
    /**
     * Last record read from the band. Its bytes array is edited in place and resent, so each write
     * carries every earlier change too.
     */
    private BandSwitchBtnBean bean;

    private Pw4NumberWheel numberWheel;
    /**
     * isHeartRate is -1 before any picker opens, 0 for the heart-rate limit and 1 for the
     * long-sitting time. The other two fields hold the current thresholds.
     */
    private int isHeartRate = -1, heartRateLimit, longSetTime;

    private void initData()
    {
        if (GzConfig.instance().bleGattState)
        {
            // The callback fills both switches and labels. If disconnected, bean stays null and
            // the switches stay inert.
            ioSubTool.readChara(ioSubTool.sleepSetChara, new BandReadCallback()
            {
                @Override
                public void onHandRaise$LongSet$HeartRate(BandSwitchBtnBean bean)
                {
                    BandRemindHealthActivity.this.bean = bean;
                    BandRemindHealthActivity.this.heartRateLimit = bean.heart_rate_limit;
                    BandRemindHealthActivity.this.longSetTime = bean.long_set_time;
                    abrhSwitchLongSetAlert.setChecked(bean.alert_long_set);
                    abrhSwitchHeartRateAlarm.setChecked(bean.alert_heart_rate);
                    abrhBtnSelectHeartRateAlarm.setText(String.format(Locale.getDefault(), "%d次/分", bean.heart_rate_limit));
                    abrhBtnSelectLongSetAlert.setText(String.format(Locale.getDefault(), "%d分钟", bean.long_set_time));
                }
            });
        }
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("健康提醒");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // The switches cannot be toggled without a GATT connection.
        abrhSwitchLongSetAlert.setEnabled(GzConfig.instance().bleGattState);
        abrhSwitchHeartRateAlarm.setEnabled(GzConfig.instance().bleGattState);

        abrhSwitchLongSetAlert.setOnCheckedChangeListener(this);
        abrhSwitchHeartRateAlarm.setOnCheckedChangeListener(this);

        numberWheel = new Pw4NumberWheel(this);
        numberWheel.setOnNumWheelSelectOkListener(this);

        ioSubTool = YLBandIOSubTool.instance();

        // The threshold rows stay hidden until their switch is turned on, which can only happen
        // after bean is set.
        abrhSelectLongSetAlertRoot.setVisibility(View.GONE);
        abrhSelectHeartRateAlarmRoot.setVisibility(View.GONE);

        initData();
    }

    @Override
    public void onCheckedChanged(SwitchButton4iOS switchButton4iOS, boolean checked)
    {
        int id = switchButton4iOS.getId();
        // Before the read has returned there is no record to patch, so the change is dropped.
        if (!GzConfig.instance().bleGattState || bean == null) return;
        switch (id)
        {
            case R.id.abrh_switch_long_set_alert:
                // Turning an alert on reveals its threshold row, and turning it off hides it.
                abrhSelectLongSetAlertRoot.setVisibility(checked ? View.VISIBLE : View.GONE);
                bean.alert_long_set = checked;
                // true selects the long-sitting bytes in writeData2Band, and false selects the
                // heart-rate bytes.
                writeData2Band(true);
                break;
            case R.id.abrh_switch_heart_rate_alarm:
                abrhSelectHeartRateAlarmRoot.setVisibility(checked ? View.VISIBLE : View.GONE);
                bean.alert_heart_rate = checked;
                writeData2Band(false);
                break;
        }
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_band_remind_health;
    }

    @OnClick({R.id.layout_title_btn_back, R.id.abrh_select_heart_rate_alarm_root, R.id.abrh_select_long_set_alert_root})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.abrh_select_heart_rate_alarm_root: //每分钟心率
            {
                isHeartRate = 0;
                // The same wheel serves both rows, so isHeartRate is set first to route the chosen
                // value in onNumOk.
                numberWheel.setPickerData(70, 200, 10, 120);
                numberWheel.show(view);
                break;
            }
            case R.id.abrh_select_long_set_alert_root: //久坐提醒
            {
                isHeartRate = 1;
                numberWheel.setPickerData(30, 180, 10, 50);
                numberWheel.show(view);
                break;
            }
        }
    }

    @Override
    public void onNumOk(int time)
    {
        // With no row opened yet, a pick has no target and is ignored.
        if (isHeartRate == -1) return;
        if (isHeartRate == 0)
        {
            heartRateLimit = time;
            abrhBtnSelectHeartRateAlarm.setText(String.format(Locale.getDefault(), "%d次/分", time));
            writeData2Band(false);
        } else if (isHeartRate == 1)
        {
            longSetTime = time;
            abrhBtnSelectLongSetAlert.setText(String.format(Locale.getDefault(), "%d分钟", time));
            writeData2Band(true);
        }
    }

    /**
     * 写入数据
     */
    void writeData2Band(boolean isLongSet)
    {
        if (isLongSet)
        {
            // In the long-sitting part of the record, byte 7 is the on/off flag and byte 8 takes
            // the low 8 bits of the minutes, so 50 minutes writes 0x32.
            byte[] bytes = bean.bytes;
            bytes[7] = (byte) (bean.alert_long_set ? 1 : 0);
            bytes[8] = (byte) (longSetTime & 0xff);
            bytes[9] = (byte) ((longSetTime << 8) & 0xff);
            ioSubTool.switchLongSet(ioSubTool.sleepSetChara, bytes);
        } else
        {
            byte[] bytes = bean.bytes;
            // In the heart-rate part, byte 10 is the on/off flag and byte 11 takes the limit's low
            // 8 bits, so 120 beats per minute writes 0x78.
            bytes[10] = (byte) (bean.alert_heart_rate ? 1 : 0);
            bytes[11] = (byte) (heartRateLimit & 0xff);
            ioSubTool.switchHeartRate(ioSubTool.sleepSetChara, bytes);
        }
    }

}
