/*
 * Wires a detail screen's title bar and content frame into fields of
 * BodyHistoryDataDetailActivity, and routes clicks on the back and right title buttons to the
 * activity's one onViewClicked method. The constructor looks up each view by id under a root view.
 * unbind later nulls those fields and detaches both click listeners. unbind may run only once per
 * binding, because a second call throws.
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

public class BodyHistoryDataDetailActivity_ViewBinding implements Unbinder {
  private BodyHistoryDataDetailActivity target;

  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  public BodyHistoryDataDetailActivity_ViewBinding(BodyHistoryDataDetailActivity target) {
    // Searches from the window's decor view, so the ids are found only if the activity's content
    // view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public BodyHistoryDataDetailActivity_ViewBinding(final BodyHistoryDataDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    // Kept here because unbind nulls the activity field but still needs this view to remove its
    // listener.
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, so onViewClicked must tell them apart by the clicked
        // view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.abhddFrameLayout = Utils.findRequiredViewAsType(source, R.id.abhdd_frame_layout, "field 'abhddFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BodyHistoryDataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.layoutTitleTvTitle = null;
    target.abhddFrameLayout = null;

    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
  }
}
