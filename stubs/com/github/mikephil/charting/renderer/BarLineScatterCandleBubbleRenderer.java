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

    /** The entries shown: from index min to max; range is how many follow min at the current x phase. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        /** The bounds of the data set for the chart's shown x window. */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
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
            this.min = count == 0 ? 0 : min;
            this.max = count == 0 ? 0 : Math.max(min, max);
            range = (int) ((this.max - this.min) * phaseX);
        }
    }
}
