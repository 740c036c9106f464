/*
 * Looks up MsgMomentDetailActivity's title bar views and its GzRefreshLayout by id, writes them
 * into the activity's fields and wires the back and right title buttons to onViewClicked. A lookup
 * throws if an id is missing or the view has another type, and the message names the field. unbind
 * reverses all of this and may run only once.
 */
package cn.welviren.club.ui.msg;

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

/**
 * Binds MsgMomentDetailActivity's package-visible fields to views by id with ButterKnife; the back
 * and right title buttons go to onViewClicked.
 */
public class MsgMomentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as spent.
   */
  private MsgMomentDetailActivity target;

  /**
   * Kept so that unbind can remove this button's click listener.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  @UiThread
  public MsgMomentDetailActivity_ViewBinding(MsgMomentDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgMomentDetailActivity_ViewBinding(final MsgMomentDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // DebouncingOnClickListener drops repeat clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // ammdRecyclerView is typed GzRefreshLayout, so the view with this id must be one or the cast
    // fails.
    target.ammdRecyclerView = Utils.findRequiredViewAsType(source, R.id.ammd_recycler_view, "field 'ammdRecyclerView'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgMomentDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.ammdRecyclerView = null;

    // Removing the listeners ends the anonymous listeners' hold on the activity.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
  }
}
