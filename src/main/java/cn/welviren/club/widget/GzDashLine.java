/*
 * Draws a dashed horizontal line across the full width at half height; setters only store values,
 * which onDraw reads to rebuild the paint and path on every draw.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.welviren.club.utils.ViewUtils;

/**
 * Horizontal dashed line drawn through the vertical center of the view.
 */
public class GzDashLine extends View {
    private Paint dashPaint;
    private Path dashPath;
    private int dashColor = 0xFF939393;
    /**
     * Dash length in pixels; defaults to 3dp via ViewUtils.
     */
    private float gapWidth;
    /**
     * Blank length between dashes in pixels, also 3dp by default.
     */
    private float gapEmpty;
    /**
     * Stroke width in raw pixels, not dp.
     */
    private float lineHeight;
    private DashPathEffect dashPathEffect;


    public GzDashLine(Context context) {
        this(context, null);
    }

    public GzDashLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzDashLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        lineHeight = 1f;
        dashPath = new Path();
        gapWidth = ViewUtils.dp2px(getContext(), 3f);
        gapEmpty = ViewUtils.dp2px(getContext(), 3f);
    }

    public void setDashColor(int dashColor) {
        this.dashColor = dashColor;
    }

    /**
     * Both values are pixels; setGap(6, 2) gives 6px dashes with 2px blanks.
     */
    public void setGap(float gapWidth, float gapEmpty) {
        this.gapWidth = gapWidth;
        this.gapEmpty = gapEmpty;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dashPaint.setColor(dashColor);
        // On and off lengths alternate, and phase 0 starts a dash at x=0.
        dashPathEffect = new DashPathEffect(new float[]{gapWidth, gapEmpty}, 0);
        dashPaint.setPathEffect(dashPathEffect);
        dashPaint.setStrokeWidth(lineHeight);

        // A 10px tall view puts the line at y=5, with the stroke centered on it.
        float centerY = getHeight() / 2f;
        dashPath.reset();
        dashPath.moveTo(0, centerY);
        dashPath.lineTo(getWidth(), centerY);
        canvas.drawPath(dashPath, dashPaint);
        dashPath.close();
    }

}
