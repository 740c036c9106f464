/*
 * Connects ExpendDataDetailActivity's annotated fields to views found by id in the given root
 * view. It routes taps on the back button, the right title button and the month label to
 * onViewClicked, passing the tapped view so the activity can switch on its id. unbind clears every
 * field and detaches the three listeners, and it may run only once.
 */
package cn.welviren.club.ui.data.expend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.bar_chart.BarChart;

public class ExpendDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks these bindings as cleared.
   */
  private ExpendDataDetailActivity target;

  /**
   * This and the next two fields keep the three clickable views, so unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View layoutTitleBtnBackView;

  private View layoutTitleBtnRightView;

  private View btnMonthView;

  @UiThread
  public ExpendDataDetailActivity_ViewBinding(final ExpendDataDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error that ButterKnife throws when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through because one handler serves all three views and tells
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    layoutTitleBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Taps on the right button also reach onViewClicked; its switch has no case for this id.
        target.onViewClicked(v);
      }
    });
    // Looks up the view and casts it in one call, and throws if the id is missing or the view has
    // another type.
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_expend_detail_tv_month, "field 'btnMonth' and method 'onViewClicked'");
    target.btnMonth = Utils.castView(view, R.id.item_expend_detail_tv_month, "field 'btnMonth'", TextView.class);
    btnMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutHistoryListRoot = Utils.findRequiredViewAsType(source, R.id.item_expend_detail_history_list_root, "field 'layoutHistoryListRoot'", FrameLayout.class);
    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.item_expend_detail_data_recycler, "field 'recyclerDetail'", RecyclerView.class);
    target.recyclerHisitoryList = Utils.findRequiredViewAsType(source, R.id.item_expend_detail_history_list, "field 'recyclerHisitoryList'", RecyclerView.class);
    target.aeddRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aedd_refresh_layout, "field 'aeddRefreshLayout'", SwipeRefreshLayout.class);
    target.tvBarValue = Utils.findRequiredViewAsType(source, R.id.item_expend_detail_tv_bar_value, "field 'tvBarValue'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.item_expend_detail_bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendDataDetailActivity target = this.target;
    // A second call finds target null and throws, so listeners are never detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, the activity no longer holds its views; any later access to them
    // throws a NullPointerException.
    target.layoutTitleBtnBack = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.layoutTitleTvTitle = null;
    target.btnMonth = null;
    target.layoutHistoryListRoot = null;
    target.recyclerDetail = null;
    target.recyclerHisitoryList = null;
    target.aeddRefreshLayout = null;
    target.tvBarValue = null;
    target.barChart = null;

    // Each anonymous listener holds the activity, so removing the listeners frees it from the
    // views.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    layoutTitleBtnRightView.setOnClickListener(null);
    layoutTitleBtnRightView = null;
    btnMonthView.setOnClickListener(null);
    btnMonthView = null;
  }
}
