/*
 * Overlays a moving diagonal white highlight on the children while an endless 1.5s ValueAnimator
 * drives progress from 0 to 1. Each animation frame stores the progress and invalidates.
 * dispatchDraw draws the children into an offscreen layer, then paints the gradient with SRC_ATOP
 * so it lands only where the children drew pixels. A progress of -1 means idle, and dispatchDraw
 * then draws the children plainly. stopShimmerAnimation and detaching both reset to that idle
 * state.
 */
package cn.welviren.club.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * 闪光容器: startShimmerAnimation 后一道斜向高光从左到右反复扫过子视图, stopShimmerAnimation 停止.
 */
public class GzShimmerLayout extends FrameLayout {

    private static final long DURATION = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress = -1;

    public GzShimmerLayout(Context context) {
        this(context, null);
    }

    public GzShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // SRC_ATOP keeps the highlight only over pixels the children already drew in the layer, so
        // transparent areas stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void startShimmerAnimation() {
        // A running animator is left alone, so repeated start calls do not stack extra animators.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        // Resetting to -1 makes the next draw skip the overlay, so the highlight disappears at
        // once instead of freezing in place.
        progress = -1;
        invalidate();
    }

    public boolean isShimmering() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (progress < 0 || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        float band = getWidth() * 0.4f;
        // The band travels from one band-width left of the view to one band-width past its right
        // edge, so it enters and leaves fully. E.g. width 100 gives band 40, and x runs from -40
        // at progress 0 to 140 at progress 1.
        float x = -band + (getWidth() + band * 2) * progress;
        // The gradient runs transparent, then half-transparent white, then transparent. Its end
        // point sits lower than its start, which slants the band. A new shader is built on each
        // frame because x changes.
        paint.setShader(new LinearGradient(x - band / 2, 0, x + band / 2, getHeight() * 0.3f,
                new int[]{0x00FFFFFF, 0x88FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach cancels the endless animator so it no longer invalidates a view that
        // is off the window.
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }
}
