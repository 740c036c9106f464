/*
 * Binds FmCoupon's refresh layout field to the view with id mclub_base_refresh when
 * ButterKnife.bind runs, and serves as the Unbinder the fragment keeps for onDestroyView.
 */
package cn.welviren.club.fragment.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmCoupon_ViewBinding implements Unbinder {
  private FmCoupon target;

  @UiThread
  public FmCoupon_ViewBinding(FmCoupon target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, so the layout must hold a GzRefreshLayout
    // with this id.
    target.layoutFMUseCouponRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mclub_base_refresh, "field 'layoutFMUseCouponRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmCoupon target = this.target;
    // A second unbind throws, so each binding can be cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFMUseCouponRefreshLayout = null;
  }
}
