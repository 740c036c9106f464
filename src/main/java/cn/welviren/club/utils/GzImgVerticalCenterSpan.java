/*
 * ImageSpan that draws its drawable centred on the text line instead of sitting on the baseline,
 * with an optional upward shift. getSize returns the drawable's width. When line metrics are
 * requested, it also sets ascent and descent to the drawable's height centred on the font's
 * middle. draw then moves the canvas so the drawable's middle lines up with the text's middle.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * describe：span span 文字上的表情 垂直居中
 * description：ImageSpan ， 使图片与文本垂直居中
 */
public class GzImgVerticalCenterSpan extends ImageSpan
{
    /**
     * Pixels to shift the image up, since it is subtracted from the draw offset. The Drawable
     * constructor leaves it at 0.
     */
    private int offsetBottom = 0;

    public GzImgVerticalCenterSpan(Context context, int resourceId) {
        this(context, resourceId, 0);
    }

    public GzImgVerticalCenterSpan(Context context, int resourceId, int offsetBottom) {
        super(context, resourceId);
        this.offsetBottom = offsetBottom;
    }

    public GzImgVerticalCenterSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Text centre is baseline plus descent minus half the font height, then half the drawable
        // height is taken off to reach its top. For y=100, ascent -30, descent 10 and a 40px
        // drawable: 100+10-20-20 = 70, so the image spans 70..110 around the text centre at 90.
        int transY = y + fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2
                - (drawable.getBounds().bottom - drawable.getBounds().top) / 2 - offsetBottom;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm!= null)
        {
            Paint.FontMetrics fmPaint = paint.getFontMetrics();
            float fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // The centre is measured from the baseline. With ascent -30 and descent 10, the height
            // is 40 and the centre is -10. A 40px drawable then gives ascent -30 and descent 10,
            // and odd heights lose a pixel to integer division.
            int centerY = (int) (fmPaint.ascent + (int) (fontHeight) / 2);
            fm.ascent = centerY - drHeight / 2;
            fm.descent = centerY + drHeight / 2;
            // top and bottom are set equal to ascent and descent, so the line height fits the
            // image exactly, with no extra leading.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // rect.right is the advance width, which equals the drawable's width when its bounds start
        // at 0.
        return rect.right;
    }
}
