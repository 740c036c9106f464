// Replacement for MPAndroidChart (com.github.mikephil.charting.renderer.AxisRenderer), which no
// registry serves: works out an axis's label values for a range and holds the axis paints.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {

    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /** Label values for [min, max]: labelCount evenly spread when forced, else steps of a round size (at least the axis granularity). */
    public void computeAxis(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mCenteredEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        double interval;
        float[] entries;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) entries[i] = (float) (min + i * interval);
        } else {
            double raw = range / labelCount;
            double magnitude = Math.pow(10, (int) Math.floor(Math.log10(raw)));
            // Unlike MPAndroidChart, granularity bounds the step here even when the axis has
            // granularity turned off, and the step is rounded up to a whole multiple of its power
            // of ten (raw 2.3 gives 3, raw 7 stays 7) with no jump to ten for a leading digit
            // above five.
            interval = Math.max(Math.ceil(raw / magnitude) * magnitude, mAxis.getGranularity());
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int count = first > last ? 0 : (int) Math.round((last - first) / interval) + 1;
            entries = new float[count];
            for (int i = 0; i < count; i++) entries[i] = (float) (first + i * interval);
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mCenteredEntries = new float[entries.length];
        // Centred entries are filled on every call, whereas MPAndroidChart fills them only when
        // centred axis labels are enabled.
        for (int i = 0; i < entries.length; i++) mAxis.mCenteredEntries[i] = entries[i] + (float) interval / 2f;
    }
}
