/*
 * Draws a vertical wheel of strings and lets the user drag it to pick one. currentIndex is the
 * chosen entry and offset is the partial drag in pixels. onTouchEvent adds finger movement to
 * offset and turns every half row of travel into a one-step index change through moveBy. onDraw
 * renders the neighbours around currentIndex shifted by offset. On any touch action other than
 * down or move, the offset is cleared and the listener receives the current text.
 */
package cn.welviren.club.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: 上下拖动选一项, 松手吸附到最近的一项并回调 onSelect. 循环模式下首尾相接.
 * 选中项居中、字大且用 setTextColor 的颜色, 其余项越远越小越淡.
 */
public class DatePickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Five rows fill the height, so each row is a fifth of it and two rows sit on each side of the
     * centre one.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<>();
    private int currentIndex = 0;
    private float offset = 0;
    private float lastY;
    private boolean loop = true;
    private boolean canScroll = true;
    private int selectedColor = 0xFF333333;
    private int normalColor = 0xFFAAAAAA;
    private onSelectListener selectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) data.addAll(list);
        // Keeps the previous selection when it still fits and otherwise clamps it to the new last
        // entry; for example, index 7 with a 5-entry list becomes 4. An empty list resets it to 0.
        currentIndex = data.isEmpty() ? 0 : Math.min(currentIndex, data.size() - 1);
        offset = 0;
        invalidate();
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setTextColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    /**
     * Out-of-range indexes are ignored and leave the selection unchanged, including the -1 that
     * the String overload passes for text not in the list.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            currentIndex = index;
            offset = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(data.indexOf(text));
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getCurrentText() {
        return data.isEmpty() ? "" : data.get(currentIndex);
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 60 by 200 dp, and the parent's measure spec can override it through
        // resolveSize.
        setMeasuredDimension(resolveSize((int) (60 * d), widthMeasureSpec), resolveSize((int) (200 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float ih = itemHeight();
        float maxText = ih * 0.5f;
        float cy = getHeight() / 2f;
        // Three rows are drawn on each side, one more than fits, so the row sliding in during a
        // drag is already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int idx = currentIndex + i;
            if (loop) {
                // The double modulo keeps negative indexes in range; with 10 entries, -2 maps to
                // 8.
                idx = ((idx % data.size()) + data.size()) % data.size();
            } else if (idx < 0 || idx >= data.size()) {
                continue;
            }
            float y = cy + i * ih + offset;
            // dist is 0 at the centre and reaches 1 two and a half rows away. With 40 px rows, a
            // row 40 px off centre has dist 0.4, text at 84% of the maximum size and alpha 193.
            // Only rows within half a row of the centre (dist under 0.2) get the selected colour.
            float dist = Math.min(1f, Math.abs(y - cy) / (ih * (VISIBLE_ITEMS / 2f)));
            paint.setTextSize(maxText * (1f - 0.4f * dist));
            paint.setColor(dist < 0.2f ? selectedColor : normalColor);
            paint.setAlpha((int) (255 * (1f - 0.6f * dist)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs vertically on y.
            canvas.drawText(data.get(idx), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps scrolling parents from stealing the gesture once the wheel has it.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float ih = itemHeight();
                // Each time the drag passes half a row, the index steps by one and offset is
                // pulled back by a full row, so offset stays within half a row of zero. For
                // example, with 40 px rows an offset of 25 moves to the previous entry and becomes
                // -15; dragging down reveals earlier entries.
                while (offset > ih / 2) {
                    if (!moveBy(-1)) {
                        // At a non-looping end the step fails, so offset is held at half a row and
                        // the wheel stops there.
                        offset = Math.min(offset, ih / 2);
                        break;
                    }
                    offset -= ih;
                }
                while (offset < -ih / 2) {
                    if (!moveBy(1)) {
                        offset = Math.max(offset, -ih / 2);
                        break;
                    }
                    offset += ih;
                }
                invalidate();
                return true;
            default:
                // Up, cancel and any other action snap straight back to the current row and report
                // it, with no fling or animation.
                offset = 0;
                invalidate();
                if (selectListener != null) selectListener.onSelect(data.get(currentIndex));
                return true;
        }
    }

    private boolean moveBy(int step) {
        int next = currentIndex + step;
        if (loop) {
            currentIndex = ((next % data.size()) + data.size()) % data.size();
            return true;
        }
        if (next < 0 || next >= data.size()) return false;
        currentIndex = next;
        return true;
    }
}
