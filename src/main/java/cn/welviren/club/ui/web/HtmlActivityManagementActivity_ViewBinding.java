/*
 * ButterKnife binding for HtmlActivityManagementActivity. The constructor looks up the seven
 * annotated views by id under a root view and assigns them to the activity's fields, and unbind
 * clears those fields again. Lookups must happen after the activity's content view is set, and
 * each binding instance can be unbound only once.
 */
package cn.welviren.club.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class HtmlActivityManagementActivity_ViewBinding implements Unbinder {
  private HtmlActivityManagementActivity target;

  public HtmlActivityManagementActivity_ViewBinding(HtmlActivityManagementActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivityManagementActivity_ViewBinding(HtmlActivityManagementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and names the field in the message.
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.ahProgressView = Utils.findRequiredViewAsType(source, R.id.ah_progress_view, "field 'ahProgressView'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_view, "field 'mWebView'", WebView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutBtnShare = Utils.findRequiredViewAsType(source, R.id.layout_btn_share, "field 'layoutBtnShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    HtmlActivityManagementActivity target = this.target;
    // A second unbind fails because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.ahProgressView = null;
    target.mWebView = null;
    target.layoutTitleBtnRight = null;
    target.layoutBtnShare = null;
  }
}
