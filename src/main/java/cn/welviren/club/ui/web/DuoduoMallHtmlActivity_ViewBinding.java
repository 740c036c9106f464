/*
 * Looks up DuoduoMallHtmlActivity's WebView, progress bar and title-bar views by resource ID,
 * stores them in its fields, and clears them on unbind. The one-argument constructor searches the
 * window decor view, so the content view must already be set. A missing view or a view of the
 * wrong type throws an exception naming the field.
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

public class DuoduoMallHtmlActivity_ViewBinding implements Unbinder {
  private DuoduoMallHtmlActivity target;

  public DuoduoMallHtmlActivity_ViewBinding(DuoduoMallHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuoduoMallHtmlActivity_ViewBinding(DuoduoMallHtmlActivity target, View source) {
    this.target = target;

    // The seven lookups match the @BindView fields of DuoduoMallHtmlActivity, one per ID.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.ahProgressView = Utils.findRequiredViewAsType(source, R.id.ah_progress_view, "field 'ahProgressView'", ProgressBar.class);
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleBtnFinish = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_finish, "field 'layoutTitleBtnFinish'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException, and every field is
    // then cleared so the activity no longer holds its views.
    DuoduoMallHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ahProgressView = null;
    target.layoutTitleBtnBack = null;
    target.layoutTitleBtnFinish = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
  }
}
