/*
 * Fills MomentPublishSelectLocActivity's view fields from views looked up by id in a source view.
 * Clicks on the back and right title buttons go to onViewClicked. The one-argument constructor
 * uses the window's decor view as that source. The two View fields keep the clickable views so
 * unbind can remove their listeners, and unbind clears every reference. unbind is allowed once; a
 * second call throws.
 */
package cn.welviren.club.ui.moments.loc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MomentPublishSelectLocActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MomentPublishSelectLocActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View view2131363844;

  /**
   * Kept only so unbind can detach the right title button's click listener.
   */
  private View view2131363846;

  public MomentPublishSelectLocActivity_ViewBinding(MomentPublishSelectLocActivity target) {
    // The decor view contains the whole activity layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MomentPublishSelectLocActivity_ViewBinding(final MomentPublishSelectLocActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming this field and method if the id is missing from the source view.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view2131363844 = view;
    // The debouncing listener drops repeat clicks that come too quickly, so the back button cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    view2131363846 = view;
    // Same routing as the back button; onViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.ampslRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ampsl_refresh_layout, "field 'ampslRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MomentPublishSelectLocActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.ampslRefreshLayout = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131363846.setOnClickListener(null);
    view2131363846 = null;
  }
}
