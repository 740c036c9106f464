// Replacement for MPAndroidChart (com.github.mikephil.charting.interfaces.datasets.IDataSet), which no
// registry serves: what a renderer reads from any data set. Member names are those the app's callers
// use; each says which it is.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public interface IDataSet {

    boolean isVisible();

    /** getEntryCount */
    int F0();

    /** getEntryForIndex */
    Entry M(int index);

    /** getAxisDependency */
    YAxis.AxisDependency D0();

    /** isDrawValuesEnabled */
    boolean y0();

    /** isDrawIconsEnabled */
    boolean v();

    /** getIconsOffset */
    MPPointF G0();

    /** getValueFormatter */
    IValueFormatter I();

    /** getValueTextColor(index) */
    int e0(int index);

    float getValueTextSize();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
