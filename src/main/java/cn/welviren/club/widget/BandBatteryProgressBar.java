/*
 * Draws a circular progress ring: a full circle as the track, with an arc over it that starts at
 * the top and runs clockwise. The arc's sweep is the value divided by the maximum. onMeasure makes
 * the view square and insets the drawing rectangle by the stroke width. setValue stores the
 * fraction and schedules a redraw, and onDraw paints both arcs from these fields.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.welviren.club.R;
import cn.welviren.club.utils.ViewUtils;

/**
 * des  类似 智能手环 电量 电池等的 圆弧进度bar
 */
public class BandBatteryProgressBar extends View {

    private static final String TAG = "UnicoArcProgressBar";

    private RectF rectF;
    private RectF copyRect;

    private Paint arcPaint;
    private Paint arcProcessPaint;

    /**
     * In Android degrees 0 is three o'clock and angles run clockwise, so 270 is twelve o'clock;
     * endAngle is passed as the sweep, and 360 draws the whole track.
     */
    private float startAngle;
    private float endAngle;

    private int stroke_width;

    private int color_arc;
    private int color_arc_run;

    private int DEF_MAX = 100;
    /**
     * The fraction of the ring to fill; it lies between 0 and 1 while the value is between 0 and
     * the maximum.
     */
    private float currentFlag = 0;

    public BandBatteryProgressBar(Context context) {
        this(context, null);
    }

    public BandBatteryProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BandBatteryProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {

        startAngle = 270;
        endAngle = 360;
        stroke_width = ViewUtils.dp2px(getResources(), 3);
        color_arc = 0xFFD0DFB0;
        color_arc_run = getResources().getColor(R.color.color_main_theme);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke_width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        arcProcessPaint = new Paint();
        arcProcessPaint.setAntiAlias(true);
        arcProcessPaint.setStyle(Paint.Style.STROKE);
        arcProcessPaint.setStrokeWidth(stroke_width);
        arcProcessPaint.setStrokeCap(Paint.Cap.ROUND);

        rectF = new RectF();
        copyRect = new RectF();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProcess(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        switch (widthModel) {
            case MeasureSpec.EXACTLY: {
                // Uses the smaller side for a square view; the drawing rectangles are set only in
                // this mode and stay empty in the other modes.
                int size = Math.min(heightSize, widthSize);
                setMeasuredDimension(size, size);
                // Insetting by the full stroke width keeps the stroke, which is centered on the
                // arc path, inside the view.
                rectF.set(0, 0, size, size);
                //NOTE: copy rect
                copyRect.set(rectF.left + stroke_width,
                        rectF.top + stroke_width,
                        rectF.right - stroke_width,
                        rectF.bottom - stroke_width);
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            }
            case MeasureSpec.AT_MOST: {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            }
        }
    }

    private void drawProcess(Canvas canvas) {
        arcPaint.setColor(color_arc);
        arcProcessPaint.setColor(color_arc_run);
        canvas.drawArc(copyRect, startAngle, endAngle, false, arcPaint);
        if (currentFlag != 0) {
            // With a maximum of 100, setValue(25) gives 0.25 * 360 = 90 degrees, from twelve
            // o'clock to three o'clock.
            canvas.drawArc(copyRect, startAngle, currentFlag * endAngle, false, arcProcessPaint);
        }
    }

    /**
     * No redraw is requested; the colors apply on the next draw.
     */
    public void setColor(int c_arc, int arc_run) {
        color_arc = c_arc;
        color_arc_run = arc_run;
    }

    public void setMaxValue(int max) {
        DEF_MAX = max;
    }

    public void setValue(final float percen) {
        // Divides by the maximum set at call time, so setMaxValue must come first; postInvalidate
        // can be called from a non-UI thread.
        currentFlag = percen / DEF_MAX;
        postInvalidate();
    }

}
