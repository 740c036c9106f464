/*
 * Draws a span at a smaller size, scaled by fontScale (0.7 unless given), and raises it toward the
 * top of the line. It shifts the baseline so that the scaled glyph tops move toward the unscaled
 * ascent, moderated by shiftPercentage. Measuring and drawing apply the same change.
 */
package cn.welviren.club.utils;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class GzTopAlignSpan extends SuperscriptSpan
{
    private float fontScale = (float) 0.7;//字体大小比例
    private float shiftPercentage = 0;//字体偏移量比例

    public GzTopAlignSpan(float shiftPercentage)
    {
        this.shiftPercentage = shiftPercentage;
    }

    public GzTopAlignSpan(float shiftPercentage, float fontScale)
    {
        this.shiftPercentage = shiftPercentage;
        this.fontScale = fontScale;
    }

    @Override
    public void updateDrawState(TextPaint tp)
    {
        // ascent before scaling
        float ascent = tp.ascent();
        // reset textSize 重设置字体大小
        tp.setTextSize(tp.getTextSize() * fontScale);
        float scaledAscent = tp.getFontMetrics().ascent;
        // The shift equals (ascent - scaledAscent) * (1 - shiftPercentage). With ascent -40,
        // scaledAscent -28 and shiftPercentage 0, the baseline moves by -12, that is, up 12px.
        // With shiftPercentage 0.5 it moves up 6px.
        tp.baselineShift = (int) (tp.baselineShift + (ascent - (ascent * shiftPercentage) - (scaledAscent -
                (shiftPercentage * scaledAscent))));
    }

    @Override
    public void updateMeasureState(TextPaint tp)
    {
        // Measuring with the same reduced size and shift keeps the layout consistent with what is
        // drawn.
        updateDrawState(tp);
    }
}
