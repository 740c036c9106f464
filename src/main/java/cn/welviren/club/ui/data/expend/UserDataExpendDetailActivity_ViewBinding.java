/*
 * Connects the activity's view fields and click handler to its inflated layout, and later releases
 * them. The constructor finds each required id under the source view, casts it to the field's type
 * and assigns it. Both title buttons get a click listener that forwards to onViewClicked. unbind
 * reverses this once: it nulls every field and removes both listeners.
 */
package cn.welviren.club.ui.data.expend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.bar_chart.RoundBarChart;

public class UserDataExpendDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; clearing it makes a second unbind throw.
     */
    private UserDataExpendDetailActivity target;

    /**
     * The two button views are kept only so unbind can remove their listeners.
     */
    private View viewTitleBtnBack;
    private View viewTitleBtnRight;

    @UiThread
    public UserDataExpendDetailActivity_ViewBinding(final UserDataExpendDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method if the id is missing; the description
        // string is used only in that message.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewTitleBtnBack = view;
        // A debouncing listener drops a rapid repeat tap, so a double tap on back calls finish
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewTitleBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.audedHeadTvDate = Utils.findRequiredViewAsType(source, R.id.auded_head_tv_date, "field 'audedHeadTvDate'", TextView.class);
        target.audedHeadTvDetailData = Utils.findRequiredViewAsType(source, R.id.auded_head_tv_detail_data, "field 'audedHeadTvDetailData'", TextView.class);
        target.audedHeadTvTimeLength = Utils.findRequiredViewAsType(source, R.id.auded_head_tv_time_length, "field 'audedHeadTvTimeLength'", TextView.class);
        target.audedBarChart = Utils.findRequiredViewAsType(source, R.id.auded_bar_chart, "field 'audedBarChart'", RoundBarChart.class);
        target.audedBottomRecyclerList = Utils.findRequiredViewAsType(source, R.id.auded_bottom_recycler_list, "field 'audedBottomRecyclerList'", GzRefreshLayout.class);
        target.aeddRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aedd_refresh_layout, "field 'aeddRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDataExpendDetailActivity target = this.target;
        // Guards against a second unbind after the fields have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.audedHeadTvDate = null;
        target.audedHeadTvDetailData = null;
        target.audedHeadTvTimeLength = null;
        target.audedBarChart = null;
        target.audedBottomRecyclerList = null;
        target.aeddRefreshLayout = null;

        // Removing the listeners breaks the views' references back to the activity.
        viewTitleBtnBack.setOnClickListener(null);
        viewTitleBtnBack = null;
        viewTitleBtnRight.setOnClickListener(null);
        viewTitleBtnRight = null;
    }
}
