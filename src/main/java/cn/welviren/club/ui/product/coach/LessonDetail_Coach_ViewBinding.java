/*
 * Binds the coach lesson detail activity's root FrameLayout into its field; unbind clears the
 * field and throws if it is called a second time.
 */
package cn.welviren.club.ui.product.coach;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class LessonDetail_Coach_ViewBinding implements Unbinder {
  private LessonDetail_Coach target;

  public LessonDetail_Coach_ViewBinding(LessonDetail_Coach target) {
    // Without an explicit root, the lookup searches the activity window's decor view, so the
    // content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LessonDetail_Coach_ViewBinding(LessonDetail_Coach target, View source) {
    this.target = target;


    target.aldcRootFrameLayout = Utils.findRequiredViewAsType(source, R.id.aldc_root_frame_layout, "field 'aldcRootFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LessonDetail_Coach target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aldcRootFrameLayout = null;
  }
}
