/*
 * Builds a dialog in code: a bar with cancel, title and confirm, and five DatePickerView wheels.
 * One Calendar, selected, holds the state. show sets it from a string and each wheel change goes
 * through onWheel; both then clamp it to start..end and call refreshWheels, which rebuilds every
 * wheel's range so only in-range values can be picked. Confirm hands selected to the handler
 * formatted as yyyy-MM-dd HH:mm. showSpecificTime and showOnlyYear$Month have to be called before
 * show to affect the initial value.
 */
package cn.welviren.club.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 底部弹出的日期 (时间) 选择框: 年/月/日 [/时/分] 几个滚轮, 只能选 startDate..endDate 之间的时刻.
 * 点"确定"把选中的时刻以 "yyyy-MM-dd HH:mm" 交给 ResultHandler. 日期串也可只写到日, 如 "2019-5-1".
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Dialog dialog;
    /**
     * start and end are fixed at construction, with seconds zeroed by parse.
     */
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final DatePickerView year, month, day, hour, minute;
    private final TextView tvTitle;
    private ResultHandler handler;
    private boolean showTime = true;
    private boolean onlyYearMonth = false;

    public CustomDatePicker(Context context, String startDate, String endDate) {
        start = parse(startDate);
        end = parse(endDate);
        // A reversed range collapses to the single moment at start.
        if (end.before(start)) end.setTimeInMillis(start.getTimeInMillis());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * d);
        TextView cancel = button(context, "取消", 0xFF999999, pad);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(16);
        TextView ok = button(context, "确定", 0xFFFF7A2F, pad);
        bar.addView(cancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        year = new DatePickerView(context);
        month = new DatePickerView(context);
        day = new DatePickerView(context);
        hour = new DatePickerView(context);
        minute = new DatePickerView(context);
        for (DatePickerView w : new DatePickerView[]{year, month, day, hour, minute}) {
            // Equal weights, so wheels hidden with GONE give their space to the others.
            wheels.addView(w, new LinearLayout.LayoutParams(0, (int) (200 * d), 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);

        year.setOnSelectListener(t -> onWheel(Calendar.YEAR, t));
        month.setOnSelectListener(t -> onWheel(Calendar.MONTH, t));
        day.setOnSelectListener(t -> onWheel(Calendar.DAY_OF_MONTH, t));
        hour.setOnSelectListener(t -> onWheel(Calendar.HOUR_OF_DAY, t));
        minute.setOnSelectListener(t -> onWheel(Calendar.MINUTE, t));
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            // The dialog closes even when no handler is set.
            if (handler != null) handler.handle(format(selected));
            dialog.dismiss();
        });
    }

    /** 十年前到一年后. */
    public static CustomDatePicker instance(Context context) {
        // Both ends keep the current time of day, so the minute limits at the range ends equal the
        // construction time.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.YEAR, -10);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.YEAR, 1);
        return new CustomDatePicker(context, format(from), format(to));
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(15);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    static Calendar parse(String text) {
        Calendar c = Calendar.getInstance();
        if (text != null) {
            String t = text.trim();
            // Patterns are tried from full to year-month with lenient parsing off, and the first
            // match wins. Single-digit months and days still parse with these patterns.
            for (String p : new String[]{PATTERN, "yyyy-MM-dd", "yyyy-MM"}) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                    f.setLenient(false);
                    // If no pattern matches, or text is null, c keeps the current time.
                    c.setTime(f.parse(t));
                    break;
                } catch (ParseException ignored) {
                }
            }
        }
        // Seconds and milliseconds are zeroed so before/after comparisons work at minute
        // precision.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static String format(Calendar c) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(c.getTime());
    }

    public void setSelectedResultListener(ResultHandler handler) {
        this.handler = handler;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setIsLoop(boolean loop) {
        for (DatePickerView w : new DatePickerView[]{year, month, day, hour, minute}) w.setIsLoop(loop);
    }

    public void setPickerTextColor(int color) {
        for (DatePickerView w : new DatePickerView[]{year, month, day, hour, minute}) w.setTextColor(color);
    }

    /** false: 只选日期, 时分取 00:00. */
    public void showSpecificTime(boolean show) {
        this.showTime = show;
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** true: 只选年月 (日取 1 号). */
    public void showOnlyYear$Month(boolean only) {
        this.onlyYearMonth = only;
        day.setVisibility(only ? View.GONE : View.VISIBLE);
    }

    public void showNow() {
        show(format(Calendar.getInstance()));
    }

    /** 以 time 为初始选中 (超出范围时取最近的端点) 弹出. */
    public void show(String time) {
        // Copies the instant into the existing selected object instead of replacing it.
        selected.setTimeInMillis(parse(time).getTimeInMillis());
        if (!showTime) {
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
        // Day is set to 1 before clamping, so clamp sees the real first-of-month value.
        if (onlyYearMonth) selected.set(Calendar.DAY_OF_MONTH, 1);
        clamp();
        refreshWheels();
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    private void clamp() {
        // before and after compare full instants, so the clamp applies down to the minute.
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    private void onWheel(int field, String text) {
        // Wheel text is numeric. The month wheel shows 1..12, while Calendar.MONTH is 0-based.
        int value = Integer.parseInt(text);
        if (field == Calendar.MONTH) value -= 1;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // The day is set to 1 before the year or month changes so the lenient Calendar can't
            // roll into the following month. Afterwards the day is capped at the new month's
            // length: the 31st moving to a 30-day month becomes the 30th, and the 29th of February
            // moving to a non-leap year becomes the 28th.
            int dayOfMonth = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            // Day, hour and minute come from the wheel's current range, which refreshWheels keeps
            // valid for the month.
            selected.set(field, value);
        }
        // Clamping is still needed: changing to the start year can leave the month before the
        // start month.
        clamp();
        refreshWheels();
    }

    private void refreshWheels() {
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH);
        int dd = selected.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        // Each flag also requires every larger field to sit on the boundary, so a wheel is
        // narrowed only when all the wheels above it are at the limit.
        boolean atStartY = y == start.get(Calendar.YEAR), atEndY = y == end.get(Calendar.YEAR);
        boolean atStartM = atStartY && m == start.get(Calendar.MONTH), atEndM = atEndY && m == end.get(Calendar.MONTH);
        boolean atStartD = atStartM && dd == start.get(Calendar.DAY_OF_MONTH), atEndD = atEndM && dd == end.get(Calendar.DAY_OF_MONTH);
        boolean atStartH = atStartD && h == start.get(Calendar.HOUR_OF_DAY), atEndH = atEndD && h == end.get(Calendar.HOUR_OF_DAY);
        fill(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y, "%d");
        // If the start month index is 2 and the selected year is the start year, the month wheel
        // shows 03..12.
        fill(month, atStartY ? start.get(Calendar.MONTH) + 1 : 1, atEndY ? end.get(Calendar.MONTH) + 1 : 12, m + 1, "%02d");
        // Away from the end month, the day wheel's upper bound is the selected month's length.
        fill(day, atStartM ? start.get(Calendar.DAY_OF_MONTH) : 1,
                atEndM ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), dd, "%02d");
        fill(hour, atStartD ? start.get(Calendar.HOUR_OF_DAY) : 0, atEndD ? end.get(Calendar.HOUR_OF_DAY) : 23, h, "%02d");
        fill(minute, atStartH ? start.get(Calendar.MINUTE) : 0, atEndH ? end.get(Calendar.MINUTE) : 59,
                selected.get(Calendar.MINUTE), "%02d");
    }

    private static void fill(DatePickerView wheel, int from, int to, int current, String fmt) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.format(Locale.CHINA, fmt, i));
        wheel.setData(list);
        // The index is current minus from, with current capped at to and the result floored at 0.
        // For from 3 and current 5 the index is 2.
        wheel.setSelected(Math.max(0, Math.min(to, current) - from));
        // A wheel with a single value can't scroll.
        wheel.setCanScroll(list.size() > 1);
    }
}
