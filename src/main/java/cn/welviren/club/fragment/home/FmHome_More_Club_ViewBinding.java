/*
 * Binds the club fragment's two views from the inflated layout. The constructor finds each
 * required view by id and assigns it, typed, to the target's field. unbind nulls both fields and
 * works once; a second call throws.
 */
package cn.welviren.club.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.refresh.GzPullToRefresh;

public class FmHome_More_Club_ViewBinding implements Unbinder {
  private FmHome_More_Club target;

  public FmHome_More_Club_ViewBinding(FmHome_More_Club target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the view is missing or of
    // another type.
    target.layoutFmHomeMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_more_recycler_view, "field 'layoutFmHomeMoreRecyclerView'", RecyclerView.class);
    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", GzPullToRefresh.class);
  }

  @Override
  public void unbind() {
    FmHome_More_Club target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmHomeMoreRecyclerView = null;
    target.layoutRootViewNetstate = null;
  }
}
