// Replacement for MPAndroidChart (com.github.mikephil.charting.renderer.XAxisRenderer), which no
// registry serves: draws the x axis line, its grid lines and its labels (below or above the content).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float yOffset = mXAxis.getYOffset();
        // Here BOTTOM_INSIDE puts labels above the content top, like TOP, and every other position
        // goes below the content bottom. The library draws both inside positions within the
        // content and BOTH_SIDED on both edges.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
        MPPointF anchor = MPPointF.getInstance(0.5f, top ? 1f : 0f);
        drawLabels(c, top ? mViewPortHandler.contentTop() - yOffset : mViewPortHandler.contentBottom() + yOffset, anchor);
        MPPointF.recycleInstance(anchor);
    }

    /** Draws each label that falls inside the content width at height pos. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float angle = mXAxis.getLabelRotationAngle();
        int labelCount = mXAxis.mEntryCount * 2;
        float[] positions = new float[labelCount];
        for (int i = 0; i < labelCount; i += 2) {
            positions[i] = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        IAxisValueFormatter formatter = mXAxis.getValueFormatter();
        for (int i = 0; i < labelCount; i += 2) {
            float x = positions[i];
            if (mViewPortHandler.isInBoundsX(x)) {
                AxisBase axis = mXAxis;
                drawLabel(c, formatter.getFormattedValue(axis.mEntries[i / 2], axis), x, pos, anchor, angle);
            }
        }
    }

    /** One label, placed by its anchor: (0.5, 0) puts the middle of its top edge on (x, y). */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // angleDegrees is not used, so labels are always drawn upright; the library rotates them
        // by it.
        if (formattedLabel == null) return;
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = Utils.calcTextWidth(mAxisLabelPaint, formattedLabel);
        float height = fm.descent - fm.ascent;
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - fm.ascent, mAxisLabelPaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) return;
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
        float[] pts = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pts[0] = mXAxis.mEntries[i];
            mTrans.pointValuesToPixel(pts);
            if (mViewPortHandler.isInBoundsX(pts[0]))
                c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) return;
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        // Only TOP puts the line at the content top; the library also does so for TOP_INSIDE and
        // draws both lines for BOTH_SIDED.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
