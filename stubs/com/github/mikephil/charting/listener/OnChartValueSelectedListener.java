// Replacement for MPAndroidChart (com.github.mikephil.charting.listener.OnChartValueSelectedListener),
// which no registry serves: told when a point is picked or the pick is cleared.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
