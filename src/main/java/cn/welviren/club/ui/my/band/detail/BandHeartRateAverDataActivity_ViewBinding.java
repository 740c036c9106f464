/*
 * Binds BandHeartRateAverDataActivity's view fields to views found by id under a root view, and
 * routes back-button clicks to onViewClicked. unbind reverses both. The one-argument constructor
 * uses the window's decor view as the root. Every lookup is required, so a layout missing any of
 * the ids fails during construction instead of leaving a null field.
 */
package cn.welviren.club.ui.my.band.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.BandHeartRateLineChart;

public class BandHeartRateAverDataActivity_ViewBinding implements Unbinder {

    private BandHeartRateAverDataActivity target;

    /**
     * Kept so unbind can detach the click listener it attached.
     */
    private View _viewCaBack;

    public BandHeartRateAverDataActivity_ViewBinding(BandHeartRateAverDataActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public BandHeartRateAverDataActivity_ViewBinding(BandHeartRateAverDataActivity target, View sou) {
        this.target = target;
        target.layoutTitleBtnBack = Utils.castView(_viewCaBack = Utils.findRequiredView(sou, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'"), R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // The debouncing listener ignores a click arriving while a previous one is still being
        // handled, so a quick double tap calls finish once.
        _viewCaBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(sou, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(sou, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.abhradChartAreaBtnSelectDate = Utils.findRequiredViewAsType(sou, R.id.abhrad_chart_area_btn_select_date, "field 'abhradChartAreaBtnSelectDate'", TextView.class);
        target.abhradChartAreaTvUnit = Utils.findRequiredViewAsType(sou, R.id.abhrad_chart_area_tv_unit, "field 'abhradChartAreaTvUnit'", TextView.class);
        target.abhradChartAreaTvTip = Utils.findRequiredViewAsType(sou, R.id.abhrad_chart_area_tv_tip, "field 'abhradChartAreaTvTip'", TextView.class);
        target.abhradChartAreaBarChartBand = Utils.findRequiredViewAsType(sou, R.id.abhrad_chart_area_bar_chart_band, "field 'abhradChartAreaBarChartBand'", BandHeartRateLineChart.class);
        target.abhradChartAreaRoot = Utils.findRequiredViewAsType(sou, R.id.abhrad_chart_area_root, "field 'abhradChartAreaRoot'", LinearLayout.class);
        target.abhradGridDetail = Utils.findRequiredViewAsType(sou, R.id.abhrad_grid_detail, "field 'abhradGridDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BandHeartRateAverDataActivity target = this.target;
        // unbind may run only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.abhradChartAreaBtnSelectDate = null;
        target.abhradChartAreaTvUnit = null;
        target.abhradChartAreaTvTip = null;
        target.abhradChartAreaBarChartBand = null;
        target.abhradChartAreaRoot = null;
        target.abhradGridDetail = null;

        // Removing the listener drops its captured reference to the activity, so the view no
        // longer holds the activity after unbinding.
        _viewCaBack.setOnClickListener(null);
        _viewCaBack = null;
    }
}
