// Replacement for MPAndroidChart (com.github.mikephil.charting.data.BarDataSet), which no registry
// serves: the entries of a bar chart. The app only tells it apart from a line data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<Entry> {

    public BarDataSet(List<Entry> values, String label) {
        super(values, label);
    }
}
