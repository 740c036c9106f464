/*
 * Binds FmUserData_Body's refresh layout from the inflated view when constructed, and clears that
 * field on unbind. A second unbind throws, because the target has already been set to null.
 */
package cn.welviren.club.fragment.data;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmUserData_Body_ViewBinding implements Unbinder {
  private FmUserData_Body target;

  public FmUserData_Body_ViewBinding(FmUserData_Body target, View source) {
    this.target = target;

    target.layoutFmDataExpendRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_data_expend_refresh_layout, "field 'layoutFmDataExpendRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FmUserData_Body target = this.target;
    // target is cleared before the field is reset, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmDataExpendRefreshLayout = null;
  }
}
