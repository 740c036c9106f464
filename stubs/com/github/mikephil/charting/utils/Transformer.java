// Replacement for MPAndroidChart (com.github.mikephil.charting.utils.Transformer), which no registry
// serves: maps chart values to pixels of the content area (the shown x window and the y range).
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The x window [xChartMin, xChartMin + deltaX] and y range [yChartMin, yChartMin + deltaY] fill the content area. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /** x,y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = valueToPixelX(pts[i]);
            pts[i + 1] = valueToPixelY(pts[i + 1]);
        }
    }

    public float valueToPixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / xRange * (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft());
    }

    public float valueToPixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) / yRange * (mViewPortHandler.contentBottom() - mViewPortHandler.contentTop());
    }

    /** Value units of x per pixel. */
    public float xValuePerPixel() {
        float width = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
        return width <= 0 ? 0f : xRange / width;
    }

    /** Pixel x,y pairs of the entries from..to, y scaled by phaseY. */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) ((to - from) * phaseX) + 1) * 2;
        float[] pts = new float[count];
        for (int j = 0; j < count; j += 2) {
            Entry e = data.getEntryForIndex(j / 2 + from);
            if (e != null) {
                pts[j] = e.getX();
                pts[j + 1] = e.getY() * phaseY;
            }
        }
        pointValuesToPixel(pts);
        return pts;
    }
}
