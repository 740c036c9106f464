/*
 * Binds the store-list fragment's refresh list and container from the inflated layout. The
 * constructor assigns both required views, typed, to the target's fields. unbind releases the
 * target and nulls the fields, and throws if the bindings were already cleared.
 */
package cn.welviren.club.fragment.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmHome_More_ViewBinding implements Unbinder {
  private FmHome_More target;

  public FmHome_More_ViewBinding(FmHome_More target, View source) {
    this.target = target;

    target.layoutFmHomeMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_more_recycler_view, "field 'layoutFmHomeMoreRecyclerView'", GzRefreshLayout.class);
    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FmHome_More target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // throws.
    this.target = null;

    target.layoutFmHomeMoreRecyclerView = null;
    target.layoutRootViewNetstate = null;
  }
}
