// Replacement for MPAndroidChart (com.github.mikephil.charting.interfaces.datasets.ILineDataSet), which
// no registry serves: what a line renderer reads from a line data set. Member names are those the app's
// callers use; each says which it is.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet {

    /** isDrawCirclesEnabled */
    boolean H0();

    /** getCircleHoleColor */
    int x();

    /** getCircleRadius */
    float N();

    /** getCircleHoleRadius */
    float K0();

    /** isDrawCircleHoleEnabled */
    boolean N0();

    /** getCircleColorCount */
    int d();

    /** getCircleColor(index) */
    int C0(int index);

    LineDataSet.Mode getMode();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();
}
