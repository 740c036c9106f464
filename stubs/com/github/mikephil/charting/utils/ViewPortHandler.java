// Replacement for MPAndroidChart (com.github.mikephil.charting.utils.ViewPortHandler), which no
// registry serves: the chart's size and the content area inside its offsets. Member names are those the
// app's callers use; each says which it is.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    /** offsetRight */
    public float J() {
        return mChartWidth - mContentRect.right;
    }

    /** getChartWidth */
    public float n() {
        return mChartWidth;
    }

    /** isInBoundsX */
    public boolean E(float x) {
        return B(x) && C(x);
    }

    /** isInBoundsLeft */
    public boolean B(float x) {
        return mContentRect.left <= x + 1;
    }

    /** isInBoundsRight */
    public boolean C(float x) {
        x = (float) ((int) (x * 100.f)) / 100.f;
        return mContentRect.right >= x - 1;
    }

    /** isInBoundsY */
    public boolean F(float y) {
        y = (float) ((int) (y * 100.f)) / 100.f;
        return mContentRect.top <= y && mContentRect.bottom >= y;
    }
}
