/*
 * Builds one calendar cell. init sets the display text from day, then reads year, month and day as
 * a GMT date to get secondsOfDay. It replaces week with the weekday only when week is not -1.
 */
package cn.welviren.club.bean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class NationalCommonConfirmDaysBean(
        var txtDay: String? = "",
        var status: Int = 0,//0-可选，1待确认，2待领取，3已使用
        var year: Int = 0,
        var month: Int = 0,
        var day: Int = 0,
        var week: Int = -1,
        var isNextMonthDay: Boolean = false,//是否为下个月日期
        var isLastMonthDay: Boolean = false,//是否上个月日期
        var secondsOfDay: Long = 0,//选定的天数是1970年1月1日的第几秒 ==>方便后面开始结束日期的计算
        var selfPos: Int = 0//自己点击的position
) {
    init {
        this.txtDay = day.toString()
        val calendar: Calendar? = Calendar.getInstance()
        calendar?.timeZone = TimeZone.getTimeZone("GMT")
        /*调用 getInstance()获得的 Calendar对象表示的是本地安卓设备当前的时间，而 1970-1-1 是按照零时区为标准的时间，所以需要把 Calendar的时区调整成零时区才能进行计算 */
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")//时区调整
        try {
            // For year 2024, month 3, day 5 the string is "2024-03-05", parsed at GMT midnight, so
            // secondsOfDay is 1709596800. If parsing throws, the empty catch keeps the passed-in
            // secondsOfDay and week.
            val date: Date? = simpleDateFormat.parse("${year}-${if (month < 10) "0" else ""}$month-${if (day < 10) "0" else ""}$day")
            secondsOfDay = (date?.time ?: 0) / 1000
            // week acts as a flag: -1 skips the lookup, and any other value becomes
            // Calendar.DAY_OF_WEEK, where 1 is Sunday. For 2024-03-05 that gives 3 (Tuesday).
            if (week != -1) {
                calendar?.time = date;//set 到已经设置好时区信息的 Calendar实例中
                week = calendar?.get(Calendar.DAY_OF_WEEK) ?: -1
            }
        } catch (e: Exception) {
        } finally {
        }
    }
}
