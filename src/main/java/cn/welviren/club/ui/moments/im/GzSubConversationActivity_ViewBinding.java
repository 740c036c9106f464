/*
 * Binds GzSubConversationActivity's four title-bar fields from the given root view, attaches a
 * click handler only to the back button, and clears all of them in unbind().
 */
package cn.welviren.club.ui.moments.im;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class GzSubConversationActivity_ViewBinding implements Unbinder {
  private GzSubConversationActivity target;

  private View layoutTitleBtnBackView;

  public GzSubConversationActivity_ViewBinding(GzSubConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GzSubConversationActivity_ViewBinding(final GzSubConversationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the back button, since both the field and the click method
    // require it.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener calls the no-argument onViewClicked and ignores a tap that arrives
    // while a previous click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    // The right button is only looked up and cast; no listener is attached, so unbind has nothing
    // to detach for it.
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GzSubConversationActivity target = this.target;
    // unbind() works only once: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;

    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
