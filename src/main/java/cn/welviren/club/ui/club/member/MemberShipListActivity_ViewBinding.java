/*
 * Binds MemberShipListActivity's view fields to views found under a root view and sends
 * back-button taps to onViewClicked; unbind reverses both. The one-argument constructor uses the
 * window's decor view as that root. Every lookup is a required one, so a view that is missing or
 * of the wrong type fails with the quoted field name in its message. This includes the share icon,
 * which is looked up by a numeric id.
 */
package cn.welviren.club.ui.club.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MemberShipListActivity_ViewBinding implements Unbinder {
  private MemberShipListActivity target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View layoutTitleBtnBackView;

  public MemberShipListActivity_ViewBinding(MemberShipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberShipListActivity_ViewBinding(final MemberShipListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener drops a tap that comes too soon after another, so finish is not
    // requested twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, 2131363393, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.arcllMemberRefreshLayout = Utils.findRequiredViewAsType(source, R.id.arcll_member_refresh_layout, "field 'arcllMemberRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberShipListActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
    target.layoutTitleRoot = null;
    target.arcllMemberRefreshLayout = null;

    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
