/*
 * Centres a TextView's text together with one compound drawable as a group, rather than leaving
 * the drawable at the view's edge. The constructor that takes attributes reads which drawable slot
 * to use from the TvDrawableCenter styleable. onDraw measures the drawable, the padding and the
 * text, packs them to the left with right padding, and then shifts the canvas by half of the space
 * left over.
 */
package cn.welviren.club.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.welviren.club.R;

@SuppressLint("AppCompatCustomView")
public class TvDrawableCenter extends TextView {

    /**
     * Index into getCompoundDrawables(), which returns the drawables in left, top, right, bottom
     * order; it stays 0 for views built through the other constructors.
     */
    private int mDirection;
    private static final String TAG = "TvDrawableCenter";

    public TvDrawableCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TvDrawableCenter);
        if (typedArray != null) {
            mDirection = typedArray.getInt(0, 0); //0-左  1-上  2-右  3-下
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // If no drawable is set in that slot, the view draws as a plain TextView.
            Drawable mDrawable = drawables[mDirection];
            if (mDrawable != null) {
                String tvText = getText().toString();
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = mDrawable.getIntrinsicWidth();
                TextPaint mPaint = getPaint();
                float textWidth = mPaint.measureText(tvText);
                // Content width is the drawable's intrinsic width plus the text width plus the
                // padding between them: 40 + 100 + 10 = 150.
                float mContentWidth = drawableWidth + textWidth + drawablePadding;
                // Right padding fills the unused width, so the content lies flush left; in a 300px
                // view it is 150.
                setPadding(0, 0, (int) (this.getWidth() - mContentWidth), 0);
                // Shifting by half the leftover, 75px in that example, puts the 150px block in the
                // middle of the view.
                canvas.translate((this.getWidth() - mContentWidth) / 2, 0);
            }
        }
        // The text and drawable are drawn on the already shifted canvas.
        super.onDraw(canvas);
    }

    /**
     * 初始化
     */
    public TvDrawableCenter(Context context) {
        super(context);
    }

    public TvDrawableCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public TvDrawableCenter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
