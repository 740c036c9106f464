// Replacement for MPAndroidChart (com.github.mikephil.charting.utils.MPPointF), which no registry
// serves: a point or offset.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public static MPPointF getInstance(float x, float y) {
        MPPointF p = new MPPointF();
        p.x = x;
        p.y = y;
        return p;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return getInstance(copy.x, copy.y);
    }

    /** Points are not pooled here, so nothing to give back. */
    public static void recycleInstance(MPPointF instance) {
    }
}
