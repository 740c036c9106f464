/*
 * Wires ClubReserveActivity's annotated fields and its back-button handler to views in its layout,
 * and undoes that wiring on unbind. Every lookup is required and fails when a view is absent, so
 * the constructor must run after the activity's content view exists. unbind may run only once: it
 * clears target first, so a second call throws.
 */
package cn.welviren.club.ui.club.reserve;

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

public class ClubReserveActivity_ViewBinding implements Unbinder {
  private ClubReserveActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View viewLayoutTitleBtnBack;

  public ClubReserveActivity_ViewBinding(ClubReserveActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClubReserveActivity_ViewBinding(final ClubReserveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.ac_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // The debouncing listener drops rapid repeated taps, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.ac_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.ac_context, "field 'layoutTitleRoot'", FrameLayout.class);
    target.acrTabLayout = Utils.findRequiredViewAsType(source, R.id.acr_tab_layout, "field 'acrTabLayout'", TabLayout.class);
    target.acrPagerView = Utils.findRequiredViewAsType(source, R.id.acr_pager_view, "field 'acrPagerView'", LimitPagerView.class);
  }

  @Override
  public void unbind() {
    ClubReserveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.acrTabLayout = null;
    target.acrPagerView = null;

    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
  }
}
