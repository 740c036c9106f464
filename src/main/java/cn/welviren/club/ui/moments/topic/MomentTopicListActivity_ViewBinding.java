/*
 * Wires MomentTopicListActivity's view fields to the views in its layout and routes back-button
 * taps to onViewClicked. The constructor looks up each required view by id and casts it, failing
 * if one is missing or has another type. unbind clears those fields and detaches the click
 * listener, and may run only once per binding.
 */
package cn.welviren.club.ui.moments.topic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MomentTopicListActivity_ViewBinding implements Unbinder {
  private MomentTopicListActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View clickView;

  @UiThread
  public MomentTopicListActivity_ViewBinding(MomentTopicListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    clickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.amtsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amts_refresh_layout, "field 'amtsRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentTopicListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.amtsRefreshLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
