// Replacement for MPAndroidChart (com.github.mikephil.charting.animation.Easing), which no registry
// serves: the easing curves a chart animation can run on.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        Linear, EaseOutCirc
    }

    static TimeInterpolator interpolator(EasingOption option) {
        if (option == EasingOption.EaseOutCirc) {
            return t -> (float) Math.sqrt(1 - (t - 1) * (t - 1));
        }
        return t -> t;
    }
}
