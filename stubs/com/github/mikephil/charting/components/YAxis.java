// Replacement for MPAndroidChart (com.github.mikephil.charting.components.YAxis), which no registry
// serves: a vertical axis (left or right), with 10% room above and below the data.
package com.github.mikephil.charting.components;

/**
 * Vertical axis that widens its data range by 10% on each side.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine = false;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mXOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /**
     * Unlike the library, this ignores any custom minimum or maximum: data from 2 to 6 always
     * gives an axis from 1.6 to 6.4.
     */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin, max = dataMax;
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        float range = max - min;
        mAxisMinimum = min - range / 100f * mSpacePercentBottom;
        mAxisMaximum = max + range / 100f * mSpacePercentTop;
    }
}
