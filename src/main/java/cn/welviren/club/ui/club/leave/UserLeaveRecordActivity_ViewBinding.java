/*
 * Binds UserLeaveRecordActivity's view fields to views found under a root view and sends
 * back-button taps to its onClick; unbind reverses both. The one-argument constructor uses the
 * window's decor view as that root. The required lookups fail with the quoted field name when a
 * view is missing or of the wrong type.
 */
package cn.welviren.club.ui.club.leave;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class UserLeaveRecordActivity_ViewBinding implements Unbinder {
  private UserLeaveRecordActivity target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View layoutTitleBtnBackView;

  public UserLeaveRecordActivity_ViewBinding(UserLeaveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLeaveRecordActivity_ViewBinding(final UserLeaveRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener drops a tap that follows another too closely, so setResult and
    // finish are not run twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.acdRecyclerView = Utils.findRequiredViewAsType(source, R.id.acd_recycler_view, "field 'acdRecyclerView'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserLeaveRecordActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.acdRecyclerView = null;

    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
