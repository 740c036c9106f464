/*
 * Binds the activity's title bar and refresh layout views by id and routes back-button clicks to
 * onViewClicked; unbind reverses this once. Each required lookup throws if the id is absent from
 * the layout, so every field is set by the time the constructor returns.
 */
package cn.welviren.club.ui.moments.user_moments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class UserMomentsIndexActivity_ViewBinding implements Unbinder {
  private UserMomentsIndexActivity target;

  private View layoutTitleBtnBackView;

  public UserMomentsIndexActivity_ViewBinding(UserMomentsIndexActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public UserMomentsIndexActivity_ViewBinding(final UserMomentsIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    // Kept so unbind can detach its click listener.
    layoutTitleBtnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aumiRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aumi_refresh_layout, "field 'aumiRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserMomentsIndexActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aumiRefreshLayout = null;

    // Removing the listener stops the view from holding a reference to the activity.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
