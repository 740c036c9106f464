// Replacement for the line chart the app's copy of MPAndroidChart carried
// (com.github.mikephil.charting.charts.GzLineChart), which no registry serves: a line chart styled as
// the app's trend charts (no legend, zoom or highlight; x labels below over dashed grid lines; no y
// labels), whose points may be filled with a top-to-bottom gradient, and which takes its data as
// entries, a line colour, a fill drawable and a unit for the value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GzLineChart extends LineChart {

    private boolean circleGradient;
    private int circleStartColor;
    private int circleEndColor;

    public GzLineChart(Context context) {
        this(context, null);
    }

    public GzLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler) {
            @Override
            protected void drawCircle(Canvas c, float x, float y, float radius, int color) {
                if (!circleGradient) {
                    super.drawCircle(c, x, y, radius, color);
                    return;
                }
                mRenderPaint.setShader(new LinearGradient(x, y - radius, x, y + radius,
                        circleStartColor, circleEndColor, Shader.TileMode.CLAMP));
                c.drawCircle(x, y, radius, mRenderPaint);
                mRenderPaint.setShader(null);
            }
        };
        getLegend().setEnabled(false);
        getDescription().setEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);
        setHighlightPerTapEnabled(false);
        setHighlightPerDragEnabled(false);
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().enableGridDashedLine(5f, 5f, 0f);
        getXAxis().setDrawAxisLine(false);
        getAxisLeft().setDrawGridLines(false);
        getAxisLeft().setDrawLabels(false);
        getAxisRight().setEnabled(false);
    }

    /** The points are filled from startColor (top) to endColor (bottom). */
    public void setCircleLinearGradientColor(int startColor, int endColor) {
        circleGradient = true;
        circleStartColor = startColor;
        circleEndColor = endColor;
        invalidate();
    }

    /**
     * Sets the data: one line in lineColor over the area filled with the drawable
     * fillDrawableRes, values with one decimal and the unit; six x units shown at once, scrolled to
     * the last entry.
     */
    public void setData(List<Entry> dataList, int lineColor, int fillDrawableRes, String unit) {
        LineDataSet set = new LineDataSet(dataList, "");
        set.setColor(lineColor);
        set.setDrawCircles(true);
        set.setCircleRadius(4.5f);
        set.setCircleColor(lineColor);
        set.setLineWidth(1.5f);
        set.setDrawCircleHole(true);
        set.setDrawFilled(true);
        set.setFillDrawable(getResources().getDrawable(fillDrawableRes));
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setValueFormatter((value, entry, i, handler) -> String.format(Locale.getDefault(), "%.1f%s", value, unit));
        set.setValueTextColor(lineColor);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(set);
        setData(new LineData(sets));
        setVisibleXRangeMaximum(6);
        if (dataList.size() < 6) getXAxis().setLabelCount(Math.max(2, dataList.size()));
        animateY(700, Easing.EasingOption.EaseOutCirc);
        moveViewToX(dataList.size() - 1);
    }
}
