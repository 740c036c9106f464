/*
 * Lays out seat rows below a screen header and hit-tests taps against the same geometry it draws
 * with. setData copies the rows and rebuilds the ordered list of selected positions from seats
 * already marked selected. seatSize and seatRect compute each seat's cell from the view width, and
 * both onTap and onDraw go through them. Taps pass from the GestureDetector to onTap and then
 * toggle. toggle changes the seat beans in place, keeps the selected list in step and notifies the
 * listener. The beans given to setData are shared, so their isSelect values change as the user
 * taps.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.welviren.club.bean.SeatListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 团课选座表: 最上面是 "屏幕" (教练位, setScreenName), 下面一排一行座位 (SeatListBean 一行,
 * 行内座位居中), 左边标排号, 座位上标号数. idInfo 为空的座位是过道, 不画也不能点.
 * <p>
 * 座位状态 (DataBean.isSelect): 0 已被占用, 1 可选, 2 已选. 点一个座位后回调它点过之后的
 * 状态和 (排, 号) 下标 (从 0 数): 可选的变成已选 -> 2; 已选的取消 -> 1; 已占用的不变 -> 0.
 * 已选数到了 setMaxSelected 时再选新座位, 先取消最早选的那个 (回调 1) 再选新的.
 */
public class SeatTable extends View {

    public static final int SEAT_SOLD = 0;
    public static final int SEAT_AVAILABLE = 1;
    public static final int SEAT_SELECTED = 2;

    public interface SeatCheckedListener {
        void onSeatChecked(SeatListBean.DataBean seat, int isSelect, int... pos);
    }

    private final List<SeatListBean> rows = new ArrayList<>();
    /** 已选座位的 (排, 号), 按选中先后 */
    private final List<int[]> selected = new ArrayList<>();
    private String screenName = "";
    /**
     * No limit by default; setMaxSelected raises any value below 1 to 1.
     */
    private int maxSelected = Integer.MAX_VALUE;
    private SeatCheckedListener listener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;

    private final float screenHeight;
    private final float rowLabelWidth;
    private final float gap;
    private final float maxSeatSize;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHeight = dp(56);
        rowLabelWidth = dp(28);
        gap = dp(6);
        maxSeatSize = dp(36);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming to this view, which
                // onSingleTapUp needs in order to fire.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    public void setScreenName(String name) {
        screenName = name == null ? "" : name;
        invalidate();
    }

    public void setMaxSelected(int max) {
        // The floor of 1 lets toggle's eviction loop always make room. A lower limit only takes
        // effect on the next new selection; it does not deselect seats already chosen.
        maxSelected = Math.max(1, max);
    }

    public void setISeatCheckedListener(SeatCheckedListener listener) {
        this.listener = listener;
    }

    public void setData(List<SeatListBean> data) {
        rows.clear();
        // selected is cleared together with rows because its entries are indices into rows. It is
        // rebuilt from seats already marked 2, in row-then-seat order, and that order becomes the
        // eviction order.
        selected.clear();
        if (data != null) rows.addAll(data);
        for (int r = 0; r < rows.size(); r++) {
            List<SeatListBean.DataBean> seats = rows.get(r).getData();
            if (seats == null) continue;
            for (int c = 0; c < seats.size(); c++) {
                if (seats.get(c) != null && seats.get(c).getIsSelect() == SEAT_SELECTED) selected.add(new int[]{r, c});
            }
        }
        // requestLayout is needed because the row count and the widest row change the measured
        // height.
        requestLayout();
        invalidate();
    }

    private int maxColumns() {
        int max = 0;
        for (SeatListBean row : rows) {
            if (row.getData() != null) max = Math.max(max, row.getData().size());
        }
        return max;
    }

    /**
     * Seat edge: the width left after a row-label margin on both sides and cols+1 gaps, divided by
     * the widest row's count, then clamped to 12..36dp. E.g. at density 1, width 360 and 8 columns
     * give 360-56-54=250, and 250/8=31.25.
     */
    float seatSize() {
        int cols = Math.max(1, maxColumns());
        float avail = getWidth() - rowLabelWidth * 2 - gap * (cols + 1);
        return Math.max(dp(12), Math.min(maxSeatSize, avail / cols));
    }

    /** 座位的格子; 过道或越界时 null */
    RectF seatRect(int r, int c, float size) {
        List<SeatListBean.DataBean> seats = rows.get(r).getData();
        if (seats == null || c >= seats.size()) return null;
        // Each row is centred on its own, so a short row sits in the middle. E.g. 3 seats of 30
        // with gap 6 make a row 102 wide, so in a 360 view the first seat starts at 129.
        float rowWidth = seats.size() * size + (seats.size() - 1) * gap;
        float left = (getWidth() - rowWidth) / 2 + c * (size + gap);
        // The top depends only on the row index, below the header height plus one gap.
        float top = screenHeight + gap + r * (size + gap);
        return new RectF(left, top, left + size, top + size);
    }

    private boolean isAisle(SeatListBean.DataBean seat) {
        return seat == null || TextUtils.isEmpty(seat.getIdInfo());
    }

    boolean onTap(float x, float y) {
        // Width 0 means the view is not laid out yet, so there is no geometry to test against.
        if (getWidth() == 0) return false;
        float size = seatSize();
        for (int r = 0; r < rows.size(); r++) {
            List<SeatListBean.DataBean> seats = rows.get(r).getData();
            if (seats == null) continue;
            for (int c = 0; c < seats.size(); c++) {
                RectF rect = seatRect(r, c, size);
                if (rect != null && rect.contains(x, y)) {
                    // A tap on an aisle cell ends the search unhandled. Aisle cells still take up
                    // a slot, so the seats around them keep their positions.
                    if (isAisle(seats.get(c))) return false;
                    toggle(r, c);
                    return true;
                }
            }
        }
        return false;
    }

    private void toggle(int r, int c) {
        SeatListBean.DataBean seat = rows.get(r).getData().get(c);
        switch (seat.getIsSelect()) {
            case SEAT_SELECTED:
                seat.setIsSelect(SEAT_AVAILABLE);
                removeSelected(r, c);
                notifyChecked(seat, SEAT_AVAILABLE, r, c);
                break;
            case SEAT_AVAILABLE:
                // This is a loop, not a single check: it evicts from the oldest end until there is
                // room. Each evicted seat is set back to available and reported with state 1
                // before the new seat's callback. E.g. with max 2 and [A,B] selected, tapping C
                // frees A and then selects C, leaving [B,C].
                while (selected.size() >= maxSelected) {
                    int[] old = selected.remove(0);
                    SeatListBean.DataBean oldSeat = rows.get(old[0]).getData().get(old[1]);
                    oldSeat.setIsSelect(SEAT_AVAILABLE);
                    notifyChecked(oldSeat, SEAT_AVAILABLE, old[0], old[1]);
                }
                seat.setIsSelect(SEAT_SELECTED);
                selected.add(new int[]{r, c});
                notifyChecked(seat, SEAT_SELECTED, r, c);
                break;
            default:
                // Sold seats, and any other state value, stay unchanged, but the listener still
                // gets state 0 for the tap.
                notifyChecked(seat, SEAT_SOLD, r, c);
                break;
        }
        invalidate();
    }

    private void removeSelected(int r, int c) {
        // Walks backwards so that removing an entry does not skip the next index.
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (selected.get(i)[0] == r && selected.get(i)[1] == c) selected.remove(i);
        }
    }

    private void notifyChecked(SeatListBean.DataBean seat, int state, int r, int c) {
        if (listener != null) listener.onSeatChecked(seat, state, r, c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to View's own handling only when the detector does not consume the event.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Repeats seatSize's formula but with the spec width, because getWidth is not yet set
        // during measuring.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int cols = Math.max(1, maxColumns());
        float avail = w - rowLabelWidth * 2 - gap * (cols + 1);
        float size = Math.max(dp(12), Math.min(maxSeatSize, avail / cols));
        // Height is the header, a top gap, one size+gap per row and a trailing gap. E.g. at
        // density 1, 3 rows of 31.25 give 56+6+111.75+6=179.75, truncated to 179.
        int h = (int) (screenHeight + gap + rows.size() * (size + gap) + gap);
        setMeasuredDimension(w, resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        // 屏幕 (教练位): 上宽下窄的梯形
        Path screen = new Path();
        float sw = w * 0.5f;
        screen.moveTo((w - sw) / 2, dp(8));
        screen.lineTo((w + sw) / 2, dp(8));
        screen.lineTo((w + sw) / 2 - dp(12), dp(30));
        screen.lineTo((w - sw) / 2 + dp(12), dp(30));
        screen.close();
        fillPaint.setColor(0xFFEEEEEE);
        canvas.drawPath(screen, fillPaint);
        textPaint.setTextSize(dp(12));
        textPaint.setColor(0xFF666666);
        canvas.drawText(screenName, w / 2, dp(24), textPaint);

        float size = seatSize();
        float radius = dp(4);
        for (int r = 0; r < rows.size(); r++) {
            List<SeatListBean.DataBean> seats = rows.get(r).getData();
            float rowTop = screenHeight + gap + r * (size + gap);
            textPaint.setTextSize(dp(12));
            textPaint.setColor(0xFF999999);
            // Row numbers start at 1 and are drawn even for a row with no seat list, which keeps
            // labels in line with seatRect's row offsets. The dp(4) shift moves the baseline down
            // toward the row's middle.
            canvas.drawText(String.valueOf(r + 1), rowLabelWidth / 2, rowTop + size / 2 + dp(4), textPaint);
            if (seats == null) continue;
            for (int c = 0; c < seats.size(); c++) {
                SeatListBean.DataBean seat = seats.get(c);
                // Aisles are skipped here but still hold their slot in seatRect, so they show as
                // gaps in the row.
                if (isAisle(seat)) continue;
                RectF rect = seatRect(r, c, size);
                if (rect == null) continue;
                int textColor;
                switch (seat.getIsSelect()) {
                    case SEAT_SELECTED:
                        fillPaint.setColor(0xFFFF6A00);
                        canvas.drawRoundRect(rect, radius, radius, fillPaint);
                        textColor = 0xFFFFFFFF;
                        break;
                    case SEAT_AVAILABLE:
                        fillPaint.setColor(0xFFFFFFFF);
                        canvas.drawRoundRect(rect, radius, radius, fillPaint);
                        strokePaint.setColor(0xFFBBBBBB);
                        canvas.drawRoundRect(rect, radius, radius, strokePaint);
                        textColor = 0xFF666666;
                        break;
                    default:
                        fillPaint.setColor(0xFFCCCCCC);
                        canvas.drawRoundRect(rect, radius, radius, fillPaint);
                        textColor = 0xFFFFFFFF;
                        break;
                }
                // Seat number text is capped at 11dp and at 40% of the seat edge so it fits small
                // seats. The number counts every slot, aisles included.
                textPaint.setTextSize(Math.min(dp(11), size * 0.4f));
                textPaint.setColor(textColor);
                canvas.drawText(String.valueOf(c + 1), rect.centerX(), rect.centerY() + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    /**
     * Converts dp to pixels with the display metrics; every size in this view goes through it so
     * the layout scales with density.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
