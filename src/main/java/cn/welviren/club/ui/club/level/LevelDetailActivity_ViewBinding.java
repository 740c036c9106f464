/*
 * Connects LevelDetailActivity's annotated fields to views found by id in the given root view, and
 * routes back-button clicks to its onClick. unbind reverses this and may run only once.
 */
package cn.welviren.club.ui.club.level;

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

public class LevelDetailActivity_ViewBinding implements Unbinder {
  private LevelDetailActivity target;

  private View layoutTitleBtnBackView;

  @UiThread
  public LevelDetailActivity_ViewBinding(final LevelDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error that ButterKnife throws when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    // Kept in its own field so unbind can detach the listener after the activity's field is
    // cleared.
    layoutTitleBtnBackView = view;
    // The debouncing listener drops extra clicks that arrive in the same frame, so a fast double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aldTabLayout = Utils.findRequiredViewAsType(source, R.id.ald_tab_layout, "field 'aldTabLayout'", TabLayout.class);
    target.aldPagerView = Utils.findRequiredViewAsType(source, R.id.ald_pager_view, "field 'aldPagerView'", LimitPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.aldTabLayout = null;
    target.aldPagerView = null;

    // The anonymous listener holds the activity, so it is removed to drop that reference from the
    // view.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
