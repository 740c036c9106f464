/*
 * Edits one band alarm received in the intent extra "band_remind_alarm_clock_data". Two number
 * pickers set hour and minute, a switch marks the alarm as one-shot, and a FmBandAlarmClockCycle
 * fragment laid over abacs_root picks the repeat days and reports back through eventCloseFm. Every
 * change goes into the same BandAlarmListBean. Save sets the time and the next date on which that
 * time falls, returns the bean as "band_alarm_clock_setting" with result code 8004, and closes the
 * screen. The bean must be present, with its time in "H:M" form, before init sets up the pickers.
 */
package cn.welviren.club.ui.my.band.remind;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.band.BandAlarmListBean;
import cn.welviren.club.fragment.self.band.FmBandAlarmClockCycle;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.SwitchButton4iOS;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description : 手环 闹钟 添加界面
 */
public class BandAlarmClockSettingsActivity extends BaseBandActivity implements SwitchButton4iOS.OnCheckedChangeListener, FmBandAlarmClockCycle.IFmBandAlarmClockCycleEventCallback {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abacs_picker_hour)
    NumberPicker abacsPickerHour;
    @BindView(R.id.abacs_picker_min)
    NumberPicker abacsPickerMin;
    @BindView(R.id.abacs_btn_band_remind_cycle)
    TextView abacsBtnBandRemindAlarmClock;
    @BindView(R.id.abacs_switch_button)
    SwitchButton4iOS abacsSwitchButton;
    @BindView(R.id.abacs_root)
    FrameLayout abacsRoot;

    /**
     * The repeat text shown when the alarm arrives as one-shot, and restored when the switch is
     * turned off. eventCloseFm replaces it with the user's choice.
     */
    private String cycle_result = "周一 周二 周三 周四 周五 ";
    private BandAlarmListBean bean;
    private FragmentManager fragmentManager;

    /**
     * Null until the cycle button is first pressed. After that it stays attached, is hidden on
     * close, and is replaced on the next press.
     */
    private FmBandAlarmClockCycle fmBandAlarmClockCycle;

    @Override
    public int layoutResId() {
        return R.layout.activity_band_alarm_clock_settings;
    }

    @Override
    public void init() {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("设置闹钟");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleBtnRight.setText("保存");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        abacsSwitchButton.setOnCheckedChangeListener(this);

        initTimePicker();

        // Assigned after initTimePicker, so only the click and back handlers use it.
        fragmentManager = getSupportFragmentManager();
    }

    private void initTimePicker() {
        Intent intent = getIntent();
        // A missing extra leaves bean null, and the next line then throws.
        bean = intent.getParcelableExtra("band_remind_alarm_clock_data");
        String time = bean.getTime();
        // split[0] and split[1] seed the pickers. Example: "07:05" gives hour 7 and minute 5.
        String[] split = time.split(":");

        // A one-shot alarm shows the default weekday text instead of its stored cycle, and the
        // switch mirrors the one-shot flag.
        String cycleResult = bean.isSingleAlarm() ? cycle_result : bean.getCycle();
        abacsBtnBandRemindAlarmClock.setText(cycleResult);
        abacsSwitchButton.setChecked(bean.isSingleAlarm());

        List<String> list = new ArrayList<>();
        // The hour picker covers 0..23 with labels equal to their index, so the picker value is
        // the hour itself.
        for (int i = 0; i <= 23; i++) list.add(i + "");
        int size = list.size();
        String[] hours = new String[size];
        for (int i = 0; i < list.size(); i++) {
            hours[i] = i + "";
        }
        abacsPickerHour.setMinValue(0);
        abacsPickerHour.setMaxValue(size - 1);
        abacsPickerHour.setDisplayedValues(hours);
        abacsPickerHour.setValue(Integer.parseInt(split[0]));


        list.clear();
        // Same scheme for minutes: values 0..59 with matching labels.
        for (int i = 0; i < 60; i++) list.add(i + "");
        int min_size = list.size();
        String[] mins = new String[min_size];
        for (int i = 0; i < list.size(); i++) mins[i] = String.valueOf(i);
        abacsPickerMin.setMinValue(0);
        abacsPickerMin.setMaxValue(min_size - 1);
        abacsPickerMin.setDisplayedValues(mins);
        abacsPickerMin.setValue(Integer.parseInt(split[1]));


        // Sets the divider and text colours of both pickers through ViewUtils.
        ViewUtils.setDividerColor(abacsPickerHour, 0xffdbdbdb);
        ViewUtils.setNumberPickerTextColor(abacsPickerHour, resColor(R.color.color_grey_900));

        ViewUtils.setDividerColor(abacsPickerMin, 0xffdbdbdb);
        ViewUtils.setNumberPickerTextColor(abacsPickerMin, resColor(R.color.color_grey_900));
    }

    @Override
    public void onCheckedChanged(SwitchButton4iOS view, boolean isChecked) {
        bean.setSingleAlarm(isChecked);
        if (isChecked) {
            bean.setCycle("仅提醒一次");
        } else {
            bean.setCycle(cycle_result);
        }
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.abacs_btn_band_remind_cycle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back: {
                finish();
                break;
            }
            case R.id.layout_title_btn_right: {
                backData();
                break;
            }
            case R.id.abacs_btn_band_remind_cycle: {
                // Any earlier picker is removed before a new one is built from bean.getDay(), so
                // only one instance is attached to abacs_root.
                if (fmBandAlarmClockCycle != null) {
                    FragmentTransaction remove = fragmentManager.beginTransaction();
                    remove.remove(fmBandAlarmClockCycle);
                    remove.commit();
                }
                fmBandAlarmClockCycle = FmBandAlarmClockCycle.instance(bean.getDay());
                fmBandAlarmClockCycle.addEventCallback(this);

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.abacs_root, fmBandAlarmClockCycle);
                transaction.commit();

                // Add and show are committed in two separate transactions on the same manager.
                FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                transaction1.show(fmBandAlarmClockCycle);
                transaction1.commit();
                break;
            }
        }
    }

    @Override
    public void eventCloseFm(String cycle_result) {
        this.cycle_result = cycle_result;
        bean.setCycle(cycle_result);
        abacsBtnBandRemindAlarmClock.setText(this.cycle_result);

        if (abacsSwitchButton.isChecked())
            abacsSwitchButton.setChecked(false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fmBandAlarmClockCycle);
        transaction.commit();
    }

    private void backData() {
        // Pads each part to two digits. Example: hour 7 and minute 5 give "07:05", while 21 and 30
        // stay "21:30".
        int hour = abacsPickerHour.getValue();
        int min = abacsPickerMin.getValue();
        String hs = "";
        String ms = "";
        if (hour < 10)
            hs = "0" + hour;
        else
            hs = hour + "";

        if (min < 10)
            ms = "0" + min;
        else
            ms = min + "";

        // The date fields start as today, with 1 added because Calendar.MONTH is zero-based.
        Calendar calendar = Calendar.getInstance();
        bean.year = calendar.get(Calendar.YEAR);
        bean.month = calendar.get(Calendar.MONTH) + 1;
        bean.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int curH = calendar.get(Calendar.HOUR_OF_DAY);
        int curM = calendar.get(Calendar.MINUTE);
        // time already passed today: schedule for tomorrow
        if (hour < curH || (hour == curH && min <= curM)) {
            long tomorrowMillis = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
            calendar.setTime(new Date(tomorrowMillis));
            bean.year = calendar.get(Calendar.YEAR);
            bean.month = calendar.get(Calendar.MONTH) + 1;
            bean.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // The switch is read again here, so the saved flag matches what is on screen.
        bean.setSingleAlarm(abacsSwitchButton.isChecked());
        bean.setTime(hs + ":" + ms);

        Intent intent = new Intent();
        intent.putExtra("band_alarm_clock_setting", bean);
        // The caller gets the edited bean under result code 8004.
        setResult(8004, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fmBandAlarmClockCycle != null &&
                    fmBandAlarmClockCycle.isAdded() &&
                    fmBandAlarmClockCycle.isVisible()) {
                fmBandAlarmClockCycle.back();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(fmBandAlarmClockCycle);
                transaction.commit();
                return true;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
