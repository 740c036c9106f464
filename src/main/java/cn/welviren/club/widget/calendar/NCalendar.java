/*
 * This vertical LinearLayout places a drawn calendar grid (the inner CalendarView) at child index
 * 0, above any child views declared in layout. Both share three pieces of state: the selected
 * date, the set of status dates and weekMode. select, page, toWeek and toMonth change that state
 * and then request layout and redraw, because the grid's height depends on its row count. Taps map
 * a point to a date and call select, and horizontal flings call page. As a nested-scroll parent,
 * the layout collapses to week mode when a child scrolls up and expands again when that child is
 * at its top and is pulled further down.
 */
package cn.welviren.club.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 月/周日历: 顶部一行星期, 下面是当月的日期格子 (周日开头). 点击选中日期, 左右滑动翻月
 * (周模式下翻周), 有状态的日期 (setDateStatus) 下方画一个小圆点.
 * <p>
 * 布局里写在 NCalendar 里面的子 View (如课程列表) 排在日历下面: 子 View 向上滚动时日历收起成
 * 选中日期所在的一周 (周模式), 子 View 已在顶部还继续下拉时展开回整月 (toMonth 同样展开).
 */
public class NCalendar extends LinearLayout {

    /**
     * Only the yyyy-MM-dd form is accepted by setDate and setDateStatus.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd");
    /**
     * The header starts on Sunday to match firstCell, which begins each row on a Sunday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final CalendarView calendarView;
    private OnCalendarChangedListener listener;

    /**
     * Starts as today's date.
     */
    private LocalDate selected = new LocalDate();
    /**
     * Held as LocalDate so that contains in onDraw matches by calendar day.
     */
    private final Set<LocalDate> statusDates = new HashSet<>();
    private boolean weekMode = false;

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarView = new CalendarView(context);
        // Index 0 keeps the grid above children added from layout XML, which are added after the
        // constructor.
        addView(calendarView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @param date yyyy-MM-dd; 解析不了时不变
     */
    public void setDate(String date) {
        // Empty or null input leaves the selection unchanged and fires no callback.
        if (TextUtils.isEmpty(date)) return;
        LocalDate d;
        try {
            // Joda throws IllegalArgumentException on text it can't parse; that case returns
            // silently.
            d = FORMAT.parseLocalDate(date.trim());
        } catch (IllegalArgumentException e) {
            return;
        }
        select(d);
    }

    /**
     * 标记有状态 (如有课) 的日期, yyyy-MM-dd; 换成这一批, 解析不了的略过
     */
    public void setDateStatus(List<String> dates) {
        // The whole set is replaced on each call, and a null list clears every mark.
        statusDates.clear();
        if (dates != null) {
            for (String s : dates) {
                if (TextUtils.isEmpty(s)) continue;
                try {
                    // Only the first 10 characters are kept, so strings with a time part after the
                    // date still parse by their date part.
                    statusDates.add(FORMAT.parseLocalDate(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim()));
                } catch (IllegalArgumentException ignore) {
                }
            }
        }
        calendarView.invalidate();
    }

    /**
     * 展开成整月
     */
    public void toMonth() {
        // Does nothing when the grid is already in month mode, so no layout pass is triggered.
        if (!weekMode) return;
        weekMode = false;
        // requestLayout is needed because rows() changes and with it the measured height.
        calendarView.requestLayout();
        calendarView.invalidate();
    }

    /**
     * 收起成选中日期所在的一周
     */
    public void toWeek() {
        if (weekMode) return;
        weekMode = true;
        calendarView.requestLayout();
        calendarView.invalidate();
    }

    public boolean isWeekMode() {
        return weekMode;
    }

    public LocalDate getSelectedDate() {
        return selected;
    }

    /**
     * Taps, flings, page and setDate all come through here. The listener fires on every call, even
     * if the date is unchanged.
     */
    void select(LocalDate date) {
        selected = date;
        calendarView.requestLayout();
        calendarView.invalidate();
        if (listener != null) listener.onCalendarChanged(date);
    }

    /**
     * 翻页: 月模式翻一个月 (本月含今天时选今天, 否则选 1 号), 周模式翻一周
     */
    void page(int step) {
        // In week mode each step moves 7 days and keeps the weekday.
        if (weekMode) {
            select(selected.plusWeeks(step));
            return;
        }
        // Paging goes through day 1, so starting from the 31st with step 1 lands on the 1st of the
        // next month instead of overflowing a shorter month.
        LocalDate first = selected.withDayOfMonth(1).plusMonths(step);
        LocalDate today = new LocalDate();
        // Year and month are both compared, so today is chosen only when paging into the current
        // month.
        if (today.getYear() == first.getYear() && today.getMonthOfYear() == first.getMonthOfYear()) {
            select(today);
        } else {
            select(first);
        }
    }

    /*
     * 子 View 滚动联动: 向上滚收起, 到顶后下拉展开
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Any nested scroll with a vertical component is accepted; purely horizontal ones are
        // ignored.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The first upward scroll collapses the grid and consumes all of dy, so the child does not
        // also scroll on that event.
        if (dy > 0 && !weekMode) {
            toWeek();
            consumed[1] = dy;
        } else if (dy < 0 && weekMode && !target.canScrollVertically(-1)) {
            toMonth();
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Flings are passed on to the child untouched.
        return false;
    }

    /**
     * Converts dp to pixels with the current display metrics.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * 日期格子
     */
    private class CalendarView extends View {

        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector detector;
        /**
         * Header height of 32 dp and row height of 48 dp are shared by measuring, hit testing and
         * drawing, so all three stay aligned.
         */
        private final float headerHeight = dp(32);
        private final float rowHeight = dp(48);

        CalendarView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on down lets the detector receive the later events it needs
                    // for taps and flings.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    LocalDate d = dateAt(e.getX(), e.getY());
                    if (d != null) select(d);
                    // The tap counts as consumed only when it hits a selectable cell.
                    return d != null;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    // e1 may be null, and flings that are mostly vertical are ignored so they
                    // don't page.
                    if (e1 == null || Math.abs(vx) < Math.abs(vy)) return false;
                    // A fling to the left (negative vx) pages forward.
                    page(vx < 0 ? 1 : -1);
                    return true;
                }
            });
        }

        /** 当前显示的第一格 (周日) */
        private LocalDate firstCell() {
            // Month mode starts from day 1 and week mode from the selected date. A Wednesday (3)
            // steps back 3 days to Sunday; a Sunday (7 % 7 = 0) stays put.
            LocalDate start = weekMode ? selected : selected.withDayOfMonth(1);
            // joda: 周一 = 1 ... 周日 = 7; 退到本周的周日
            return start.minusDays(start.getDayOfWeek() % 7);
        }

        private int rows() {
            if (weekMode) return 1;
            LocalDate first = selected.withDayOfMonth(1);
            // The count is leading blank cells plus the days in the month. A 31-day month starting
            // on Saturday gives 6 + 31 = 37 cells and (37 + 6) / 7 = 6 rows; a 28-day month
            // starting on Sunday gives 4 rows.
            int cells = first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue();
            return (cells + 6) / 7;
        }

        LocalDate dateAt(float x, float y) {
            // Taps in the header, or before the view has a width, map to no date.
            if (y < headerHeight || getWidth() == 0) return null;
            int row = (int) ((y - headerHeight) / rowHeight);
            int col = (int) (x / (getWidth() / 7f));
            if (row >= rows() || col < 0 || col > 6) return null;
            // The grid is one continuous run of days from firstCell, so the cell index row * 7 +
            // col is the day offset.
            LocalDate d = firstCell().plusDays(row * 7 + col);
            // 月模式下只能点本月的日期
            if (!weekMode && d.getMonthOfYear() != selected.getMonthOfYear()) return null;
            return d;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the header plus rows() times the row height; width is taken from the spec
            // as given.
            setMeasuredDimension(w, (int) (headerHeight + rows() * rowHeight));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The detector gets the event first; View's own handling is used only if the detector
            // does not consume it.
            return detector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellW = getWidth() / 7f;
            textPaint.setTextSize(dp(12));
            textPaint.setColor(0xFF999999);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK_NAMES[i], cellW * i + cellW / 2, headerHeight / 2 + dp(4), textPaint);
            }
            LocalDate today = new LocalDate();
            LocalDate d = firstCell();
            int rows = rows();
            textPaint.setTextSize(dp(15));
            for (int r = 0; r < rows; r++) {
                // d advances on every cell, skipped ones included, so each date stays aligned with
                // its grid position.
                for (int c = 0; c < 7; c++, d = d.plusDays(1)) {
                    boolean inMonth = weekMode || d.getMonthOfYear() == selected.getMonthOfYear();
                    // In month mode, cells outside the month are left blank, matching dateAt's
                    // refusal to return them.
                    if (!inMonth) continue;
                    float cx = cellW * c + cellW / 2;
                    float cy = headerHeight + rowHeight * r + rowHeight / 2;
                    // The selected date gets a filled circle and white text, and this styling
                    // takes precedence over today's.
                    if (d.equals(selected)) {
                        fillPaint.setColor(0xFFFF6A00);
                        canvas.drawCircle(cx, cy, Math.min(cellW, rowHeight) / 2 - dp(6), fillPaint);
                        textPaint.setColor(Color.WHITE);
                    } else if (d.equals(today)) {
                        textPaint.setColor(0xFFFF6A00);
                    } else {
                        textPaint.setColor(0xFF333333);
                    }
                    // The 5 dp offset lowers the baseline so the digits sit roughly centered in
                    // the cell.
                    canvas.drawText(String.valueOf(d.getDayOfMonth()), cx, cy + dp(5), textPaint);
                    if (statusDates.contains(d)) {
                        // The status dot is white on the selected circle and orange elsewhere, so
                        // it stays visible either way.
                        fillPaint.setColor(d.equals(selected) ? Color.WHITE : 0xFFFF6A00);
                        canvas.drawCircle(cx, cy + dp(11), dp(2), fillPaint);
                    }
                }
            }
        }
    }
}
