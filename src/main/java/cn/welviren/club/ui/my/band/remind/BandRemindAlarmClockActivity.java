/*
 * Shows the band's four alarm slots in a list, reads their saved state from the band over BLE and
 * writes changes back. initList seeds four default slots, binds the adapter and starts
 * readAlarmClockFromBand, whose callback overwrites slots by their pos. Toggling a row's switch
 * goes through enableAlarm. Tapping a row opens the settings screen, whose result arrives in
 * onActivityResult. Both paths send the whole list with clockAlarmSet. The isReadAlarm flag,
 * shared by the read callback and the switch listener, keeps toggles from writing while a read is
 * pending.
 */
package cn.welviren.club.ui.my.band.remind;

import android.content.Context;
import android.content.Intent;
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
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.band.BandAlarmListBean;
import cn.welviren.club.ui.my.band.BaseBandActivity;
import cn.welviren.club.ui.my.band.callback.BandReadCallback;
import cn.welviren.club.ui.my.band.tool.YLBandIOSubTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.SwitchButton4iOS;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * desc   : 手环控制 - 提醒 - 闹钟
 */
public class BandRemindAlarmClockActivity extends BaseBandActivity
{
    private final static String TAG = "BandRemindAlarmClockAct";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.abrac_recycler_view)
    RecyclerView abracRecyclerView;
    @BindView(R.id.abrac_root)
    LinearLayout abracRoot;

    /**
     * Holds exactly four slots indexed by pos 0 to 3. The read callback and onActivityResult
     * replace entries with data.set(pos), so a pos outside that range would throw.
     */
    private List<BandAlarmListBean> data = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<BandAlarmListBean> adapter;

    private YLBandIOSubTool ioSubTool;
    private boolean isReadAlarm = false;//防止循环发送读命令，导致循环进入回调

    /**
     * 启用/禁用闹钟
     *
     * @param alarm  闹钟 bean
     * @param enable true-启用 false-禁用
     */
    private void enableAlarm(BandAlarmListBean alarm, boolean enable)
    {
        //首次创建闹钟，日期使用当前日期
        if (alarm.year == 0 && alarm.month == 0 && alarm.dayOfMonth == 0)
        {
            Calendar calendar = Calendar.getInstance();
            alarm.year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so March yields 2 and is stored as 3.
            alarm.month = calendar.get(Calendar.MONTH) + 1;
            alarm.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }
        GzLog.e(TAG, "onCheckedChanged: 预写入闹钟数据\n" +
                alarm.year + "-" + alarm.month + "-" + alarm.dayOfMonth + " time=" + alarm.getTime() + " days=" + alarm.getDay() + " repeat=" + alarm.getRepeat() + " pos=" + alarm.getPos() + " cycle=" + alarm.getCycle());
        isReadAlarm = false;//防止循环发送读命令，导致循环进入回调
        //写入数据
        alarm.setEnable(enable);
        // The band takes all four slots at once, so the full list is sent, not just the changed
        // alarm.
        ioSubTool.clockAlarmSet(data);
        // After disabling, the slots are read back from the band 1200 ms later so the list shows
        // what the band stored. Enabling does not trigger a re-read.
        if (!enable) handler.postDelayed(() -> readAlarmClockFromBand(), 1200);
    }

    private void initList()
    {
        data.clear();
        for (int i = 0; i < 4; i++)
        {
            BandAlarmListBean bean = new BandAlarmListBean(false);
            bean.setTime("09:00");
            bean.setPos(i);
            // The zero date makes enableAlarm fill in today's date the first time this slot is
            // switched on.
            bean.setDate(0, 0, 0);
            bean.setCycle("周一 周二 周三 周四 周五 ");
            data.add(bean);
        }

        abracRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        abracRecyclerView.setHasFixedSize(false);
        adapter = new UnicoRecyListEmptyAdapter<BandAlarmListBean>(this, data, R.layout.item_band_alarm_clock_list)
        {
            @Override
            protected FrameLayout emptyView(Context context)
            {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂未设置闹钟");
            }

            @Override
            protected int itemViewType(int position)
            {
                // The view type comes from the bean at this position in the activity's own list.
                return BandRemindAlarmClockActivity.this.data.get(position).getFlag_empty();
            }

            @Override
            protected void convert(UnicoViewsHolder holder, BandAlarmListBean item, int pos, List payloads)
            {
                holder.setTvTxt(R.id.item_band_acl_time, item.getTime());
                holder.setTvTxt(R.id.item_band_acl_date_cycle, item.getCycle());
                SwitchButton4iOS switchButton4iOS = (SwitchButton4iOS) holder.getView(R.id.item_band_acl_switch);
                switchButton4iOS.setFocusable(false);
                // The old listener is removed before setChecked so that binding a recycled row
                // does not fire a toggle and write to the band.
                switchButton4iOS.setOnCheckedChangeListener(null);
                switchButton4iOS.setChecked(item.isEnable());
                // Without a GATT connection the switch is shown but cannot be changed.
                switchButton4iOS.setEnabled(GzConfig.instance().bleGattState);
                switchButton4iOS.setClickable(GzConfig.instance().bleGattState);
                switchButton4iOS.setOnCheckedChangeListener((switchButton, isChecked) ->
                {
                    // Toggles made while a read is outstanding are dropped instead of written.
                    if (!isReadAlarm) enableAlarm(item, isChecked);
                });
            }

            @Override
            protected void itemClickObtain(View view, BandAlarmListBean alarm, int pos)
            {
                super.itemClickObtain(view, alarm, pos);
                // Row taps are ignored while disconnected. Request code 8003 pairs with result
                // code 8004 in onActivityResult.
                if (!GzConfig.instance().bleGattState) return;
                //跳转到闹钟设置页面
                startActivityForResult(
                        new Intent(context, BandAlarmClockSettingsActivity.class)
                                .putExtra("band_remind_alarm_clock_data", alarm),
                        8003
                );
            }
        };
        abracRecyclerView.setAdapter(adapter);
        // The list first shows the four defaults and is refreshed when the band answers.
        readAlarmClockFromBand();
    }

    private void readAlarmClockFromBand()
    {
        if (GzConfig.instance().bleGattState)
        {
            // If the band never answers, the flag stays true and every switch toggle is ignored.
            isReadAlarm = true;
            ioSubTool.readChara(ioSubTool.caChara, new BandReadCallback()
            {
                @Override
                public void onAlarms(List<BandAlarmListBean> alarms)
                {
                    isReadAlarm = false;
                    for (BandAlarmListBean alarm : alarms)
                    {
                        // Each returned alarm overwrites the slot at its own pos. Slots the band
                        // does not return keep their current values.
                        data.set(alarm.pos, alarm);
                        adapter.notifyDataSetChanged();
                    }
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
        layoutTitleTvTitle.setText("闹钟提醒");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        ioSubTool = YLBandIOSubTool.instance();

        initList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 8003 is the request code used when opening the settings screen, and 8004 is the result
        // code this screen accepts as a saved alarm.
        if (requestCode == 8003 && resultCode == 8004)
        {
            isReadAlarm = false;
            // Here data is the result Intent, which shadows the list field, so the list is reached
            // as this.data.
            BandAlarmListBean alarm = data.getParcelableExtra("band_alarm_clock_setting");
            this.data.set(alarm.pos, alarm);
            adapter.notifyDataSetChanged();

            //写入闹钟
            if (alarm.isEnable()) ioSubTool.clockAlarmSet(this.data);
        }
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_band_remind_alarm_clock;
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;
            // The right title button has no action.
            case R.id.layout_title_btn_right:
                break;
        }
    }
}
