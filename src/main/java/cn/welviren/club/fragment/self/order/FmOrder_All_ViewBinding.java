/*
 * Butter Knife binding for FmOrder_All: the constructor looks up the required refresh layout in
 * the inflated view and assigns it to the fragment's field, and unbind clears that field, throwing
 * IllegalStateException if called a second time.
 */
package cn.welviren.club.fragment.self.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmOrder_All_ViewBinding implements Unbinder {
  private FmOrder_All target;

  @UiThread
  public FmOrder_All_ViewBinding(FmOrder_All target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a GzRefreshLayout.
    target.layoutFmOrderAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_order_all_recycler_view, "field 'layoutFmOrderAllRecyclerView'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmOrder_All target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmOrderAllRecyclerView = null;
  }
}
