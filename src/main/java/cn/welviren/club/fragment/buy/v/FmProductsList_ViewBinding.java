/*
 * Connects the two views FmProductsList needs to its fields after its layout is inflated, and
 * clears them again on unbind. Both lookups are required, so a missing or mistyped view id fails
 * the bind with an exception instead of leaving a null field.
 */
package cn.welviren.club.fragment.buy.v;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmProductsList_ViewBinding implements Unbinder {
  private FmProductsList target;

  @UiThread
  public FmProductsList_ViewBinding(FmProductsList target, View source) {
    this.target = target;

    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    target.layoutFmProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_products_recycler_view, "field 'layoutFmProductsRecyclerView'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmProductsList target = this.target;
    // A second unbind call throws, since the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRootViewNetstate = null;
    target.layoutFmProductsRecyclerView = null;
  }
}
