/*
 * Draws a loading spinner that makes one full turn each second. When indicatorId is even it draws
 * eight dots that fade behind a moving head; when it is odd it draws a 270-degree arc. onDraw
 * takes the phase from the time elapsed since the first frame and asks for the next frame while
 * the view is shown. onVisibilityChanged starts that loop again when the view becomes visible, and
 * the setters repaint at once.
 */
package cn.welviren.club.widget.x_rv.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画: 一圈渐隐的圆点 (indicatorId 为偶数) 或一段旋转的圆弧 (奇数), 可见时每帧转动.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private static final long TURN_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int indicatorId = 0;
    private int indicatorColor = 0xFFFFFFFF;
    /**
     * A value of -1 means nothing has been drawn yet. The first onDraw sets it, and it is never
     * reset, so the phase carries on from that first frame.
     */
    private long startTime = -1;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(indicatorColor);
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
        invalidate();
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 30 dp, so a density of 2 gives 60 px. resolveSize keeps that size
        // unless the parent's spec fixes or caps it.
        int def = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startTime < 0) startTime = System.currentTimeMillis();
        // The phase is in the range [0,1). For example, 2350 ms elapsed gives 350 / 1000 = 0.35.
        float turn = ((System.currentTimeMillis() - startTime) % TURN_MS) / (float) TURN_MS;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // A view that has not been laid out returns here before the post at the end, so no further
        // frames are scheduled until something invalidates it.
        if (r <= 0) return;
        if (indicatorId % 2 == 0) {
            float dotR = r / 6f;
            int head = (int) (turn * DOTS);
            for (int i = 0; i < DOTS; i++) {
                // Counts how many steps dot i trails the head, wrapping around the circle; adding
                // DOTS keeps the value non-negative. With turn 0.35, head is 2, and dot 5 gets (2
                // - 5 + 8) % 8 = 3.
                int age = (head - i + DOTS) % DOTS;
                paint.setStyle(Paint.Style.FILL);
                // 200 / 8 is 25 in integer maths, so alpha runs from 255 at the head down to 255 -
                // 7 * 25 = 80.
                paint.setAlpha(255 - age * (200 / DOTS));
                double a = 2 * Math.PI * i / DOTS;
                canvas.drawCircle(cx + (float) Math.cos(a) * (r - dotR), cy + (float) Math.sin(a) * (r - dotR), dotR, paint);
            }
        } else {
            float stroke = r / 5f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setAlpha(255);
            // The stroke is centred on these bounds, so the arc's outer edge sits half a stroke
            // inside the view.
            arcRect.set(cx - r + stroke, cy - r + stroke, cx + r - stroke, cy + r - stroke);
            canvas.drawArc(arcRect, turn * 360f, 270f, false, paint);
        }
        // Schedules the next frame only while the view is shown, so a hidden spinner stops
        // turning.
        if (getVisibility() == VISIBLE && isShown()) postInvalidateOnAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) invalidate();
    }
}
