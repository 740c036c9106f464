/*
 * Declares an empty calendar-day class with no fields or behaviour.
 */
package cn.welviren.club.widget;

public class GzCalendarDayView
{
}
