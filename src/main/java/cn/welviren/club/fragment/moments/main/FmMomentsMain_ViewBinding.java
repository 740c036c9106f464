/*
 * Connects an FmMomentsMain to its layout. It looks up the refresh layout, the first-use banner
 * root and the banner's close button by id, and routes clicks on that button to onViewClicked
 * through a debouncing listener. unbind clears those fields and the click listener, and it may run
 * only once.
 */
package cn.welviren.club.fragment.moments.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmMomentsMain_ViewBinding implements Unbinder {
  private FmMomentsMain target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewBtnClose;

  @UiThread
  public FmMomentsMain_ViewBinding(final FmMomentsMain target, View source) {
    this.target = target;

    View view;
    target.layoutFmMomentsRefresh = Utils.findRequiredViewAsType(source, R.id.layout_fm_moments_refresh, "field 'layoutFmMomentsRefresh'", GzRefreshLayout.class);
    target.layoutFmMomentsFirstFlagRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_moments_first_flag_root, "field 'layoutFmMomentsFirstFlagRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_fm_moments_first_flag_btn_close, "field 'layoutFmMomentsFirstFlagBtnClose' and method 'onViewClicked'");
    target.layoutFmMomentsFirstFlagBtnClose = Utils.castView(view, R.id.layout_fm_moments_first_flag_btn_close, "field 'layoutFmMomentsFirstFlagBtnClose'", ImageView.class);
    viewBtnClose = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FmMomentsMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmMomentsRefresh = null;
    target.layoutFmMomentsFirstFlagRoot = null;
    target.layoutFmMomentsFirstFlagBtnClose = null;

    // Removing the listener drops the anonymous class's reference to the captured fragment.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
