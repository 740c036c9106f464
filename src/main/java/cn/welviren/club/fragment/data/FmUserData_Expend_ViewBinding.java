/*
 * Binds the refresh layout field of FmUserData_Expend from the root view at construction and
 * clears it on unbind. findRequiredViewAsType fails if the id is missing or the view has another
 * type, and a second unbind throws IllegalStateException.
 */
package cn.welviren.club.fragment.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmUserData_Expend_ViewBinding implements Unbinder {
  private FmUserData_Expend target;

  public FmUserData_Expend_ViewBinding(FmUserData_Expend target, View source) {
    this.target = target;

    target.layoutFmDataExpendRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_data_expend_refresh_layout, "field 'layoutFmDataExpendRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FmUserData_Expend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmDataExpendRefreshLayout = null;
  }
}
