/*
 * Binds the contacts screen's title bar and indexed list into MomentsContactsActivity fields and
 * routes back-button clicks to its no-argument onViewClicked(). The constructor throws if any of
 * the four ids is missing or holds another view class. unbind() may run once and throws after
 * that. It nulls the fields and detaches the back-button listener through the view kept in
 * viewLayoutTitleBtnBack.
 */
package cn.welviren.club.ui.moments.friends;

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
import cn.welviren.club.widget.select_city.IndexableLayout;

public class MomentsContactsActivity_ViewBinding implements Unbinder {
  private MomentsContactsActivity target;

  private View viewLayoutTitleBtnBack;

  @UiThread
  public MomentsContactsActivity_ViewBinding(final MomentsContactsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // The clicked view is ignored because onViewClicked() takes no argument; only the back button
    // is bound to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.amcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amc_refresh_layout, "field 'amcRefreshLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.amcRefreshLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
  }
}
