/*
 * Draws a circular gauge: a full ring of fixed 92dp radius in the theme colour, an optional outer
 * ring of 70 grey radial ticks, and on top a number of theme-coloured ticks plus a thicker arc
 * sized by progress. setMaxProgress and setProgress turn a value into a tick count and request a
 * redraw. onSizeChanged works out the centre and tick radii that onDraw reads, so drawing relies
 * on a size pass having run. ONLY_ARC_SWITCH hides both sets of ticks, leaving the ring and the
 * arc.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzLog;

public class GzBandIndexCircleBar extends View
{
    private static final String TAG = "ArcProgressBar";

    //只绘制圆弧
    public boolean ONLY_ARC_SWITCH = false;

    //圆弧
    private int mArcRadius;
    private Paint mArcPaint;
    private Paint mArcRunPaint;
    private RectF mArcRect;
    private RectF mArcRunRect;
    /**
     * Raw pixels, not dp; the progress paint adds 7 more for a 14px stroke.
     */
    private float mArcWidth = 7f;
    private int mArcBgColor;
    private int mArcCenterX;

    //外围虚线圈
    private Paint mDottedLinePaint;
    private float mExternalDottedLineRadius;        //外围虚线的半径
    private float mInsideDottedLineRadius;        //内圈虚线的半径
    private int mDottedDefaultColor = 0xFF9E9E9E;
    /**
     * Splits the circle into 70 equal steps of 2π/70 rad, about 5.14 degrees each.
     */
    private int mDottedLineCount = 70;    //虚线个数
    /**
     * Replaced in initView by 10dp converted to pixels.
     */
    private int mDottedLineWidth = 30;        //虚线长度
    private int mDottedLineHeight = 2;        //虚线高度(px)
    private int mDottedRunColor;

    //进度
    private int mProgress;
    private int mProgressMax = 100;

    private int mPdDistance = 250;
    private int mLineDistance = 30;
    /**
     * All three stops are the same colour, so the sweep gradient paints one solid colour.
     */
    private int[] colors = new int[]{0xFF8BB92B, 0xFF8BB92B, 0xFF8BB92B};

    private int mCircleArcRadius;

    public GzBandIndexCircleBar(Context context)
    {
        this(context, null, 0);
    }

    public GzBandIndexCircleBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GzBandIndexCircleBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);
        // mArcBgColor is still 0 here; the colour is set again once it is read from resources
        // below.
        mArcPaint.setColor(mArcBgColor);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mArcRunPaint = new Paint();
        mArcRunPaint.setAntiAlias(true);
        mArcRunPaint.setStyle(Paint.Style.STROKE);    //加粗圆环
        mArcRunPaint.setStrokeWidth(mArcWidth + 7f);
        mArcRunPaint.setStrokeCap(Paint.Cap.ROUND);

        mDottedLinePaint = new Paint();
        mDottedLinePaint.setAntiAlias(true);
        // A 2px thickness, not scaled by density.
        mDottedLinePaint.setStrokeWidth(mDottedLineHeight);
        mDottedLinePaint.setColor(mDottedDefaultColor);


        // These dp conversions replace the field defaults; mLineDistance is the gap between the
        // ring's stroke and the ticks.
        mDottedLineWidth = dp2px(10);
        mLineDistance = dp2px(10f);
        mCircleArcRadius = dp2px(92f);
        mArcBgColor = getResources().getColor(R.color.color_main_theme); //套餐绘图的颜色
        mArcPaint.setColor(mArcBgColor);
        mDottedRunColor = getResources().getColor(R.color.color_main_theme);
    }

    int dp2px(final float dpValue)
    {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The float result is truncated, e.g. 92dp at density 2.75 is 253.0 giving 253, and 10dp
        // at 2.75 is 27.5 giving 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The ring's radius stays 92dp whatever the view size, centred with integer halves of
        // width and height.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCircleArcRadius, mArcPaint);
        if (!ONLY_ARC_SWITCH) drawDottedLineArc(canvas);
        // Progress ticks and arc are drawn after the grey ticks so they cover them.
        drawRunDottedLineArc(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //设置宽高
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // For an exact width the sizes are used as given, the height whatever its mode; any other
        // width falls back to the default measurement.
        if (widthMode == MeasureSpec.EXACTLY)
        {
            setMeasuredDimension(widthSize, heightSize);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The tick drawing uses this one value as both x and y of its centre, which matches the
        // ring's centre when the view is square.
        mArcCenterX = (int) (w / 2.0f);

        float temp = 0f;

        //内圆弧
        mArcRect = new RectF();
        mArcRect.top = 0;
        mArcRect.left = 0;
        mArcRect.right = w;
        mArcRect.bottom = h;

        //添加一个进度圆环
        mArcRunRect = new RectF();
        // The box is 2r + mArcWidth wide around the centre; the inset below shrinks it to 2r, so
        // the arc lies on the ring (r=253, width 7: top h/2-256.5, inset to h/2-253).
        mArcRunRect.top = getHeight() / 2 - mCircleArcRadius - mArcWidth / 2;
        mArcRunRect.bottom = getHeight() / 2 + mCircleArcRadius + mArcWidth / 2;
        mArcRunRect.left = getWidth() / 2 - mCircleArcRadius - mArcWidth / 2;
        mArcRunRect.right = getWidth() / 2 + mCircleArcRadius + mArcWidth / 2;

        mArcRunRect.inset(mArcWidth / 2, mArcWidth / 2);
        mArcRect.inset(mArcWidth / 2, mArcWidth / 2);

        mArcRadius = (int) (mArcRect.width() / 2f);

        // With r=253, width 7, gap 27 and tick length 27: temp=287, outer radius 314, inner radius
        // 287, so ticks run from 287 to 314px.
        temp = mCircleArcRadius + mArcWidth + mLineDistance;
        mExternalDottedLineRadius = temp + mDottedLineWidth;
        mInsideDottedLineRadius = mExternalDottedLineRadius - mDottedLineWidth;

        GzLog.e(TAG, "onSizeChanged: 基础参数\nmArcRadius=" + mArcRadius + " mArcWidth=" + mArcWidth + " mExternalDottedLineRadius" +
                "=" + mExternalDottedLineRadius + "\nmInsideDottedLineRadius=" + mInsideDottedLineRadius + " temp=" + (mCircleArcRadius + mArcWidth + mLineDistance + mDottedLineWidth));

    }

    //设置最大进度
    public void setMaxProgress(int max)
    {
        mProgressMax = max;
        // A max of zero or less becomes 1 so setProgress never divides by zero; the tick count is
        // not recomputed here, so set the max before the progress.
        if (mProgressMax <= 0)
        {
            mProgressMax = 1;
        }
    }


    //设置进度
    public void setProgress(int progress)
    {
        //圆环被分成 mDottedLineCount 个点,按 progress / mProgressMax 的比例绘制
        mProgress = (int) (progress * mDottedLineCount / mProgressMax);
        // Multiplying before dividing keeps the ratio in integers: progress 50 of 100 gives
        // 3500/100 = 35 ticks, while 1 of 100 gives 0 and is raised to 1 so any positive value
        // shows.
        if (progress > 0 && mProgress < 1)
        {
            mProgress = 1;
        }
        invalidate();
    }

    //绘制外围虚线圈
    private void drawDottedLineArc(Canvas canvas)
    {
        mDottedLinePaint.setColor(mDottedDefaultColor);
        float avgArc = (float) ((Math.PI * 2) / mDottedLineCount);    //均分大圈
        for (int i = 0; i < mDottedLineCount; i++)
        {
            // Angle i·avgArc is measured clockwise from the top, since screen y grows downward: x
            // uses sin and y subtracts cos, so i=0 points straight up.
            float startX = mArcCenterX + (float) Math.sin(avgArc * i) * mInsideDottedLineRadius;
            float startY = mArcCenterX - (float) Math.cos(avgArc * i) * mInsideDottedLineRadius;
            float stopX = mArcCenterX + (float) Math.sin(avgArc * i) * mExternalDottedLineRadius;
            float stopY = mArcCenterX - (float) Math.cos(avgArc * i) * mExternalDottedLineRadius;
            canvas.drawLine(startX, startY, stopX, stopY, mDottedLinePaint);
        }
    }

    //根据进度绘制虚线和进度圆弧
    private void drawRunDottedLineArc(Canvas canvas)
    {
        // The shader is rebuilt on every draw and rotated 88 degrees about the view centre.
        SweepGradient sg = new SweepGradient(getWidth() / 2, getHeight() / 2, colors, null);
        Matrix mt = new Matrix();
        mt.setRotate(88F, getWidth() / 2, getHeight() / 2);
        sg.setLocalMatrix(mt);
        mArcRunPaint.setShader(sg);
        mDottedLinePaint.setColor(mDottedRunColor);
        float avgArc = (float) ((Math.PI * 2) / mDottedLineCount);    //均分大圈
        for (int i = 0; i < mProgress; i++) //直接绘制 直线
        {
            // Adding π starts the progress ticks at the bottom and moves them clockwise on screen,
            // bottom to left to top.
            float startX = mArcCenterX + (float) Math.sin(avgArc * i + (float) Math.PI) * mInsideDottedLineRadius;
            float startY = mArcCenterX - (float) Math.cos(avgArc * i + (float) Math.PI) * mInsideDottedLineRadius;
            float stopX = mArcCenterX + (float) Math.sin(avgArc * i + (float) Math.PI) * mExternalDottedLineRadius;
            float stopY = mArcCenterX - (float) Math.cos(avgArc * i + (float) Math.PI) * mExternalDottedLineRadius;
            if (!ONLY_ARC_SWITCH) canvas.drawLine(startX, startY, stopX, stopY, mDottedLinePaint);

            // Converts ticks to degrees: 35 ticks give 35·360/70 = 180.
            int sweep = (int) (mProgress * 360 / mDottedLineCount);

            // Start angle 90 is the bottom of the oval in Android's clockwise angles, matching
            // where the ticks begin; at zero progress the loop does not run, so no arc is drawn.
            canvas.drawArc(mArcRunRect, 90, sweep, false, mArcRunPaint);
        }
    }


}
