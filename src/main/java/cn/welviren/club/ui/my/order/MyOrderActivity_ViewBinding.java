/*
 * Connects MyOrderActivity to its layout. The constructor looks up each required view in the given
 * source view and stores it in the activity's field. It also gives the back button a debouncing
 * click listener that calls the activity's onClick. unbind reverses this by clearing the fields
 * and the listener.
 */
package cn.welviren.club.ui.my.order;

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

import im.unicolas.trollbadgeview.LimitPagerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button after the activity's
   * field has been cleared.
   */
  private View backButtonView;

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.amoTabLayout = Utils.findRequiredViewAsType(source, R.id.amo_tab_layout, "field 'amoTabLayout'", TabLayout.class);
    target.amoPagerView = Utils.findRequiredViewAsType(source, R.id.amo_pager_view, "field 'amoPagerView'", LimitPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.amoTabLayout = null;
    target.amoPagerView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
