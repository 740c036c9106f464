/*
 * A text span that draws its characters at its own size, given in sp, and optionally in its own
 * color, with the text centered vertically in the line it sits in. `getCustomTextPaint` copies the
 * line's paint and changes size and color on the copy. Both `getSize` and `draw` use that copy, so
 * the measured width matches what is drawn. `getSize` leaves the font metrics argument untouched,
 * so the line's height comes from the surrounding text.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 描述：以自定义字号绘制文字,并与所在行垂直居中
 */

public class GzSpanCenterVertical extends ReplacementSpan {

    private int fontSizeSp;
    /**
     * 0 means keep the source paint's color, so fully transparent black cannot be chosen as a
     * color.
     */
    private int fontColor;//非0才生效
    private Context context;

    public GzSpanCenterVertical(Context context, int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
        this.context = context;
    }

    public GzSpanCenterVertical(Context context, int fontSizeSp, int fontColor) {
        this.fontSizeSp = fontSizeSp;
        this.context = context;
        this.fontColor = fontColor;
    }

    /**
     * 初始化自己的paint
     *
     * @param srcPaint
     * @return
     */
    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // Works on a copy, so the paint shared with the rest of the line keeps its size and color.
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(ViewUtils.sp2px(context, fontSizeSp));
        if (fontColor != 0) textPaint.setColor(fontColor);
        return textPaint;
    }

    /**
     * 绘制sapn元素
     *
     * @param canvas
     * @param text
     * @param start
     * @param end
     * @param x
     * @param top
     * @param y
     * @param bottom
     * @param srcPaint
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint srcPaint) {
        final CharSequence charSequence = text.subSequence(start, end);
        TextPaint customTextPaint = getCustomTextPaint(srcPaint);
        Paint.FontMetricsInt metricsInt = customTextPaint.getFontMetricsInt();
        // Moves the baseline so the glyph box center meets the line center: with top 0 and bottom
        // 60 the center is 30; with y 45, ascent -30 and descent 8 the glyph box spans 15 to 53
        // with its center at 34. That gives trans 4, so the text is drawn at y 41, 4 px higher.
        int center = (top + bottom) / 2;
        int topFontSize = y + metricsInt.ascent;
        int bottomFontSize = y + metricsInt.descent;
        int fontCenter = (topFontSize + bottomFontSize) / 2;
        int trans = fontCenter - center;

        canvas.drawText(
                charSequence.toString(),
                x,
                y - trans,
                customTextPaint
        );
    }

    /**
     * 获取span大小
     *
     * @param srcPaint
     * @param text
     * @param start
     * @param end
     * @param fm
     * @return
     */
    @Override
    public int getSize(Paint srcPaint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        final CharSequence charSequence = text.subSequence(start, end);
        TextPaint customTextPaint = getCustomTextPaint(srcPaint);
        // The float width is truncated to an int, so fractions of a pixel are dropped.
        int measureText = (int) customTextPaint.measureText(charSequence.toString());
        return measureText;
    }
}
