// Replacement for MPAndroidChart (com.github.mikephil.charting.charts.BarLineChartBase), which no
// registry serves: a chart on x and y axes. It shows at most the set x range at a time; a drag moves
// that window along the data (when dragging is on), and the touch is reported to the gesture listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;

    protected boolean mDragEnabled = true;
    /**
     * Scale, pinch-zoom, double-tap-zoom and highlight-per-drag settings are only stored, because
     * onTouchEvent here only drags and taps and never zooms or highlights, unlike MPAndroidChart,
     * where pinch and double-tap zoom are on by default.
     */
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected float mMinOffset = Utils.convertDpToPixel(15f);

    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** The x value at the left edge of the content; NaN until the first drawing or moveViewToX. */
    private float mViewMinX = Float.NaN;
    private float mXChartMin, mXChartMax;
    private final Paint mGridBackgroundPaint = new Paint();

    private float mTouchStartX, mLastX, mLastY;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** At most this many x units are shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the shown window so that its left edge is at this x value (as far as the data allows). */
    public void moveViewToX(float xValue) {
        mViewMinX = xValue;
        invalidate();
    }

    public float getLowestVisibleX() {
        calcMinMax();
        return Math.max(mXChartMin, viewMinX());
    }

    public float getHighestVisibleX() {
        calcMinMax();
        return Math.min(mXChartMax, viewMinX() + visibleRange());
    }

    protected void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float leftMin = Float.MAX_VALUE, leftMax = -Float.MAX_VALUE, rightMin = Float.MAX_VALUE, rightMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet set : mData.getDataSets()) {
                if (set.getEntryCount() == 0) continue;
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
                if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    rightMin = Math.min(rightMin, set.getYMin());
                    rightMax = Math.max(rightMax, set.getYMax());
                } else {
                    leftMin = Math.min(leftMin, set.getYMin());
                    leftMax = Math.max(leftMax, set.getYMax());
                }
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        if (leftMin > leftMax) {
            leftMin = rightMin <= rightMax ? rightMin : 0f;
            leftMax = rightMin <= rightMax ? rightMax : 0f;
        }
        if (rightMin > rightMax) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
        mXChartMin = mXAxis.mAxisMinimum;
        mXChartMax = mXAxis.mAxisMaximum;
    }

    private float visibleRange() {
        return Math.min(mVisibleXRangeMaximum, mXChartMax - mXChartMin);
    }

    /** The window's left edge, kept within the data. */
    private float viewMinX() {
        float min = Float.isNaN(mViewMinX) ? mXChartMin : mViewMinX;
        return Math.max(mXChartMin, Math.min(min, mXChartMax - visibleRange()));
    }

    private float labelRoom(YAxis axis, YAxisRenderer renderer) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            return 0f;
        renderer.getPaintAxisLabels().setTextSize(axis.getTextSize());
        return Utils.calcTextWidth(renderer.getPaintAxisLabels(), axis.getLongestLabel()) + Utils.convertDpToPixel(4f) * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData() || getWidth() == 0 || getHeight() == 0) return;
        calcMinMax();
        float viewMin = viewMinX();
        float range = visibleRange();
        mViewMinX = viewMin;

        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxisRenderer.computeAxis(viewMin, viewMin + range);

        float xLabelRoom = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mXAxisRenderer.getPaintAxisLabels().setTextSize(mXAxis.getTextSize());
            xLabelRoom = Utils.calcTextHeight(mXAxisRenderer.getPaintAxisLabels(), "Q") * 1.5f + mXAxis.getYOffset();
        }
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = mExtraLeftOffset + Math.max(mMinOffset, labelRoom(mAxisLeft, mAxisRendererLeft));
        float right = mExtraRightOffset + Math.max(mMinOffset, labelRoom(mAxisRight, mAxisRendererRight));
        float top = mExtraTopOffset + Math.max(mMinOffset, xTop ? xLabelRoom : 0f);
        float bottom = mExtraBottomOffset + Math.max(mMinOffset, xTop ? 0f : xLabelRoom);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(viewMin, range, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(viewMin, range, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum, mAxisRight.mAxisMinimum);

        // The grid background is always this light grey and has no setter, unlike MPAndroidChart,
        // whose setGridBackgroundColor changes it.
        mGridBackgroundPaint.setColor(0xFFF0F0F0);
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        // No highlighted values and no limit lines are drawn here, unlike MPAndroidChart, which
        // draws both during onDraw.
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mLastX = event.getX();
                mLastY = event.getY();
                mDragging = false;
                if (mGestureListener != null)
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dX = event.getX() - mLastX, dY = event.getY() - mLastY;
                if (!mDragging && Math.abs(event.getX() - mTouchStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    mDragging = true;
                if (mDragging && mDragEnabled) {
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    mViewMinX = getLowestVisibleX() - dX * mLeftAxisTransformer.xValuePerPixel();
                    invalidate();
                    if (mGestureListener != null) mGestureListener.onChartTranslate(event, dX, dY);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            }
            // Lifting the finger stops a drag at once with no fling, and a tap highlights no
            // entry, unlike MPAndroidChart, which by default lets a drag slide to a stop and
            // highlights the tapped value.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ChartTouchListener.ChartGesture gesture = mDragging ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.NONE;
                if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    gesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    if (mGestureListener != null) mGestureListener.onChartSingleTapped(event);
                    performClick();
                }
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, gesture);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
