/*
 * A screen where the user picks the weekdays an alarm repeats on. instance() stores the current
 * cycle string in the arguments. initFm binds the views and then builds seven rows, pre-checking
 * them from that string and showing them as checkboxes. When back is pressed, parseCycle turns the
 * checked rows into text and passes it to the callback set through addEventCallback. That callback
 * must be registered before the user can press back, or back() throws.
 */
package cn.welviren.club.fragment.self.band;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.band.BandAlarmCycleBean;
import cn.welviren.club.fragment.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class FmBandAlarmClockCycle extends BaseLazyFragment {

    private static final String TAG = "FmBandAlarmClockCycle";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_fm_alarm_clock_cycle_recycler)
    RecyclerView layoutFmAlarmClockCycleRecycler;

    private Unbinder unbinder;
    private List<BandAlarmCycleBean> data;
    private UnicoRecyAdapter<BandAlarmCycleBean> adapter;

    /**
     * Set only through addEventCallback; back() needs it and throws if it is still null.
     */
    private IFmBandAlarmClockCycleEventCallback callback;

    public interface IFmBandAlarmClockCycleEventCallback {
        void eventCloseFm(String cycle);
    }


    private void initList() {
        data = new ArrayList<>();
        // The list always has exactly seven rows, with day values 0 to 6 in list order.
        for (int i = 0; i < 7; i++) {
            BandAlarmCycleBean bean = new BandAlarmCycleBean();
            bean.setCheck(false);
            bean.setDay(i);
            data.add(bean);
        }
        // The argument is read as space-separated integers, and each number n checks row 6 - n, so
        // numbers run opposite to list order. For example, "1 3 " checks rows 5 and 3. Numbers
        // must be 0 to 6 or data.get throws an IndexOutOfBoundsException.
        String cycle = getArguments().getString("alarm_cycle");
        if (!TextUtils.isEmpty(cycle)) {
            // A string without a space, such as "3", skips parsing entirely and leaves every row
            // unchecked.
            if (cycle.contains(" ")) {
                String[] strAry = cycle.split(" ");
                for (String s : strAry) {
                    int aInt = Integer.parseInt(s);
                    data.get(6 - aInt).setCheck(true);
                }
            }
        }
        adapter = new UnicoRecyAdapter<BandAlarmCycleBean>(context,
                data, R.layout.item_band_alarm_clock_cycle) {
            // isBind stays true while convert sets the checkbox state. A recycled checkbox still
            // carries the listener from its previous row, and setChecked can fire it; the flag
            // stops that old listener from writing into its old bean.
            boolean isBind = false;

            @Override
            public void convert(UnicoViewsHolder holder, BandAlarmCycleBean bean, int position) {
                isBind = true;
                CheckBox checkBox = (CheckBox) holder.getView(R.id.item_band_alarm_clock_checkbox);
                checkBox.setFocusable(false);      //关闭获取焦点
                checkBox.setChecked(bean.isCheck());
                checkBox.setText(bean.getDate());
                isBind = false;

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (!isBind) {
                            // position is the one captured when this row was bound.
                            // notifyDataSetChanged then rebinds every row so all checkboxes match
                            // the list.
                            BandAlarmCycleBean alarmCycleBean = data.get(position);
                            alarmCycleBean.setCheck(b);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        layoutFmAlarmClockCycleRecycler.setAdapter(adapter);
    }

    public static FmBandAlarmClockCycle instance(String cycle) {
        FmBandAlarmClockCycle fm = new FmBandAlarmClockCycle();
        Bundle args = new Bundle();
        args.putString("alarm_cycle", cycle);
        fm.setArguments(args);
        return fm;
    }


    /**
     * Builds the result from the getDate() text of each checked row, each followed by a space. If
     * all seven rows are checked, it returns "每天 " instead. If none are checked, it returns an
     * empty string.
     */
    private String parseCycle() {
        StringBuilder builder = new StringBuilder();
        boolean selectAll = true;

        for (BandAlarmCycleBean bean : data) {
            if (bean.isCheck()) {
                builder.append(bean.getDate());
                builder.append(" ");
            }
        }

        for (BandAlarmCycleBean bean : data) {
            if (!bean.isCheck()) {
                selectAll = false;
                break;
            }
        }

        return selectAll ? "每天 " : builder.toString();
    }


    public void addEventCallback(IFmBandAlarmClockCycleEventCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws NullPointerException when no callback was registered; otherwise the parsed cycle goes
     * to the callback, which is expected to close the fragment.
     */
    public void back() {
        if (this.callback == null) {
            throw new NullPointerException("must be implement [IFmBandRemindEventCallback] in The parent activity!!!");
        } else {
            this.callback.eventCloseFm(parseCycle());
        }
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_band_alarm_clock_cycle;
    }

    @Override
    protected void initFm(View rootView) {
        // Binding must run before initList, because initList sets the adapter on the bound
        // recycler field.
        unbinder = ButterKnife.bind(this, rootView);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("重复");
        layoutFmAlarmClockCycleRecycler.setLayoutManager(new LinearLayoutManager(context));
        layoutFmAlarmClockCycleRecycler.setHasFixedSize(true);

        initList();
    }

    @Override
    protected void data() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is the binding object created in initFm; calling unbind a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }

    public void setData(String IData) {

    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:  //点击了返回
                back();
                break;

            case R.id.layout_title_btn_right:   //点击了右边按钮
                break;
        }
    }
}
