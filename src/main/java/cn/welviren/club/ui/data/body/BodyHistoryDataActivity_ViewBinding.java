/*
 * Connects BodyHistoryDataActivity's annotated fields to views by resource id and sends clicks on
 * both title buttons to onViewClicked. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each id in source, casts the view to the field's type and
 * keeps the two clickable views for later cleanup. unbind may run once: it nulls each bound field
 * and removes both listeners, and a second call throws IllegalStateException.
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
import cn.welviren.club.widget.GzRefreshLayout;

public class BodyHistoryDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated call is detected.
   */
  private BodyHistoryDataActivity target;

  /**
   * The back button, kept so unbind can detach its listener.
   */
  private View view2131363844;

  /**
   * The "趋势" button, kept so unbind can detach its listener.
   */
  private View view2131363846;

  public BodyHistoryDataActivity_ViewBinding(BodyHistoryDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyHistoryDataActivity_ViewBinding(final BodyHistoryDataActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.layout_title_btnLeft, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btnLeft, "field 'layoutTitleBtnBack'", ImageView.class);
    view2131363844 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_btnRight, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btnRight, "field 'layoutTitleBtnRight'", TextView.class);
    view2131363846 = view;
    // The right button's clicks go to onViewClicked as well, which opens BodyDataTrendActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tvTitle, "field 'layoutTitleTvTitle'", TextView.class);
    // The list container that the activity uses for paging and for the adapter.
    target.abhdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.abhd_refresh_layout, "field 'abhdRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BodyHistoryDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.layoutTitleTvTitle = null;
    target.abhdRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131363846.setOnClickListener(null);
    view2131363846 = null;
  }
}
