// Replacement for MPAndroidChart (com.github.mikephil.charting.utils.MPPointF), which no registry
// serves: a point or offset. Member names are those the app's callers use (c = x, d = y).
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float c;
    public float d;

    public static MPPointF getInstance(float x, float y) {
        MPPointF p = new MPPointF();
        p.c = x;
        p.d = y;
        return p;
    }

    /** getInstance(copy) */
    public static MPPointF d(MPPointF copy) {
        return getInstance(copy.c, copy.d);
    }

    /** recycleInstance: points are not pooled here, so nothing to give back. */
    public static void e(MPPointF instance) {
    }
}
