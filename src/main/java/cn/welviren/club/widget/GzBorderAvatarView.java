/*
 * Draws a circular avatar and then a thin circular outline over it, centred in the view, whose
 * colour and width can be changed at runtime with an immediate redraw. The defaults are a light
 * grey 1 px stroke.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GzBorderAvatarView extends CircleImageView
{
    private static final String TAG = "GzBorderAvatarView";

    private Paint borderPaint;
    private int stroke_color;
    private int stroke_width;

    public GzBorderAvatarView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context ctx)
    {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        stroke_color = 0xFFE3E1E1;
        stroke_width = 1;
    }

    private void drawBorder(Canvas canvas, int w, int h)
    {
        borderPaint.setStrokeWidth(stroke_width);
        borderPaint.setColor(stroke_color);
        // The radius is half the width, found by shifting right (e.g. 101 becomes 50). The stroke
        // is centred on that circle, so half of it lies outside the radius.
        canvas.drawCircle(w >> 1, h >> 1, w >> 1, borderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The border is drawn after the avatar so it sits on top.
        super.onDraw(canvas);
        drawBorder(canvas, getWidth(), getHeight());
    }

    public void setStrokeColor(int stroke_color)
    {
        this.stroke_color = stroke_color;
        invalidate();
    }

    public void setStrokeWidth(int stroke_width)
    {
        this.stroke_width = stroke_width;
        invalidate();
    }
}
