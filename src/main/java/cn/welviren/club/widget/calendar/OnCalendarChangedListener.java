/*
 * Single-method callback that receives each newly selected date from NCalendar.
 */
package cn.welviren.club.widget.calendar;

import org.joda.time.LocalDate;

/**
 * 日历选中日期变化回调: 点击日期、左右翻月/翻周、setDate 都会回调
 */
public interface OnCalendarChangedListener {
    void onCalendarChanged(LocalDate date);
}
