// Replacement for MPAndroidChart (com.github.mikephil.charting.animation.ChartAnimator), which no
// registry serves: the phases (0..1) a chart draws its data at while it animates in.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    /** The x phase. */
    public float getPhaseX() {
        return mPhaseX;
    }

    /** The y phase. */
    public float getPhaseY() {
        return mPhaseY;
    }

    /** Grows the values from 0 to their height over the given milliseconds. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(Easing.interpolator(easing));
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> mPhaseY = (float) a.getAnimatedValue());
        if (listener != null) animator.addUpdateListener(listener);
        mPhaseY = 0f;
        animator.start();
    }
}
