/*
 * A ReplacementSpan that draws its text in its own size and colour over a rounded rectangle. The
 * rectangle is filled when colorSolid is nonzero and outlined when colorStroke is nonzero, or
 * both. getSize measures the text's bounds into tempR and counts its leading whitespace. draw then
 * reuses those stored values, so getSize must run for the same text before draw. Padding, baseline
 * offset and text size are converted from dp/sp once, in the constructor.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * 功能： 自定义span，实现文字背景
 */


public class GzTxtDrawableSpan extends ReplacementSpan
{
    /**
     * Written by getSize and read by draw to size the background box.
     */
    private Rect tempR;                 //文字大小描述
    private TextPaint tempPaint;        //文字画笔

    private Paint rectPaint;            //矩形画笔
    private RectF strokeRect;           //实体边框 或 矩形框

    private int colorSolid;             //实体进去底色
    private int colorStroke;            //描边框颜色
    private int strokeRadius;           //描边框角圆
    private int strokeWidth;            //描边框线宽

    private int txtColor;               //显示文字颜色
    private float txtSize;              //显示文字大小

    private int paddingTopBottom = 0;   //上下内边距
    private int paddingLeftRight = 0;   //左右内边距

    /**
     * The box's left and right edges are both moved right by spaceCount * len4Space.
     */
    private int spaceCount = 0;         //文字最前面可能存在的空格
    private float len4Space = 0;        //每一个空格所占的像素

    private int tmpMarginTop = 0;       //文字绘制的时候，修正区域右移，下移位置

    /**
     * Outline only: colorSolid is 0, so the fill step is skipped.
     */
    public GzTxtDrawableSpan(Context context, int txtSizeSp, int
            txtColor, int strokeRadius, int strokeWidth, int colorStroke)
    {
        this(context, txtSizeSp, txtColor, strokeRadius, strokeWidth, colorStroke, 0);
    }

    /**
     * Fill only: strokeWidth and colorStroke are 0, so the outline step is skipped.
     */
    public GzTxtDrawableSpan(Context context, int txtSizeSp, int
            txtColor, int strokeRadius, int colorSolid)
    {
        this(context, txtSizeSp, txtColor, strokeRadius, 0, 0, colorSolid);
    }

    public GzTxtDrawableSpan(Context context, int txtSizeSp, int
            txtColor, int strokeRadius, int strokeWidth, int colorStroke, int colorSolid)
    {
        this.txtSize = ViewUtils.sp2px(context, txtSizeSp);
        this.txtColor = txtColor;
        this.strokeRadius = strokeRadius;
        // Vertical padding is 2dp and horizontal padding is 4dp. The box extends 1.5 times the
        // vertical padding below the baseline.
        this.paddingTopBottom = ViewUtils.dp2px(context, 2.0f);
        this.paddingLeftRight = ViewUtils.dp2px(context, 4.0f);

        this.colorStroke = colorStroke;
        this.colorSolid = colorSolid;
        this.strokeWidth = strokeWidth;

        tempR = new Rect();
        strokeRect = new RectF();

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);

        tempPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tempPaint.setTextSize(this.txtSize);
        tempPaint.setColor(this.txtColor);
        tempPaint.density = context.getResources().getDisplayMetrics().density;
        // The width of one space at the span's own text size, used to offset the box past leading
        // blanks.
        len4Space = tempPaint.measureText(" ");

        tmpMarginTop = ViewUtils.dp2px(context, 2.5f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        paint.setTextSize(txtSize);///必须设置，否则绘制起始位置不对
        // Worked example of the baseline below: y 40, ascent -30, descent 8, top 0, bottom 50. The
        // text centre is (40+8+40-30)/2 = 29 and the line centre is 25, so textY = 40 - 4 +
        // tmpMarginTop.
        Paint.FontMetricsInt fm = tempPaint.getFontMetricsInt();
        // 文字基线: 垂直居中于行区域, 再下移 tmpMarginTop
        int textY = y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2) + tmpMarginTop;

        //实心
        if (colorSolid != 0)
        {
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(colorSolid);
            // left = x - paddingLeftRight + spaceCount*len4Space and right = left + tempR.width +
            // 2*paddingLeftRight. The top edge sits tempR.height + paddingTopBottom above textY.
            strokeRect.set(x - paddingLeftRight + spaceCount * len4Space,
                    textY - tempR.height() - paddingTopBottom,
                    (tempR.width() + x + paddingLeftRight + spaceCount * len4Space),
                    textY + paddingTopBottom * 1.5f);
            canvas.drawRoundRect(strokeRect, strokeRadius, strokeRadius, rectPaint);
        }
        //描边框
        if (colorStroke != 0)
        {
            // The outline is drawn after the fill, so it sits on top of it. The box geometry is
            // the same as for the fill.
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(strokeWidth);
            rectPaint.setColor(colorStroke);
            strokeRect.set(x - paddingLeftRight + spaceCount * len4Space,
                    textY - tempR.height() - paddingTopBottom,
                    (tempR.width() + x + paddingLeftRight + spaceCount * len4Space),
                    textY + paddingTopBottom * 1.5f);
            canvas.drawRoundRect(strokeRect, strokeRadius, strokeRadius, rectPaint);
        }

        // Text is drawn last, with the span's own tempPaint rather than the paint passed in, so it
        // appears over the box.
        canvas.drawText(text.toString(), start, end, x, textY, tempPaint);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        paint.setTextSize(txtSize);
        // The text is measured at the span's own size. The returned width is the ink width of the
        // bounds, and fm is left untouched, so the line height comes from the surrounding text.
        paint.getTextBounds(text.toString(), start, end, tempR);
        spaceCount = checkSpaceCount(text.toString());
        return tempR.width();
    }

    /**
     * Counts characters with a code of 32 or less from the start, stopping at the first other
     * character. For example, "  ab" gives 2, and null or empty gives 0.
     */
    private int checkSpaceCount(String txt)
    {
        if (TextUtils.isEmpty(txt)) return 0;
        int space = 0;
        for (int i = 0; i < txt.length(); i++)
        {
            if (txt.charAt(i) <= 32)
                space++;
            else
                break;
        }
        return space;
    }
}
