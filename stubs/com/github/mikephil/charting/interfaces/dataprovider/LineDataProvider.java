// Replacement for MPAndroidChart (com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider),
// which no registry serves: what a line renderer asks of its line chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider extends ChartInterface {

    LineData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    float getLowestVisibleX();

    float getHighestVisibleX();
}
