// Replacement for MPAndroidChart (com.github.mikephil.charting.renderer.LineChartRenderer), which no
// registry serves: draws each line (straight or horizontal-bezier), the area below it (a drawable or a
// colour), a circle at each point and the value texts above them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        // Lines are drawn straight onto the given canvas, where the library draws them into its
        // own bitmap buffer first.
        if (mChart.getLineData() == null) return;
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float[] pts = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
        if (pts.length < 2) return;
        linePath.reset();
        linePath.moveTo(pts[0], pts[1]);
        // CUBIC_BEZIER takes the same midpoint curves as HORIZONTAL_BEZIER here; the library
        // shapes it with the data set's cubic intensity.
        boolean bezier = dataSet.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER || dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        for (int j = 2; j + 1 < pts.length; j += 2) {
            if (bezier) {
                float midX = pts[j - 2] + (pts[j] - pts[j - 2]) / 2f;
                linePath.cubicTo(midX, pts[j - 1], midX, pts[j + 1], pts[j], pts[j + 1]);
            } else if (dataSet.getMode() == LineDataSet.Mode.STEPPED) {
                linePath.lineTo(pts[j], pts[j - 1]);
                linePath.lineTo(pts[j], pts[j + 1]);
            } else {
                linePath.lineTo(pts[j], pts[j + 1]);
            }
        }
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        if (dataSet.isDrawFilledEnabled() && pts.length >= 4) {
            Path fill = new Path(linePath);
            // The fill always reaches down to the content bottom; the library stops at the line
            // given by the data set's fill formatter.
            fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                int clip = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(clip);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                // The alpha is fixed at 85 here, where the library takes the data set's fill
                // alpha.
                mRenderPaint.setColor((dataSet.getFillColor() & 0x00ffffff) | (85 << 24));
                c.drawPath(fill, mRenderPaint);
            }
        }
        linePaint.setColor(dataSet.getColor());
        linePaint.setStrokeWidth(dataSet.getLineWidth());
        c.drawPath(linePath, linePaint);
        c.restoreToCount(save);
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        float[] buffer = new float[2];
        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
        for (ILineDataSet dataSet : dataSets) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) continue;
            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float radius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            boolean hole = dataSet.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null) break;
                buffer[0] = e.getX();
                buffer[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(buffer);
                if (!mViewPortHandler.isInBoundsRight(buffer[0])) break;
                if (!mViewPortHandler.isInBoundsLeft(buffer[0]) || !mViewPortHandler.isInBoundsY(buffer[1])) continue;
                drawCircle(c, buffer[0], buffer[1], radius, dataSet.getCircleColor(j));
                if (hole) c.drawCircle(buffer[0], buffer[1], holeRadius, mCirclePaintInner);
            }
        }
    }

    /** One point's circle (before its hole). */
    protected void drawCircle(Canvas c, float x, float y, float radius, int color) {
        mRenderPaint.setShader(null);
        mRenderPaint.setColor(color);
        c.drawCircle(x, y, radius, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) return;
        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);
            // Sets with value texts off are skipped, and icons are never drawn; the library draws
            // icons when they are enabled.
            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1 || !dataSet.isDrawValuesEnabled()) continue;
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            int valOffset = (int) (dataSet.getCircleRadius() * 1.75f);
            if (!dataSet.isDrawCirclesEnabled()) valOffset = valOffset / 2;
            mXBounds.set(mChart, dataSet);
            float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            for (int j = 0; j + 1 < positions.length; j += 2) {
                float x = positions[j], y = positions[j + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) continue;
                Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);
                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y - valOffset, dataSet.getValueTextColor(j / 2));
            }
        }
    }
}
