package cn.welviren.club.utils;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import cn.welviren.club.widget.DialRingView;

/**
 * 动画工具: the credit-point ring counts up from 0 to the score.
 */
public class GzAnimUtils {

    public static void animCreditPoint(final DialRingView ring, int point) {
        if (null == ring) return;
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.max(point, 0));
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ring.setPoint((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
