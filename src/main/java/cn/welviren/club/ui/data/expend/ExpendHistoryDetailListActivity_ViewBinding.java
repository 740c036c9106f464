/*
 * Connects the activity's annotated view fields to views found under the given source view,
 * failing when a required view is missing or has the wrong type. The back button also gets a
 * debouncing click listener that calls onViewClicked, which finishes the activity. unbind reverses
 * this: it clears the target reference and every bound field and removes that click listener.
 */
package cn.welviren.club.ui.data.expend;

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
import cn.welviren.club.widget.GzRefreshLayout;

public class ExpendHistoryDetailListActivity_ViewBinding implements Unbinder {
  private ExpendHistoryDetailListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View viewBtnBack;

  @UiThread
  public ExpendHistoryDetailListActivity_ViewBinding(final ExpendHistoryDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used both for the field and for the listener, so the
    // same view is later detached in unbind.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.aehdlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.aehdl_refresh_layout, "field 'aehdlRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendHistoryDetailListActivity target = this.target;
    // target is set to null on the first unbind, so this check lets each binding be cleared just
    // once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.layoutTitleTvTitle = null;
    target.aehdlRefreshLayout = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
