/*
 * Binds FmHome_Near's refresh layout and network-state frame by view ID when constructed, and
 * clears both fields on unbind.
 */
package cn.welviren.club.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmHome_Near_ViewBinding implements Unbinder {
  private FmHome_Near target;

  @UiThread
  public FmHome_Near_ViewBinding(FmHome_Near target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type.
    target.layoutFmHomeRecylerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_recyler_view, "field 'layoutFmHomeRecylerView'", GzRefreshLayout.class);
    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmHome_Near target = this.target;
    // unbind can run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmHomeRecylerView = null;
    target.layoutRootViewNetstate = null;
  }
}
