// Replacement for MPAndroidChart (com.github.mikephil.charting.components.AxisBase), which no registry
// serves: an axis's settings and the label positions worked out for the last drawing. Member names are
// those the app's callers use; each says which it is.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {

    /** The label values (mEntries). */
    public float[] l = new float[0];
    /** The label values moved to the middle of their interval (mCenteredEntries). */
    public float[] m = new float[0];
    /** How many labels there are (mEntryCount). */
    public int n;

    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels = false;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected DashPathEffect mGridDashPathEffect;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;
    protected boolean mCustomAxisMin = false;
    /** The smallest step between two labels (0: any). */
    protected float mGranularity = 0f;

    /** The axis range worked out from the data. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    /** setDrawGridLines */
    public void J(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /** setDrawAxisLine */
    public void H(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    /** setDrawLabels */
    public void I(boolean enabled) {
        mDrawLabels = enabled;
    }

    /** setGridColor */
    public void M(int color) {
        mGridColor = color;
    }

    /** setGridLineWidth, in dp */
    public void L(float width) {
        mGridLineWidth = Utils.e(width);
    }

    /** setAxisLineColor */
    public void F(int color) {
        mAxisLineColor = color;
    }

    /** setAxisLineWidth, in dp */
    public void N(float width) {
        mAxisLineWidth = Utils.e(width);
    }

    /** setSpaceMin: room left before the smallest value, in axis units */
    public void R(float space) {
        mSpaceMin = space;
    }

    /** resetAxisMinimum: the axis starts from the data again */
    public void E() {
        mCustomAxisMin = false;
    }

    /** setLabelCount (2 to 25) */
    public void O(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        O(count);
        mForceLabels = force;
    }

    /** enableGridDashedLine, lengths in dp */
    public void k(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{Utils.e(lineLength), Utils.e(spaceLength)}, phase);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** getValueFormatter */
    public IAxisValueFormatter w() {
        if (mAxisValueFormatter == null) mAxisValueFormatter = new DefaultAxisValueFormatter();
        return mAxisValueFormatter;
    }

    /** isCenterAxisLabelsEnabled */
    public boolean x() {
        return mCenterAxisLabels;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** The longest label text, for the room the labels need. */
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < n; i++) {
            String label = w().getFormattedValue(l[i], this);
            if (label != null && label.length() > longest.length()) longest = label;
        }
        return longest;
    }

    /** Sets the axis range from the data's smallest and largest values. */
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin - mSpaceMin;
        float max = dataMax + mSpaceMax;
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
