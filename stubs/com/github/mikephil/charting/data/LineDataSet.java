// Replacement for MPAndroidChart (com.github.mikephil.charting.data.LineDataSet), which no registry
// serves: the entries of one line and how it is drawn (line, circles, fill below, value texts). Member
// names are those the app's callers use; each says which it is.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private final List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = Utils.e(8f);
    private float mCircleHoleRadius = Utils.e(4f);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mLineWidth = Utils.e(2.5f);
    private float mHighlightLineWidth = Utils.e(0.5f);
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mDrawHighlightIndicators = true;
    private boolean mDrawFilled = false;
    private Drawable mFillDrawable;
    private int mFillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    /** setDrawCircles */
    public void S0(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean H0() {
        return mDrawCircles;
    }

    /** setCircleRadius, in dp (at least 1) */
    public void U0(float radius) {
        if (radius >= 1f) mCircleRadius = Utils.e(radius);
    }

    @Override
    public float N() {
        return mCircleRadius;
    }

    /** setCircleColor: one colour for every circle */
    public void T0(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    @Override
    public int d() {
        return mCircleColors.size();
    }

    @Override
    public int C0(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    /** setDrawCircleHole */
    public void m1(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean N0() {
        return mDrawCircleHole;
    }

    @Override
    public int x() {
        return mCircleHoleColor;
    }

    @Override
    public float K0() {
        return mCircleHoleRadius;
    }

    /** setLineWidth, in dp (0.2 to 10) */
    public void h1(float width) {
        mLineWidth = Utils.e(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** setHighlightLineWidth, in dp */
    public void l1(float width) {
        mHighlightLineWidth = Utils.e(width);
    }

    /** setHighLightColor */
    public void k1(int color) {
        mHighLightColor = color;
    }

    /** setDrawHighlightIndicators */
    public void b1(boolean enabled) {
        mDrawHighlightIndicators = enabled;
    }

    /** setDrawFilled: the area below the line is filled */
    public void e1(boolean enabled) {
        mDrawFilled = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    /** setFillColor: used where no fill drawable is set */
    public void f1(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }
}
