package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Replacement for sketch's SketchImageView (me.panpf.sketch, not served): an ImageView that shows
 * an image uri, loaded through Glide.
 */
public class SketchImageView extends AppCompatImageView {

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the image at uri (http(s), file or content).
     */
    public void displayImage(String uri) {
        Glide.with(this).load(uri).into(this);
    }
}
