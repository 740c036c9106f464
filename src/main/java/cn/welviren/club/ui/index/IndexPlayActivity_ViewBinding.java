/*
 * Connects IndexPlayActivity's two bound fields to the views in its layout and forwards clicks on
 * the goto button to the activity's onClick. The constructor fills the fields and installs the
 * listener. unbind clears them again and may run only once; a second call throws
 * IllegalStateException.
 */
package cn.welviren.club.ui.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class IndexPlayActivity_ViewBinding implements Unbinder {
  private IndexPlayActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnGotoView;

  @UiThread
  public IndexPlayActivity_ViewBinding(final IndexPlayActivity target, View source) {
    this.target = target;

    View view;
    target.idaSurfaceView = Utils.findRequiredViewAsType(source, R.id.ida_surface_view, "field 'idaSurfaceView'", SurfaceView.class);
    // findRequiredView throws if the id is absent from the layout, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ida_btn_goto, "field 'idaBtnGoto' and method 'onClick'");
    target.idaBtnGoto = Utils.castView(view, R.id.ida_btn_goto, "field 'idaBtnGoto'", TextView.class);
    btnGotoView = view;
    // The debouncing listener drops clicks that come in quick succession before passing one on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any further unbind call fails the check above.
    this.target = null;

    target.idaSurfaceView = null;
    target.idaBtnGoto = null;

    btnGotoView.setOnClickListener(null);
    btnGotoView = null;
  }
}
