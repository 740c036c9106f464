/*
 * Binds the activity's view fields and its click handler to views found under a root view. Each
 * view is fetched with a required lookup that reports the field name when the id is missing or has
 * the wrong type. The three clickable views get debouncing listeners that forward to
 * onViewClicked, and references to them are kept so unbind can detach the listeners. unbind clears
 * all of this and may run only once.
 */
package cn.welviren.club.ui.my.band.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.progressindicator.AVLoadingIndicatorView;

public class BandHeartRateDataDetailActivity_ViewBinding implements Unbinder {
  private BandHeartRateDataDetailActivity target;

  /**
   * These three view references exist only so unbind can remove their click listeners.
   */
  private View layoutTitleBtnBackView;

  private View abhrddTvRealTimeMeasureView;

  private View abhrddTvSingleMeasureView;

  /**
   * Uses the window's decor view as root, so the activity's layout must be set before this binder
   * is created.
   */
  public BandHeartRateDataDetailActivity_ViewBinding(BandHeartRateDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandHeartRateDataDetailActivity_ViewBinding(final BandHeartRateDataDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener drops a repeated click that arrives right after the previous one, so
    // a double tap does not start and cancel a measurement at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views are looked up and cast in one step; they get no listener and need no
    // reference for unbind.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.abhrddIvNearMeasureFlag = Utils.findRequiredViewAsType(source, R.id.abhrdd_iv_near_measure_flag, "field 'abhrddIvNearMeasureFlag'", ImageView.class);
    target.abhrddTvNearMeasure = Utils.findRequiredViewAsType(source, R.id.abhrdd_tv_near_measure, "field 'abhrddTvNearMeasure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abhrdd_tv_real_time_measure, "field 'abhrddTvRealTimeMeasure' and method 'onViewClicked'");
    target.abhrddTvRealTimeMeasure = Utils.castView(view, R.id.abhrdd_tv_real_time_measure, "field 'abhrddTvRealTimeMeasure'", TextView.class);
    abhrddTvRealTimeMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.abhrdd_tv_single_measure, "field 'abhrddTvSingleMeasure' and method 'onViewClicked'");
    target.abhrddTvSingleMeasure = Utils.castView(view, R.id.abhrdd_tv_single_measure, "field 'abhrddTvSingleMeasure'", TextView.class);
    abhrddTvSingleMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.abhrddRefreshLayout = Utils.findRequiredViewAsType(source, R.id.abhrdd_refresh_layout, "field 'abhrddRefreshLayout'", GzRefreshLayout.class);
    target.abhrddNearMeasureRoot = Utils.findRequiredViewAsType(source, R.id.abhrdd_near_measure_root, "field 'abhrddNearMeasureRoot'", FrameLayout.class);
    target.abhrddHeaderRoot = Utils.findRequiredViewAsType(source, R.id.abhrdd_header_root, "field 'abhrddHeaderRoot'", FrameLayout.class);
    target.abhrddSingleMeasureLoadingAnim = Utils.findRequiredViewAsType(source, R.id.abhrdd_single_measure_loading_anim, "field 'abhrddSingleMeasureLoadingAnim'", AVLoadingIndicatorView.class);
    target.abhrddSingleMeasureLoadingTip = Utils.findRequiredViewAsType(source, R.id.abhrdd_single_measure_loading_tip, "field 'abhrddSingleMeasureLoadingTip'", TextView.class);
    target.abhrddSingleMeasureLoadingRoot = Utils.findRequiredViewAsType(source, R.id.abhrdd_single_measure_loading_root, "field 'abhrddSingleMeasureLoadingRoot'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and removes the three listeners so neither the views nor the activity
   * are held after unbinding.
   */
  @Override
  public void unbind() {
    BandHeartRateDataDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.abhrddIvNearMeasureFlag = null;
    target.abhrddTvNearMeasure = null;
    target.abhrddTvRealTimeMeasure = null;
    target.abhrddTvSingleMeasure = null;
    target.abhrddRefreshLayout = null;
    target.abhrddNearMeasureRoot = null;
    target.abhrddHeaderRoot = null;
    target.abhrddSingleMeasureLoadingAnim = null;
    target.abhrddSingleMeasureLoadingTip = null;
    target.abhrddSingleMeasureLoadingRoot = null;

    // Listeners are removed through the kept view references, since the target's own fields were
    // already set to null above.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    abhrddTvRealTimeMeasureView.setOnClickListener(null);
    abhrddTvRealTimeMeasureView = null;
    abhrddTvSingleMeasureView.setOnClickListener(null);
    abhrddTvSingleMeasureView = null;
  }
}
