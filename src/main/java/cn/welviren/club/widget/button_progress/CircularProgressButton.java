/*
 * A single integer progress drives how this button looks. setProgress stores the value, apply
 * repaints the background color and text and starts or stops the spin animator, and onDraw adds a
 * ring on top only while progress is between 1 and 99. The idle text is captured when progress
 * leaves 0 so it can be restored later. performClick is ignored during progress, and the animator
 * is cancelled when the view leaves the window.
 */
package cn.welviren.club.widget.button_progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 带进度的按钮. progress: 0 空闲 (显示按钮文字), 1..99 进行中 (转圈; 非不定模式时画到对应比例),
 * 100 完成 (绿底 "✓"), -1 失败 (红底 "!"). 进行中不响应点击.
 */
public class CircularProgressButton extends AppCompatButton {

    private static final int IDLE_COLOR = 0xFFFF7A2F;
    private static final int COMPLETE_COLOR = 0xFF4CAF50;
    private static final int ERROR_COLOR = 0xFFF44336;

    /**
     * Stroke paint for the progress ring, 3 dp wide as set in the constructor.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final GradientDrawable bg = new GradientDrawable();
    /**
     * Text put back when progress returns to 0.
     */
    private CharSequence idleText;
    private int progress = 0;
    private boolean indeterminate = false;
    private ValueAnimator spin;
    /**
     * Start angle in degrees of the spinning arc, written by the animator on each frame.
     */
    private float spinAngle = 0;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 22);
        setBackground(bg);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        ringPaint.setColor(IDLE_COLOR);
        // Captures the text from XML attributes before apply runs, because apply with progress 0
        // replaces the text with idleText.
        idleText = getText();
        apply();
    }

    /**
     * Read only inside apply, so the mode takes effect on the next setProgress call.
     */
    public void setIndeterminateProgressMode(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Only a move away from 0 captures the text. Going from 50 to 100 keeps the text captured
        // earlier, which apply shows again when progress returns to 0.
        if (this.progress == 0 && progress != 0) idleText = getText();
        this.progress = progress;
        apply();
    }

    private boolean inProgress() {
        // Values above 100 count as complete and negative values as error, so neither draws a ring
        // or blocks clicks.
        return progress > 0 && progress < 100;
    }

    private void apply() {
        // Any running spin is cancelled first so that repeated calls never leave two animators
        // writing spinAngle.
        if (spin != null) {
            spin.cancel();
            spin = null;
        }
        if (progress == 0) {
            bg.setColor(IDLE_COLOR);
            setText(idleText);
        } else if (progress >= 100) {
            bg.setColor(COMPLETE_COLOR);
            setText("✓");
        } else if (progress < 0) {
            bg.setColor(ERROR_COLOR);
            setText("!");
        } else {
            // White background and empty text leave only the ring drawn in onDraw visible.
            bg.setColor(0xFFFFFFFF);
            setText("");
            if (indeterminate) {
                // One full turn per second, repeated without end; each frame stores the angle and
                // requests a redraw.
                spin = ValueAnimator.ofFloat(0f, 360f);
                spin.setDuration(1000);
                spin.setRepeatCount(ValueAnimator.INFINITE);
                spin.setInterpolator(new LinearInterpolator());
                spin.addUpdateListener(a -> {
                    spinAngle = (float) a.getAnimatedValue();
                    invalidate();
                });
                spin.start();
            }
        }
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Returning false skips the click listener while progress is 1..99.
        if (inProgress()) return false;
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!inProgress()) return;
        // The ring diameter is 60% of the shorter side, centered in the view. A 200x44 button gets
        // a ring 26.4 px across.
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        ring.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (indeterminate) {
            // Indeterminate mode draws a fixed 270° arc whose start rotates with spinAngle.
            canvas.drawArc(ring, spinAngle, 270, false, ringPaint);
        } else {
            // Determinate mode sweeps from 12 o'clock in proportion to progress; 25 draws 90°.
            canvas.drawArc(ring, -90, 360f * progress / 100f, false, ringPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endlessly repeating animator when the view is detached.
        if (spin != null) spin.cancel();
        super.onDetachedFromWindow();
    }
}
