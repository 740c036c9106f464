/*
 * Connects BandTypeSelectActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the back and skip views to its onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. unbind undoes this work: it nulls the fields and
 * detaches both click listeners, and it can run only once.
 */
package cn.welviren.club.ui.my.band.bind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class BandTypeSelectActivity_ViewBinding implements Unbinder {
  private BandTypeSelectActivity target;

  /**
   * Keeps the back and skip views so that unbind can remove their listeners.
   */
  private View view7f0a0804;

  private View view7f0a0071;

  public BandTypeSelectActivity_ViewBinding(BandTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandTypeSelectActivity_ViewBinding(final BandTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without this view fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view7f0a0804 = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.abtsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.abts_refresh_layout, "field 'abtsRefreshLayout'", GzRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.abts_btn_skip_connect, "field 'abtsBtnSkipConnect' and method 'onViewClicked'");
    target.abtsBtnSkipConnect = Utils.castView(view, R.id.abts_btn_skip_connect, "field 'abtsBtnSkipConnect'", TextView.class);
    view7f0a0071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BandTypeSelectActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.abtsRefreshLayout = null;
    target.abtsBtnSkipConnect = null;

    view7f0a0804.setOnClickListener(null);
    view7f0a0804 = null;
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
  }
}
