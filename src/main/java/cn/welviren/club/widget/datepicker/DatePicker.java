/*
 * Builds a CustomDatePicker that offers month or day selection from January 1 five years before
 * the current year up to the current moment. The constructor configures the picker once.
 * setDatePickerListener wraps the caller's listener so that each result is remembered before it is
 * passed on. show then hands that remembered value to the picker, or asks it to show the current
 * moment if nothing has been selected yet.
 */
package cn.welviren.club.widget.datepicker;

import android.content.Context;

import java.util.Calendar;

/**
 * 按月 (mode 0) 或按日 (mode 1) 选日期的选择框, 可选到今天为止的五年内.
 * 选好后以 "yyyy-MM-dd HH:mm" 交给 DatePickerListener (按月时日为 01).
 */
public class DatePicker {

    public interface DatePickerListener {
        void handle(String date);
    }

    public static final int MODE_MONTH = 0;
    public static final int MODE_DAY = 1;

    private final CustomDatePicker picker;
    private String lastSelected;

    /**
     * The lower bound is set to January 1 at 00:00 of the year five years back. For example, any
     * day of year Y gives Y-5, January 1, 00:00 as the earliest choice, while the upper bound is
     * simply now.
     */
    private DatePicker(Context context, int mode) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.YEAR, -5);
        from.set(Calendar.MONTH, Calendar.JANUARY);
        from.set(Calendar.DAY_OF_MONTH, 1);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        Calendar to = Calendar.getInstance();
        picker = new CustomDatePicker(context, CustomDatePicker.format(from), CustomDatePicker.format(to));
        picker.showSpecificTime(false);
        picker.showOnlyYear$Month(mode == MODE_MONTH);
        picker.setTitle(mode == MODE_MONTH ? "选择月份" : "选择日期");
    }

    public static DatePicker create(Context context, int mode) {
        return new DatePicker(context, mode);
    }

    public void setTitleVisible(boolean visible) {
        if (!visible) picker.setTitle("");
    }

    public void setCyclic(boolean cyclic) {
        picker.setIsLoop(cyclic);
    }

    public void setDatePickerListener(DatePickerListener listener) {
        // The result is stored before the caller's listener runs, so show can reopen at it even
        // when the listener passed in is null.
        picker.setSelectedResultListener(time -> {
            lastSelected = time;
            if (listener != null) listener.handle(time);
        });
    }

    /** 以上次选的日期 (没选过则今天) 弹出. */
    public void show() {
        if (lastSelected != null) {
            picker.show(lastSelected);
        } else {
            picker.showNow();
        }
    }
}
