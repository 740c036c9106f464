// Replacement for MPAndroidChart (com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer),
// which no registry serves: keeps which entries of a data set are in the shown x window (XBounds).
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** The entries shown: from index a_4 (min) to b (max); c (range) is how many follow a_4 at the current x phase. */
    protected class XBounds {
        public int a_4;
        public int b;
        public int c;

        /** set: the bounds of the data set for the chart's shown x window. */
        public void a(LineDataProvider chart, ILineDataSet dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, mAnimator.j()));
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            int min = 0, max = count - 1;
            for (int i = 0; i < count; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                if (e.getX() <= low) min = i;
                if (e.getX() >= high) {
                    max = i;
                    break;
                }
            }
            a_4 = count == 0 ? 0 : min;
            b = count == 0 ? 0 : Math.max(min, max);
            c = (int) ((b - a_4) * phaseX);
        }
    }
}
