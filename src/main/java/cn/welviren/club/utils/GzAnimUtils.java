/*
 * Starts 800ms decelerating integer animators and returns them already running, so callers can
 * cancel or inspect them.
 */
package cn.welviren.club.utils;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import cn.welviren.club.widget.DialRingView;
import cn.welviren.club.widget.ProcessHorView;

/**
 * 数值动画: 等级进度条、信用分表盘
 */
public class GzAnimUtils {

    private static final long DURATION = 800;

    /**
     * 等级明细 进度条从 from 走到 to, 每一帧交给 listener
     */
    public static ValueAnimator fmLevelDetailHorProcessAnim(ProcessHorView view, int from, int to,
                                                          ValueAnimator.AnimatorUpdateListener listener) {
        // The listener reads each frame's integer, running from from to to, from the animator and
        // updates the bar itself.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(listener);
        animator.start();
        return animator;
    }

    /**
     * 信用分表盘 从 0 走到 point
     */
    public static ValueAnimator animCreditPoint(DialRingView view, int point) {
        ValueAnimator animator = ValueAnimator.ofInt(0, point);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        // Each frame sets the ring's point to the current value. For example, a point of 80 rises
        // from 0 to 80 over 800ms, fastest at the start.
        animator.addUpdateListener(a -> view.setPoint((Integer) a.getAnimatedValue()));
        animator.start();
        return animator;
    }
}
