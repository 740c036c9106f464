/*
 * A toggle switch drawn in onDraw from a single boolean. A tap goes through performClick to
 * toggle, which does nothing while disabled; setChecked then stores the value, redraws and tells
 * the listener. Disabling also dims the view to half opacity, and the default size is 50x30 dp
 * unless the layout imposes another.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS 式开关: 点一下切换开/关 (不可用时不响应), 开时底色为主题橙, 圆钮在右.
 */
public class SwitchButton4iOS extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton4iOS switchButton, boolean isChecked);
    }

    private static final int ON_COLOR = 0xFFFF7A2F;
    private static final int OFF_COLOR = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton4iOS(Context context) {
        this(context, null);
    }

    public SwitchButton4iOS(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton4iOS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the view take taps, so performClick, and with it toggle, runs.
        setClickable(true);
    }

    /** 点击: 先交给页面设置的点击监听 (读到的是点击前的状态), 再切换; 页面的监听不会取代切换. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        toggle();
        return handled;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /** 改变状态并通知监听 (状态没变时不通知). */
    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        // The field is set before the listener runs, so isChecked() inside the callback already
        // returns the new value.
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void toggle() {
        // Only user toggling is blocked while disabled; setChecked still changes the state from
        // code.
        if (isEnabled()) setChecked(!checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Half alpha marks the disabled state.
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps 50x30 dp unless the parent's spec forces a size or caps it smaller.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float l = getPaddingLeft(), t = getPaddingTop();
        // The corner radius is half the inner height, so the track ends are semicircles.
        float r = h / 2f;
        rect.set(l, t, l + w, t + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, r, r, paint);
        // The knob is inset by 7% of the height: at 30 px high, r = 15, inset 2.1, knob radius
        // 12.9.
        float inset = h * 0.07f;
        float knobR = r - inset;
        // The knob centre sits one corner radius from the right end when on and from the left end
        // when off, so it stays inside the rounded cap.
        float cx = checked ? l + w - r : l + r;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, t + r, knobR, paint);
    }
}
