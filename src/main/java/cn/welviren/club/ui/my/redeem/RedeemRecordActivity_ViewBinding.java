/*
 * Connects RedeemRecordActivity's annotated fields to views found under a root view and wires the
 * back button to the activity's onClick; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the root. Every lookup is required, so a layout missing any of the four
 * ids fails during binding rather than later.
 */
package cn.welviren.club.ui.my.redeem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class RedeemRecordActivity_ViewBinding implements Unbinder {
  private RedeemRecordActivity target;

  private View layoutTitleBtnBackView;

  public RedeemRecordActivity_ViewBinding(RedeemRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedeemRecordActivity_ViewBinding(final RedeemRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    // The back view is kept so that unbind can detach its listener after the target's field has
    // been cleared.
    layoutTitleBtnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls finish through onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.arrRefreshLayout = Utils.findRequiredViewAsType(source, R.id.arr_refresh_layout, "field 'arrRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedeemRecordActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.arrRefreshLayout = null;

    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
