/*
 * ButterKnife binding for FmBandAlarmClockCycle. The constructor finds each required view by id,
 * casts it and stores it in the fragment's fields. It also gives the back and right title buttons
 * debouncing click listeners that forward to onViewClicked. unbind reverses this: it clears the
 * fragment's view fields, removes both click listeners and drops the target. Calling unbind again
 * throws because the target is already null.
 */
package cn.welviren.club.fragment.self.band;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class FmBandAlarmClockCycle_ViewBinding implements Unbinder {
    private FmBandAlarmClockCycle target;

    /**
     * These two fields keep the clickable back and right buttons so unbind can remove their
     * listeners after the fragment's own fields are cleared.
     */
    private View view2131363844;
    private View view2131363846;

    public FmBandAlarmClockCycle_ViewBinding(final FmBandAlarmClockCycle target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view2131363844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title, title root and recycler are only looked up and cast, with no listener
        // attached.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        view2131363846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.layoutFmAlarmClockCycleRecycler = Utils.findRequiredViewAsType(source, R.id.layout_fm_alarm_clock_cycle_recycler, "field 'layoutFmAlarmClockCycleRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FmBandAlarmClockCycle target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.layoutFmAlarmClockCycleRecycler = null;

        view2131363844.setOnClickListener(null);
        view2131363844 = null;
        view2131363846.setOnClickListener(null);
        view2131363846 = null;
    }
}
