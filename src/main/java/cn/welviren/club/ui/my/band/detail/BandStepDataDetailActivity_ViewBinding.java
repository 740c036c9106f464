/*
 * Binds the activity's fields to views by id and wires up click handling. Each view is looked up
 * with findRequiredView or findRequiredViewAsType, which fail when an id is absent or the view has
 * another type. Three clickable views get a DebouncingOnClickListener that forwards to the
 * activity's onViewClicked, and those views are kept so that unbind can detach their listeners.
 * unbind clears every bound field and listener, and it may run only once.
 */
package cn.welviren.club.ui.my.band.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.BandBarChart;

public class BandStepDataDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private BandStepDataDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View viewBtnBack;
    private View viewBtnRight;
    private View viewSelectDate;

    public BandStepDataDetailActivity_ViewBinding(BandStepDataDetailActivity target) {
        // Uses the window's decor view as the root, so each id is searched for in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BandStepDataDetailActivity_ViewBinding(final BandStepDataDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewBtnBack = view;
        // Debouncing drops rapid repeated clicks, so a quick double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one call.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.absdd_chart_area_btn_select_date, "field 'absddChartAreaBtnSelectDate' and method 'onViewClicked'");
        target.absddChartAreaBtnSelectDate = Utils.castView(view, R.id.absdd_chart_area_btn_select_date, "field 'absddChartAreaBtnSelectDate'", TextView.class);
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.absddChartAreaTvUnit = Utils.findRequiredViewAsType(source, R.id.absdd_chart_area_tv_unit, "field 'absddChartAreaTvUnit'", TextView.class);
        target.absddChartAreaTvTip = Utils.findRequiredViewAsType(source, R.id.absdd_chart_area_tv_tip, "field 'absddChartAreaTvTip'", TextView.class);
        target.absddSelectedDateTvData = Utils.findRequiredViewAsType(source, R.id.absdd_selected_date_tv_data, "field 'absddSelectedDateTvData'", TextView.class);
        target.absddSelectedDateData0 = Utils.findRequiredViewAsType(source, R.id.absdd_selected_date_data_0, "field 'absddSelectedDateData0'", TextView.class);
        target.absddSelectedDateData1 = Utils.findRequiredViewAsType(source, R.id.absdd_selected_date_data_1, "field 'absddSelectedDateData1'", TextView.class);
        target.absddSelectedDateData2 = Utils.findRequiredViewAsType(source, R.id.absdd_selected_date_data_2, "field 'absddSelectedDateData2'", TextView.class);
        target.absddChartAreaRoot = Utils.findRequiredViewAsType(source, R.id.absdd_chart_area_root, "field 'absddChartAreaRoot'", LinearLayout.class);
        target.abssdSelectedDateRatingBar = Utils.findRequiredViewAsType(source, R.id.absdd_selected_date_rating_bar, "field 'abssdSelectedDateRatingBar'", RatingBar.class);
        target.absddChartAreaBarChartBand = Utils.findRequiredViewAsType(source, R.id.absdd_chart_area_bar_chart_band, "field 'absddChartAreaBarChartBand'", BandBarChart.class);
    }

    @Override
    public void unbind() {
        BandStepDataDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields removes the activity's references to the views.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.absddChartAreaBtnSelectDate = null;
        target.absddChartAreaTvUnit = null;
        target.absddChartAreaTvTip = null;
        target.absddSelectedDateTvData = null;
        target.absddSelectedDateData0 = null;
        target.absddSelectedDateData1 = null;
        target.absddSelectedDateData2 = null;
        target.absddChartAreaRoot = null;
        target.abssdSelectedDateRatingBar = null;
        target.absddChartAreaBarChartBand = null;

        // The listeners are removed so the views no longer call back into the detached activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
    }
}
