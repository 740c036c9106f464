/*
 * Draws a rounded grey track and a filled part whose length is cur/total clamped to 0..1. An
 * optional marker drawable is centred at the fill's end. The setters store their values and
 * invalidate, and onDraw recomputes the geometry from the current size each time. When a marker is
 * set, the track is shortened by half the view height at each end. The marker is as tall as the
 * view, so this keeps it inside the view even at 0 or 100 percent.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 水平进度条: 灰底上画 cur/total 比例的主题色进度, 进度末端放一个标记图 (setProcessBitmap). total 为 0 时进度为 0.
 */
public class ProcessHorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int curProcess = 0;
    private int totalProcess = 0;
    private Drawable marker;

    public ProcessHorView(Context context) {
        this(context, null);
    }

    public ProcessHorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurProcess(int cur) {
        this.curProcess = cur;
        invalidate();
    }

    public void setTotalProcess(int total) {
        this.totalProcess = total;
        invalidate();
    }

    public void setProcessBitmap(int resId) {
        this.marker = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    float fraction() {
        if (totalProcess <= 0) return 0f;
        // Clamped so negative or over-total values stay on the track; e.g. cur 30, total 120 gives
        // 0.25, and cur 150 gives 1.
        return Math.max(0f, Math.min(1f, curProcess / (float) totalProcess));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 200x20dp; resolveSize uses it only when the parent does not fix the
        // size.
        setMeasuredDimension(resolveSize((int) (200 * d), widthMeasureSpec), resolveSize((int) (20 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float markerSize = marker == null ? 0 : h;
        // The track is a quarter of the height thick, at least 2px, and its corner radius of half
        // that makes it pill-shaped; e.g. height 60 gives 15.
        float barH = Math.max(2, h / 4f);
        // Example: width 300, height 60 with a marker gives a track from 30 to 270, and at
        // fraction 0.25 the fill ends at 90.
        float left = markerSize / 2, right = w - markerSize / 2;
        float top = (h - barH) / 2f;
        rect.set(left, top, right, top + barH);
        paint.setColor(0xFFE5E5E5);
        canvas.drawRoundRect(rect, barH / 2, barH / 2, paint);
        float end = left + (right - left) * fraction();
        rect.set(left, top, end, top + barH);
        paint.setColor(0xFFFF7A2F);
        canvas.drawRoundRect(rect, barH / 2, barH / 2, paint);
        if (marker != null) {
            // The marker is a square of side h centred on the fill end.
            marker.setBounds((int) (end - markerSize / 2), 0, (int) (end + markerSize / 2), h);
            marker.draw(canvas);
        }
    }
}
