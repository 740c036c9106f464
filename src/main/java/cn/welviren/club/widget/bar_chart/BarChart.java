/*
 * A horizontally scrolling bar chart whose scroll position and selection are tied: bar i is
 * centred when scrollX equals scrollFor(i). A drag settles on release, a fling settles when
 * computeScroll sees it end, and a tap snaps to its bar and selects it. Data changes go through
 * afterDataChanged, which scrolls to the kept index and posts the selection callback, or defers it
 * to onSizeChanged while the view has no width. onDraw draws only bars near the visible window,
 * all scaled against the largest value.
 */
package cn.welviren.club.widget.bar_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动的柱状图: 一屏显示 barCountOnScreen 根柱子, 停在正中的柱子是选中的柱子
 * (点击某根柱子也会把它滚到中间并选中), 选中时回调 OnSelectedListener / BarChartSelectedListener.
 * <p>
 * 选中的柱子用渐变色 (或高亮色) 画, 其余用 barColor; 柱子下面是 x 轴文字, 可选画柱顶数值、
 * 选中柱子背后的光带和一条 "闯关" 虚线 (breakThroughValue).
 * setList 换掉全部柱子; 已选中的位置 (起初为 0) 仍在范围内时保留, 否则选最后一根.
 */
public class BarChart extends View {

    /**
     * Protected so subclasses can read it; setList copies items into it rather than keeping the
     * caller's list.
     */
    protected final List<PartModel> list = new ArrayList<>();
    /**
     * Index of the selected bar; setList leaves -1 when the list is empty.
     */
    protected int currentIndex = 0;

    private OnSelectedListener onSelectedListener;
    private BarChartSelectedListener barChartSelectedListener;

    // 样式
    private int barCountOnScreen = 7;
    protected int barColor = 0xFFDDDDDD;
    protected int gradientStartColor = 0xFFFF9A4D;
    protected int gradientEndColor = 0xFFFF6A00;
    private int xTextColor = 0xFF999999;
    private int xTextSelectedColor = 0xFF333333;
    private int valueTextColor = 0xFF333333;
    private boolean drawTopValue = true;
    private boolean drawTopShader = false;
    private int topShaderColor = 0x33FF6A00;
    private String noDataText = "";
    private boolean needBreakThrough = false;
    private float breakThroughValue = 0f;

    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector detector;
    /**
     * True from a fling until the scroller finishes; computeScroll uses it to call settle once the
     * fling stops, and onTouchEvent to skip settling on finger up.
     */
    private boolean flinging = false;
    /**
     * Set when data arrives before the view has a width; onSizeChanged then posts the callback.
     */
    private boolean pendingNotify = false;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        linePaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(3)}, 0));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap, so the finger takes over from the
                // current position.
                scroller.forceFinished(true);
                flinging = false;
                // Returning true on down lets the detector report the scroll, fling and tap that
                // follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // 横向拖动时不让外层 (下拉刷新、滚动列表) 抢走手势
                if (Math.abs(dx) > Math.abs(dy) && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // dx is added to scrollX and clamped, so the first and last bars can reach the
                // centre but not pass it.
                scrollTo(clampScroll(getScrollX() + (int) dx), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is negated because a leftward swipe (negative vx) must raise scrollX;
                // the fling is bounded by the same min and max scroll.
                scroller.fling(getScrollX(), 0, (int) -vx, 0, minScroll(), maxScroll(), 0, 0);
                flinging = true;
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (list.isEmpty()) return false;
                // Touch x plus scrollX is the content position, divided by the bar width: width
                // 700, 7 bars, tap at 250 with scrollX 300 hits bar 5.
                int i = (int) ((e.getX() + getScrollX()) / barWidth());
                if (i < 0 || i >= list.size()) return false;
                smoothTo(i);
                // Selects at once while smoothTo is still animating; with fromUser true, select
                // calls back only if the index changed.
                select(i, true);
                return true;
            }
        });
    }

    /*
     * 数据
     */
    public List<PartModel> getList() {
        return list;
    }

    public void setList(List<? extends PartModel> items) {
        list.clear();
        if (items != null) list.addAll(items);
        // This gives -1 when the list is empty.
        if (currentIndex < 0 || currentIndex >= list.size()) currentIndex = list.size() - 1;
        afterDataChanged();
    }

    protected void afterDataChanged() {
        // Clamps again, so a call not made through setList still ends with a valid index, or -1
        // only for an empty list.
        if (currentIndex >= list.size()) currentIndex = list.size() - 1;
        if (currentIndex < 0 && !list.isEmpty()) currentIndex = 0;
        // Stops any fling or snap aimed at positions in the old data.
        scroller.forceFinished(true);
        // Without a width barWidth is 0, so scrolling waits for onSizeChanged.
        if (getWidth() > 0) scrollTo(scrollFor(Math.max(currentIndex, 0)), 0);
        // 回调放到消息队列里: 调用方在 setList 之后才把这页数据加进自己的列表.
        // 还没量出宽度时等布局完成 (onSizeChanged) 再回调
        removeCallbacks(notifyTask);
        if (getWidth() > 0) {
            post(notifyTask);
        } else {
            pendingNotify = true;
        }
        invalidate();
    }

    private final Runnable notifyTask = new Runnable() {
        @Override
        public void run() {
            notifySelected();
        }
    };

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int currentIndex() {
        return currentIndex;
    }

    /**
     * 只改选中位置, 不回调; 下次 setList 时滚到这里并回调
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /*
     * 监听
     */
    public void setOnSelectedListener(BarChartSelectedListener listener) {
        barChartSelectedListener = listener;
    }

    public void setOnBarSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    /*
     * 样式
     */
    public void setColors(int barColor, int highlightColor, int textColor) {
        this.barColor = barColor;
        this.gradientStartColor = highlightColor;
        this.gradientEndColor = highlightColor;
        this.xTextColor = textColor;
        this.xTextSelectedColor = highlightColor;
        this.valueTextColor = textColor;
        invalidate();
    }

    /**
     * @param barColor       未选中柱子的颜色
     * @param valueTextColor 柱顶数值的颜色
     */
    public void setColor(int barColor, int valueTextColor) {
        this.barColor = barColor;
        this.valueTextColor = valueTextColor;
        invalidate();
    }

    /**
     * 选中柱子的渐变色, 从柱顶 (start) 到柱底 (end)
     */
    public void setGradientColorForBar(int start, int end) {
        gradientStartColor = start;
        gradientEndColor = end;
        invalidate();
    }

    public void setBarCountOnScreen(int count) {
        // At least one bar, so barWidth never divides by zero.
        barCountOnScreen = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setDrawTopValueEnable(boolean enable) {
        drawTopValue = enable;
        invalidate();
    }

    public void setDrawTopShaderColor(int color) {
        // 光带是半透明的
        topShaderColor = (color & 0x00FFFFFF) | 0x33000000;
        invalidate();
    }

    public void setDrawTopShaderEnable(boolean enable) {
        drawTopShader = enable;
        invalidate();
    }

    public void setXAxisTextColor(int normal, int selected) {
        xTextColor = normal;
        xTextSelectedColor = selected;
        invalidate();
    }

    public void setNoData(String text) {
        noDataText = text == null ? "" : text;
        invalidate();
    }

    public void setNeedBreakThrough(boolean need) {
        needBreakThrough = need;
        invalidate();
    }

    public void setBreakThroughValue(float value) {
        breakThroughValue = value;
        invalidate();
    }

    /*
     * 选中与滚动
     */
    private void select(int index, boolean fromUser) {
        // Ignores out-of-range indexes, including the -1 of an empty chart.
        if (index < 0 || index >= list.size()) return;
        boolean changed = index != currentIndex;
        currentIndex = index;
        invalidate();
        // A user selection of the same bar stays silent; a call with fromUser false always
        // notifies.
        if (changed || !fromUser) notifySelected();
    }

    private void notifySelected() {
        if (currentIndex < 0 || currentIndex >= list.size()) return;
        PartModel item = list.get(currentIndex);
        if (onSelectedListener != null) onSelectedListener.onSelectedListener(currentIndex, item);
        if (barChartSelectedListener != null) {
            // Items that are not already BarChartItem are wrapped in a new one from value, label
            // and tag, so this listener always gets a BarChartItem.
            BarChartItem bi = item instanceof BarChartItem ? (BarChartItem) item
                    : new BarChartItem(item.getValue(), item.getLabel(), item.getTag());
            barChartSelectedListener.onBarSelected(currentIndex, bi);
        }
    }

    protected float barWidth() {
        // Each bar gets an equal share of the view width: 700 px with 7 bars gives 100 px.
        return getWidth() / (float) barCountOnScreen;
    }

    private int scrollFor(int index) {
        // Offset that centres bar index: width 700, 7 bars, index 5 gives 500 + 50 - 350 = 200;
        // index 0 gives -300, so scrollX is negative near the start.
        return (int) (index * barWidth() + barWidth() / 2 - getWidth() / 2f);
    }

    private int minScroll() {
        return scrollFor(0);
    }

    private int maxScroll() {
        // An empty list uses index 0, so min and max coincide and nothing scrolls.
        return scrollFor(Math.max(list.size() - 1, 0));
    }

    private int clampScroll(int x) {
        return Math.max(minScroll(), Math.min(maxScroll(), x));
    }

    private void smoothTo(int index) {
        scroller.forceFinished(true);
        // Snaps over 250 ms from the current offset; flinging is cleared so the end of this scroll
        // does not call settle again.
        scroller.startScroll(getScrollX(), 0, scrollFor(index) - getScrollX(), 0, 250);
        flinging = false;
        postInvalidateOnAnimation();
    }

    /**
     * 手指抬起或惯性停下后, 对齐到离中间最近的柱子并选中它
     */
    private void settle() {
        if (list.isEmpty() || getWidth() == 0) return;
        float center = getScrollX() + getWidth() / 2f;
        // Bar under the view centre, clamped to the valid range: scrollX 300 plus half of 700
        // gives 650, which picks bar 6 at 100 px per bar.
        int i = Math.max(0, Math.min(list.size() - 1, (int) (center / barWidth())));
        // Animates only when not aligned but always selects; a drag that ends on the same bar
        // therefore makes no callback.
        if (scrollFor(i) != getScrollX()) smoothTo(i);
        select(i, true);
    }

    @Override
    public void computeScroll() {
        // Runs as part of drawing; while the scroller moves it applies the offset and asks for
        // another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (flinging) {
            // Reached on the first frame after a fling ends, handing over to settle for the snap.
            flinging = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Settles on release only if no fling or snap has started; a tap's smoothTo has already
        // started the scroller, so it is not overridden here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // scrollFor depends on the width, so after a resize the scroll is recomputed to keep the
        // selected bar centred.
        if (!list.isEmpty()) scrollTo(scrollFor(Math.max(currentIndex, 0)), 0);
        if (pendingNotify && w > 0) {
            pendingNotify = false;
            post(notifyTask);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 200dp when unconstrained, at most 200dp under AT_MOST, and as given when
        // EXACTLY; the width is always the spec size.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) dp(200) : MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) h = Math.min(h, (int) dp(200));
        setMeasuredDimension(w, h);
    }

    /*
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int sx = getScrollX();
        if (list.isEmpty()) {
            textPaint.setTextSize(dp(14));
            textPaint.setColor(xTextColor);
            // The canvas is shifted by scrollX, so adding it keeps the text centred on screen.
            canvas.drawText(noDataText, sx + w / 2f, h / 2f, textPaint);
            return;
        }
        float bw = barWidth();
        float xTextSize = dp(11);
        float valueTextSize = dp(10);
        // The bar baseline leaves room below for the x text; top leaves room above for the value
        // text when it is drawn.
        float bottom = h - xTextSize - dp(10);
        float top = (drawTopValue ? valueTextSize + dp(6) : dp(6));
        float max = 0f;
        for (PartModel p : list) max = Math.max(max, p.getValue());
        if (needBreakThrough) max = Math.max(max, breakThroughValue);
        // Values are scaled against the largest (and the break-through value when shown); a max of
        // zero or less becomes 1 to avoid dividing by zero, so an all-zero chart shows no bars.
        if (max <= 0f) max = 1f;
        float chartH = bottom - top;
        // Bars fill 45% of their slot, leaving gaps between them.
        float barW = bw * 0.45f;

        // Only bars in view plus one on each side are drawn: scrollX 300, width 700 and 100 px
        // bars give bars 2 to 11, capped at the last index.
        int first = Math.max(0, (int) (sx / bw) - 1);
        int last = Math.min(list.size() - 1, (int) ((sx + w) / bw) + 1);
        for (int i = first; i <= last; i++) {
            PartModel p = list.get(i);
            float cx = i * bw + bw / 2;
            boolean selected = i == currentIndex;
            if (selected && drawTopShader) {
                // The glow fades from the shader colour at the top to the same RGB with zero alpha
                // at the bottom, across the slot less 2dp each side.
                barPaint.setShader(new LinearGradient(0, top, 0, bottom, topShaderColor, 0x00FFFFFF & topShaderColor, Shader.TileMode.CLAMP));
                canvas.drawRect(cx - bw / 2 + dp(2), top, cx + bw / 2 - dp(2), bottom, barPaint);
                barPaint.setShader(null);
            }
            // Negative values get zero height and are then skipped by the height check below.
            float barTop = bottom - chartH * Math.max(0f, p.getValue()) / max;
            RectF r = new RectF(cx - barW / 2, barTop, cx + barW / 2, bottom);
            if (selected) {
                barPaint.setShader(new LinearGradient(0, r.top, 0, r.bottom, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
            } else {
                barPaint.setColor(barColor);
            }
            if (r.height() > 0) drawBar(canvas, r, barPaint);
            // The shader is cleared so the next unselected bar uses the plain colour.
            barPaint.setShader(null);

            if (drawTopValue) {
                textPaint.setTextSize(valueTextSize);
                textPaint.setColor(valueTextColor);
                canvas.drawText(formatValue(p.getValue()), cx, barTop - dp(4), textPaint);
            }
            textPaint.setTextSize(xTextSize);
            textPaint.setColor(selected ? xTextSelectedColor : xTextColor);
            canvas.drawText(p.xText(), cx, h - dp(6), textPaint);
        }

        if (needBreakThrough) {
            // Same scale as the bars, so the dashed line meets a bar of that value; it spans only
            // the visible width.
            float y = bottom - chartH * breakThroughValue / max;
            linePaint.setColor(gradientEndColor);
            Path path = new Path();
            path.moveTo(sx, y);
            path.lineTo(sx + w, y);
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * 画一根柱子; RoundBarChart 画成圆头
     */
    protected void drawBar(Canvas canvas, RectF r, Paint paint) {
        canvas.drawRect(r, paint);
    }

    private static String formatValue(float v) {
        // Whole numbers print without decimals (12.0 becomes 12), others with one decimal in the
        // default locale (12.34 becomes 12.3).
        return v == (long) v ? String.valueOf((long) v) : String.format(java.util.Locale.getDefault(), "%.1f", v);
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
