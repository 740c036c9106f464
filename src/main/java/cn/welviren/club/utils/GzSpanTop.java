/*
 * Shrinks or enlarges text by a factor and shifts its baseline by the difference in glyph height,
 * plus 4 px, so scaled text rises toward the top of the line. Measuring and drawing apply the same
 * change, so layout and drawing agree.
 */
package cn.welviren.club.utils;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class GzSpanTop extends MetricAffectingSpan {

    private final float mProportion;

    public GzSpanTop(float proportion) {
        mProportion = proportion;
    }

    public float getSizeChange() {
        return mProportion;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateAnyState(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        updateAnyState(paint);
    }

    private void updateAnyState(TextPaint paint) {
        Rect origBounds = new Rect();
        paint.getTextBounds("1A", 0, 2, origBounds);
        // Starts from minus the original "1A" height, adds the scaled height and then 4. For
        // example, height 30 scaled by 0.5 to 15 gives -30 + 15 + 4 = -11. That raises the text by
        // 11 px, because a negative baseline shift moves it up.
        int origBaseline = origBounds.top - origBounds.bottom;
        paint.setTextSize(paint.getTextSize() * mProportion);
        Rect scaledBounds = new Rect();
        paint.getTextBounds("1A", 0, 2, scaledBounds);
        origBaseline += scaledBounds.bottom - scaledBounds.top;
        // The 4 is added in raw pixels without density scaling, so it lowers the text by 4 px on
        // every screen.
        origBaseline += 4;
        paint.baselineShift += origBaseline;
    }
}
