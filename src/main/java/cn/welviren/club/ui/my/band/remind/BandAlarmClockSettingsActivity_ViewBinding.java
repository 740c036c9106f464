/*
 * Butter Knife view binding for BandAlarmClockSettingsActivity. The constructor looks up each
 * annotated view in the given root and casts it into the activity's field. Clicks on the back,
 * save and cycle views are routed to onViewClicked through debouncing listeners. unbind undoes
 * this once, clearing the fields and detaching the listeners.
 */
package cn.welviren.club.ui.my.band.remind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.SwitchButton4iOS;

public class BandAlarmClockSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already released.
     */
    private BandAlarmClockSettingsActivity target;

    /**
     * These are the views that received click listeners, kept so unbind can detach them.
     */
    private View titleBackView;
    private View titleRightView;
    private View remindCycleView;

    public BandAlarmClockSettingsActivity_ViewBinding(BandAlarmClockSettingsActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public BandAlarmClockSettingsActivity_ViewBinding(final BandAlarmClockSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        titleBackView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, which forwards
        // the view to the activity's single click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.abacsPickerHour = Utils.findRequiredViewAsType(source, R.id.abacs_picker_hour, "field 'abacsPickerHour'", NumberPicker.class);
        target.abacsPickerMin = Utils.findRequiredViewAsType(source, R.id.abacs_picker_min, "field 'abacsPickerMin'", NumberPicker.class);
        view = Utils.findRequiredView(source, R.id.abacs_btn_band_remind_cycle, "field 'abacsBtnBandRemindAlarmClock' and method 'onViewClicked'");
        target.abacsBtnBandRemindAlarmClock = Utils.castView(view, R.id.abacs_btn_band_remind_cycle, "field 'abacsBtnBandRemindAlarmClock'", TextView.class);
        remindCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.abacsSwitchButton = Utils.findRequiredViewAsType(source, R.id.abacs_switch_button, "field 'abacsSwitchButton'", SwitchButton4iOS.class);
        target.abacsRoot = Utils.findRequiredViewAsType(source, R.id.abacs_root, "field 'abacsRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BandAlarmClockSettingsActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field that was bound, so the activity no longer holds the views.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.abacsPickerHour = null;
        target.abacsPickerMin = null;
        target.abacsBtnBandRemindAlarmClock = null;
        target.abacsSwitchButton = null;
        target.abacsRoot = null;

        // Detaching the listeners drops the references that the anonymous listener classes hold to
        // the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        remindCycleView.setOnClickListener(null);
        remindCycleView = null;
    }
}
