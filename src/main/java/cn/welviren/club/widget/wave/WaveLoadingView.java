/*
 * Fills two sine waves across the bottom part of the view and scrolls them by a shared phase. An
 * infinite, linear ValueAnimator from 0 to 1 stores its value in shift and invalidates the view.
 * onDraw then fills each wave using shift as the phase; the second wave is offset by half a period
 * and sits lower. startWave, pauseWave and resumeWave check the animator's state before acting,
 * and detaching from the window cancels the animator.
 */
package cn.welviren.club.widget.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 底部的水波: 两层半透明白色正弦波自左向右流动, 一个周期 animDuration 毫秒.
 * startWave 开始, pauseWave / resumeWave 暂停继续, cancelWave 停止.
 */
public class WaveLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Runs from 0 to 1, which drawWave multiplies by 2π, so one animator cycle moves each wave by
     * one full wavelength.
     */
    private float shift = 0f;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            shift = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public long getAnimDuration() {
        return animator.getDuration();
    }

    public void setAnimDuration(long duration) {
        // isRunning stays true while paused, so the extra check leaves a paused animator paused,
        // with only its duration changed.
        boolean running = animator.isRunning() && !animator.isPaused();
        float fraction = animator.getAnimatedFraction();
        animator.setDuration(duration);
        if (running) {
            // start() begins again from fraction 0, so the saved fraction is restored right after.
            // Example: halfway through a 1000 ms cycle, switching to 2000 ms continues at fraction
            // 0.5.
            animator.start();
            animator.setCurrentFraction(fraction);
        }
    }

    public void startWave() {
        if (!animator.isStarted()) animator.start();
    }

    public void pauseWave() {
        if (animator.isRunning()) animator.pause();
    }

    public void resumeWave() {
        if (animator.isPaused()) animator.resume();
    }

    public void cancelWave() {
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Skips drawing at zero size. drawWave divides by w.
        if (w == 0 || h == 0) return;
        drawWave(canvas, w, h, shift, 0x66FFFFFF, 0.45f);
        // A phase offset of 0.5 is half a wavelength, so the crests of the two layers alternate.
        // The second layer also sits lower, at 0.55 of the height.
        drawWave(canvas, w, h, shift + 0.5f, 0xAAFFFFFF, 0.55f);
    }

    private void drawWave(Canvas canvas, int w, int h, float phase, int color, float level) {
        path.reset();
        // Example: height 100 and level 0.45 give base 45 and amplitude 18, so the curve runs
        // between y 27 and y 63.
        float amp = h * 0.18f;
        float base = h * level;
        // The path starts at the bottom-left, follows the curve in 4 px steps, then closes through
        // the bottom-right. The filled area is therefore everything below the curve, even when the
        // step skips x == w.
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double a = 2 * Math.PI * (x / (float) w + phase);
            path.lineTo(x, (float) (base + amp * Math.sin(a)));
        }
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
