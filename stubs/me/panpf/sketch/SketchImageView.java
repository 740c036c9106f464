/*
 * Stands in for me.panpf.sketch.SketchImageView (Sketch image library, served by no registry):
 * the ImageView that the Diooto preview stand-in shows each picture in.
 */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SketchImageView extends ImageView {

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
