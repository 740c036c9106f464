/*
 * Binds the activity's root FrameLayout field to its view and clears it on unbind; a second unbind
 * throws.
 */
package cn.welviren.club.ui.product.tuanke;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class LessonDetail_Tuanke_ViewBinding implements Unbinder {
    private LessonDetail_Tuanke target;

    public LessonDetail_Tuanke_ViewBinding(LessonDetail_Tuanke target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LessonDetail_Tuanke_ViewBinding(LessonDetail_Tuanke target, View source) {
        this.target = target;

        target.aldtRootFrameLayout = Utils.findRequiredViewAsType(source, R.id.aldt_root_frame_layout, "field 'aldtRootFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LessonDetail_Tuanke targets = target;
        if (targets == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        targets.aldtRootFrameLayout = null;
    }
}
