// Replacement for MPAndroidChart (com.github.mikephil.charting.formatter.DefaultAxisValueFormatter),
// which no registry serves: an axis value with up to two decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public class DefaultAxisValueFormatter implements IAxisValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,###,##0.##");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
