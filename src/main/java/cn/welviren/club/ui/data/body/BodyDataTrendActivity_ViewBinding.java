/*
 * Connects BodyDataTrendActivity's annotated fields to views by resource id and sends clicks on
 * both title buttons to its onClick. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each id in source, casts the view to the field's type and
 * keeps the two clickable views. unbind works once: it clears target, nulls each bound field and
 * detaches the click listeners, and a second call throws IllegalStateException.
 */
package cn.welviren.club.ui.data.body;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

public class BodyDataTrendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private BodyDataTrendActivity target;

  /**
   * The back button, kept so unbind can remove its click listener.
   */
  private View view2131363844;

  /**
   * The right title button, kept so unbind can remove its click listener.
   */
  private View view2131363846;

  public BodyDataTrendActivity_ViewBinding(BodyDataTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyDataTrendActivity_ViewBinding(final BodyDataTrendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.layout_title_btnLeft, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btnLeft, "field 'layoutTitleBtnBack'", ImageView.class);
    view2131363844 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tvTitle, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btnRight, "field 'layoutTitleBtnRight' and method 'onClick'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btnRight, "field 'layoutTitleBtnRight'", TextView.class);
    view2131363846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.aoucCouponTabLayout = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_tab_layout, "field 'aoucCouponTabLayout'", TabLayout.class);
    target.aoucCouponViewPager = Utils.findRequiredViewAsType(source, R.id.aouc_coupon_view_pager, "field 'aoucCouponViewPager'", GzPageViewer.class);
  }

  @Override
  public void unbind() {
    BodyDataTrendActivity target = this.target;
    // Guards against a second unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.aoucCouponTabLayout = null;
    target.aoucCouponViewPager = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131363846.setOnClickListener(null);
    view2131363846 = null;
  }
}
