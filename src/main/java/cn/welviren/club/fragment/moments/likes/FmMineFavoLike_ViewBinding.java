/*
 * Binds the refresh layout field of an FmMineFavoLike to the view with the matching id, and clears
 * that field again on unbind.
 */
package cn.welviren.club.fragment.moments.likes;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmMineFavoLike_ViewBinding implements Unbinder {
  private FmMineFavoLike target;

  @UiThread
  public FmMineFavoLike_ViewBinding(FmMineFavoLike target, View source) {
    this.target = target;

    target.layoutFmMomentsRefresh = Utils.findRequiredViewAsType(source, R.id.layout_fm_moments_refresh, "field 'layoutFmMomentsRefresh'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmMineFavoLike target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmMomentsRefresh = null;
  }
}
