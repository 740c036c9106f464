/*
 * Binds the fields of MyOverlordCardListActivity, including the refresh layout, to views found
 * under one root view. Clicks on the back button and the title both go to the activity's
 * onViewClicked. unbind() nulls the six fields and detaches both click listeners, and it throws if
 * it is called a second time. A lookup whose id is missing or whose view has an unexpected class
 * fails when the binding is built.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MyOverlordCardListActivity_ViewBinding implements Unbinder {
  private MyOverlordCardListActivity target;

  /**
   * The back button, kept only so unbind() can detach its listener.
   */
  private View view2131363844;

  /**
   * The title view, kept for the same reason, since it is a click target too.
   */
  private View view2131363853;

  public MyOverlordCardListActivity_ViewBinding(MyOverlordCardListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyOverlordCardListActivity_ViewBinding(final MyOverlordCardListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view2131363844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found with findRequiredView and then cast, not looked up by type, because this view also
    // needs a click listener.
    view = Utils.findRequiredView(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onViewClicked'");
    target.layoutTitleTvTitle = Utils.castView(view, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view2131363853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // The refresh layout is looked up by type only, and it gets no listener here; the activity
    // registers its own loading listener in init().
    target.arcllOverlordCardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.arcll_overlord_card_refresh_layout, "field 'arcllOverlordCardRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOverlordCardListActivity target = this.target;
    // Repeating unbind throws here, before the view fields, which are already null, are
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
    target.layoutTitleRoot = null;
    target.arcllOverlordCardRefreshLayout = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // listeners.
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131363853.setOnClickListener(null);
    view2131363853 = null;
  }
}
