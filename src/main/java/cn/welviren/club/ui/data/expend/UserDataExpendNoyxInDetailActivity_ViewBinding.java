/*
 * Binds the detail activity's views in ButterKnife style. The constructor looks up four required
 * views by id in source and stores them in the activity's fields. It sends clicks on the back
 * button through a DebouncingOnClickListener to onViewClicked. unbind clears those fields and the
 * listener, and it may run only once.
 */
package cn.welviren.club.ui.data.expend;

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

public class UserDataExpendNoyxInDetailActivity_ViewBinding implements Unbinder {
  private UserDataExpendNoyxInDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewLayoutTitleBtnBack;

  @UiThread
  public UserDataExpendNoyxInDetailActivity_ViewBinding(final UserDataExpendNoyxInDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the real view, so onViewClicked can check its id.
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.audenidRefreshLayout = Utils.findRequiredViewAsType(source, R.id.audenid_refresh_layout, "field 'audenidRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataExpendNoyxInDetailActivity target = this.target;
    // A second unbind fails here instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.audenidRefreshLayout = null;

    // Removing the listener stops a late click from calling back into the released activity.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
  }
}
