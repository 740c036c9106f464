/*
 * Connects the activity's annotated view fields to views found under a root view and sends
 * back-button clicks to onViewClicked. unbind clears those fields and the click listener, and it
 * can run only once per binding.
 */
package cn.welviren.club.ui.club.detail.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MineCoachHistoryInfo4ClubActivity_ViewBinding implements Unbinder {
  private MineCoachHistoryInfo4ClubActivity target;

  private View statusBarSpaceViewBtnBack;

  public MineCoachHistoryInfo4ClubActivity_ViewBinding(
      MineCoachHistoryInfo4ClubActivity target) {
    // With no explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineCoachHistoryInfo4ClubActivity_ViewBinding(final MineCoachHistoryInfo4ClubActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    // Holds the back-button view so unbind can remove its listener after the target field has been
    // cleared.
    statusBarSpaceViewBtnBack = view;
    // DebouncingOnClickListener passes one click to doClick and drops taps that follow it
    // immediately, so onViewClicked does not call finish twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.ammchicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ammchic_refresh_layout, "field 'ammchicRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCoachHistoryInfo4ClubActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.ammchicRefreshLayout = null;

    statusBarSpaceViewBtnBack.setOnClickListener(null);
    statusBarSpaceViewBtnBack = null;

  }
}
