// Replacement for MPAndroidChart (com.github.mikephil.charting.interfaces.dataprovider.ChartInterface),
// which no registry serves: what a renderer asks of any chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {

    ChartData getData();

    /** Above this many entries no value texts are drawn. */
    int getMaxVisibleCount();
}
