/*
 * Builds and annotates the month grid of NationalCommonConfirmDaysBean values behind a
 * day-selection screen. getWholeMonthDay pads a month so that it runs from a Sunday to a Saturday,
 * marks today, closes days outside the open window with status -2, and stamps each bean's selfPos;
 * getWholeWeeks then cuts that list into seven-day rows. parseUsedDayAndMembershipCardDate
 * overlays card expiry and occupied dates on the grid. setSeriseList groups selected days into
 * runs of consecutive days and writes run statuses back into the grid by selfPos (1 single, 2
 * start, 3 middle, 4 end). The fields daysOfMonth, eachDayOfWeek and dayOfWeek are shared scratch
 * state written on every call.
 */
package cn.welviren.club.utils.dates

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.bean.NationalCommonConfirmBasicBean
import cn.welviren.club.bean.NationalCommonConfirmDaysBean
import cn.welviren.club.utils.GzLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object NationalCommonConfirmWeekUtil
{

    private val TAG = javaClass.simpleName

    /**
     * 返回 pair 对，first表示解析是否成功 second 表示解析后的值
     */
    @SuppressLint("SimpleDateFormat")
    fun checkValidDate(date: String): Pair<Boolean, Date?>
    {
        // Null callers pass "" here, so both empty and missing dates return (false, null) without
        // parsing.
        if (TextUtils.isEmpty(date)) return Pair(false, null)
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
        // Parsing in GMT makes the result midnight GMT of that date. Reading it through
        // getCalendar (GMT+8) gives 08:00 on the same date, so the year, month and day fields
        // still match.
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        try
        {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as
            // "2024-01-32" rolls into the next month instead of throwing.
            val real = formatter.parse(date)
            return Pair(true, real)
        } catch (e: Exception)
        {
            return Pair(false, null)
        }
    }


    /**
     * 获取标准格式日历
     */
    fun getCalendar(): Calendar {
        // Changing the zone keeps the current instant but recomputes YEAR, MONTH and DAY_OF_MONTH
        // in GMT+8.
        return Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
    }

    //判断当前月是哪月
    fun getCurrentMonth(): String {
        val calendar = Calendar.getInstance()
        // Uses the device default zone, not getCalendar, and does not zero-pad the month, e.g.
        // March 2024 gives "2024-3".
        return calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1).toString()
    }

    //获取某一天的上一天
    fun getDayOfLastDay(theday: NationalCommonConfirmDaysBean): NationalCommonConfirmDaysBean {
        // lastMD is used only when theday.day is 1, to get the previous month's length and any
        // rollover to the previous year.
        val lastMD = getTheDayOfLastMonth(theday)
        // The weekday is stepped on its 1..7 cycle rather than recomputed, so it is only as
        // correct as theday.week.
        val weekOfLastDay = getWeekOfLastDay(theday.week)
        // Example: 2024-03-01 gives Feb 2024, a leap year, so day 29, month 2, year 2024.
        val day = if (theday.day == 1) getDaysOfMonth(lastMD) else theday.day - 1
        val month = if (theday.day == 1) lastMD.month else theday.month
        val year = if (theday.day == 1) lastMD.year else theday.year
        return NationalCommonConfirmDaysBean(
            year = year,
            month = month,
            day = day,
            week = weekOfLastDay
        )
    }


    //获取某一天的下一天
    fun getDayOfNextDay(theday: NationalCommonConfirmDaysBean): NationalCommonConfirmDaysBean {
        val nextD = getTheDayOfNextMonth(theday)
        val weekOfNextDay = getWeekOfNextDay(theday.week)
        // Example: 2024-12-31 is the last day of its month, so the result is day 1 with nextD's
        // month 1 and year 2025.
        val day = if (theday.day == getDaysOfMonth(theday)) 1 else theday.day + 1
        val month =
            if (theday.day == getDaysOfMonth(theday)) nextD.month else theday.month
        val year =
            if (theday.day == getDaysOfMonth(theday)) nextD.year else theday.year
        return NationalCommonConfirmDaysBean(
            year = year,
            month = month,
            day = day,
            week = weekOfNextDay
        )
    }

    /**
     * 获取每月多少天
     */
    private var daysOfMonth = 0
    // A month outside 1..12 matches no branch and returns whatever the shared field held from the
    // previous call, which is 0 before any call.
    fun getDaysOfMonth(day: NationalCommonConfirmDaysBean): Int {
        when (day.month) {
            1, 3, 5, 7, 8, 10, 12 -> {
                daysOfMonth = 31
            }
            2 -> {
                // Example: year 2100 is not a leap year, so it gets 28; year 2000 gets 29.
                daysOfMonth = if (isLeapYear(day.year)) 29 else 28
            }
            4, 6, 9, 11 -> {
                daysOfMonth = 30
            }
        }
        return daysOfMonth
    }

    /**
     * 根据检测到的行日期，检测到该日是否满足选中条件
     */
    fun getItemStatusWithDay(bean: NationalCommonConfirmDaysBean?, originList: ArrayList<NationalCommonConfirmDaysBean>) {
        val rowOfDay = getRowWeekOfDay(bean, originList)
        GzLog.e(
            TAG, "getItemStatusWithDay: "
                + "\n行数据集合大小=" + rowOfDay.size + "  该集合是否包含传入item=" + rowOfDay.contains(bean)
        )
        // contains and indexOf use the bean's equals, so this check depends on how
        // NationalCommonConfirmDaysBean defines equality.
        if ((rowOfDay.size == 7 && rowOfDay.contains(bean))) {
            val index = rowOfDay.indexOf(bean)
            val isTheLast = originList.indexOf(bean) == 6
            val isTheFirst = index == 0
            //跳过第一天的判断
            if (bean?.status == 0 && isTheLast == false && isTheFirst == false) {
                val pre = rowOfDay[index - 1]
                pre.status
            }
        }
    }

    //获得本月第一天
    fun getOneDayOfMonth(next: Boolean): NationalCommonConfirmDaysBean {
        val calendar = getCalendar()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        // With next set, December rolls to January of the next year, e.g. 2024-12 becomes 2025-01.
        if (next) {
            if (month == 12) {
                year++
                month = 1
            } else month++
        }
        return NationalCommonConfirmDaysBean(
            year = year,
            month = month,
            day = 1
        )
    }

    /**
     * list 必须都是从原始bean中截取的
     * 根据日，判断该日所在行七个日期
     */
    fun getRowWeekOfDay(
        b: NationalCommonConfirmDaysBean?,
        list: ArrayList<NationalCommonConfirmDaysBean>
    ): ArrayList<NationalCommonConfirmDaysBean> {
        val w = ArrayList<NationalCommonConfirmDaysBean>()
        var pos = 0
        // Linear scan by year, month and day; the first match wins.
        for (i in list.indices) {
            val day = list[i]
            if (b != null && b.year == day.year
                && b.month == day.month
                && b.day == day.day
            ) {
                pos = i
                break
            }
        }
        // A null day returns an empty list.
        b?.let {
            // wb is 0 for Sunday through 6 for Saturday, so the loop collects list[pos-wb] to
            // list[pos-wb+6], the Sunday-to-Saturday row. Example: pos 10 on a Wednesday (wb 3)
            // gives indices 7 to 13.
            val wb = getWeekDay(it)
            for (i in 6 downTo 0) {
                // Reads list indices pos-wb through pos+6-wb, so the list must reach that far.
                // pos stays 0 when no day matches.
                val j = pos - i + 6 - wb
                w.add(list[j])
            }
        }
        return w
    }

    /**
     * 获取给定天的月份的上个月
     */
    fun getTheDayOfLastMonth(day: NationalCommonConfirmDaysBean): NationalCommonConfirmDaysBean {
        val lastMD = NationalCommonConfirmDaysBean()
        val month = day.month
        if (month == 1) {
            lastMD.month = 12
            lastMD.year = day.year - 1
            // The day is copied unchanged and may not exist in the target month (Mar 31 becomes
            // Feb 31). Callers here read only the month and year.
            lastMD.day = day.day
        } else {
            lastMD.month = month - 1
            lastMD.year = day.year
            lastMD.day = day.day
        }
        return lastMD
    }

    /**
     * 获取给定天的月份的下个月
     */
    fun getTheDayOfNextMonth(day: NationalCommonConfirmDaysBean): NationalCommonConfirmDaysBean {
        val nextD = NationalCommonConfirmDaysBean()
        val month = day.month
        if (month == 12) {
            nextD.month = 1
            nextD.year = day.year + 1
            // As with the previous-month helper, the day is copied as is, and only the month and
            // year are relied on.
            nextD.day = day.day
        } else {
            nextD.month = month + 1
            nextD.year = day.year
            nextD.day = day.day
        }
        return nextD
    }

    /**
     * 根据给定(有效)日期获取所在周的下标位数
     */
    fun getTheWeekPosition(map: Map<Int, List<*>>, day: NationalCommonConfirmDaysBean): Int {
        // Rows are visited in the map's iteration order; for the map from getWholeWeeks, that is
        // the insertion order of keys 0, 1, 2 and so on.
        var pos = -1
        map.values.forEach { dd ->
            pos += 1
            dd.indices.forEach { i ->
                val b: NationalCommonConfirmDaysBean = dd[i] as NationalCommonConfirmDaysBean
                // Matches the day and month but not the year. When nothing matches, 0 is returned,
                // the same as a match in the first row.
                if (b.day == day.day && b.month == day.month) {
                    return pos
                }
            }
        }
        return 0
    }

    /**
     * 判断是否闰年
     */
    fun isLeapYear(_year: Int): Boolean {
        // Example: 1900 is false, 2000 is true and 2024 is true.
        return (_year % 100 == 0 && _year % 400 == 0)
                || (_year % 100 != 0 && _year % 4 == 0)
    }


    /**
     * 获取当前星期几
     */
    private var eachDayOfWeek = 0
    fun getWeekDay(day: NationalCommonConfirmDaysBean): Int {
        val calendar = getCalendar()
        // Calendar.set is lenient, so day 0 or day 32 rolls into the neighbouring month.
        calendar.set(day.year, day.month - 1, day.day)
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives 0 for Sunday through 6 for Saturday.
        eachDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return eachDayOfWeek
    }


    fun getWeekString(mContext: Context): MutableMap<Int, String> {
        val map: MutableMap<Int, String> = mutableMapOf()
        // Keys use the same 0 = Sunday numbering that getWeekDay returns.
        map[0] = "日"
        map[1] = "一"
        map[2] = "二"
        map[3] = "三"
        map[4] = "四"
        map[5] = "五"
        map[6] = "六"
        return map
    }

    /**
     * 获取给定月的结束天 星期几
     */
    fun getWeekdayOfEndDayInMonth(day: NationalCommonConfirmDaysBean): Int {
        val nextMonth = getTheDayOfNextMonth(day)
        // The last day's weekday is the next month's first weekday minus one. Example: if the next
        // month starts on Sunday (0), (0+6)%7 gives 6, Saturday.
        return (getWeekdayOfFirstDayInMonth(nextMonth) + 6) % 7
    }

    /**
     * 获取给定月的第一天是星期几
     */
    private var dayOfWeek = 0
    fun getWeekdayOfFirstDayInMonth(day: NationalCommonConfirmDaysBean): Int {
        val calendar = getCalendar()
        calendar.set(day.year, day.month - 1, 1)
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return dayOfWeek
    }

    /**
     * 获取整月 bean 天
     */
    fun getWholeMonth(days: NationalCommonConfirmDaysBean): List<NationalCommonConfirmDaysBean> {
        val beans: MutableList<NationalCommonConfirmDaysBean> = mutableListOf()
        val daysOfMonth: Int = getDaysOfMonth(days)
        for (i in 0 until daysOfMonth) {
            beans.add(
                NationalCommonConfirmDaysBean(
                    txtDay = (i + 1).toString(),
                    year = days.year,
                    month = days.month,
                    day = (i + 1)
                )
            )
        }
        return beans
    }

    /**
     * 获取包含上月和下月的整月天（包括前后星期插补）
     */
    fun getWholeMonthDay(someDay: NationalCommonConfirmDaysBean): List<NationalCommonConfirmDaysBean> {
        val beans: MutableList<NationalCommonConfirmDaysBean> = mutableListOf()
        val firstDay = getWeekdayOfFirstDayInMonth(someDay)
        val lastDay = getWeekdayOfEndDayInMonth(someDay)
        beans.addAll(getWholeMonth(someDay))
        //添加上月的天数
        for (i in 0 until firstDay) {
            val lastDayBean: NationalCommonConfirmDaysBean = getDayOfLastDay(beans[0])
            lastDayBean.isLastMonthDay = true
            beans.add(0, lastDayBean)
        }
        //添加下月的天数
        for (i in 0 until 6 - lastDay) {
            val nextLastBean = getDayOfNextDay(beans[beans.size - 1])
            nextLastBean.isNextMonthDay = true
            beans.add(nextLastBean)
        }
        //判断最终开放时间
        val currentTimeMillis = System.currentTimeMillis()
        val today = Date(currentTimeMillis)
        val calendar = getCalendar()
        // Today is read in GMT+8, the same zone getCalendar uses for the grid dates.
        calendar.time = today
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        var pos = 0

        for (b in beans) {
            // selfPos equals the bean's index in the returned list; convertBeanStateFromOriginData
            // relies on this to index the original days.
            b.selfPos = pos

            //标记今天
            if (b.year == calendar.get(Calendar.YEAR)
                && b.month == calendar.get(Calendar.MONTH) + 1
                && b.day == calendar.get(Calendar.DAY_OF_MONTH)
            ) {
                // Only the label changes; the day number stays intact for date comparisons.
                b.txtDay = "今"
            }

            //关闭当前月的上一个月和后第二个月的天
            if (month == 1) {
                if (b.month == 12) {
                    b.status = -2
                }
                if (b.month == 3)
                    b.status = -2
            } else if (month == 12) {
                if (b.month == 2)
                    b.status = -2
                if (b.month == 11)
                    b.status = -2
            } else if (month == 11) {
                if (b.month == 1)
                    b.status = -2
                if (b.month == 10)
                    b.status = -2
            } else {
                if (b.month == month + 2) {
                    b.status = -2
                }
                if (b.month == month - 1) {
                    b.status = -2
                }
            }
            //关闭前后补位的上月和下月天
            if (b.isNextMonthDay || b.isLastMonthDay) {
                b.status = -2
            }
            //排除已过去日子
            if (b.year == year && b.month == month && b.day < calendar.get(Calendar.DAY_OF_MONTH)) {
                b.status = -2
            }
            pos++
        }

        return beans
    }

    /**
     * 转换完整周几数据
     */
    fun getWholeWeeks(datas: List<NationalCommonConfirmDaysBean>): MutableMap<Int, List<*>> {
        val weeks: MutableMap<Int, List<*>> = mutableMapOf()
        val days = 7
        // Integer division drops any trailing partial week; keys run from 0 to count-1.
        val count = datas.size / days
        for (i in 0 until count) {
            val list: MutableList<NationalCommonConfirmDaysBean> = mutableListOf()
            for (j in 0 + i * days until days + i * days) {
                list.add(datas[j])
                // Reassigns the same list object on each inner pass, so each key ends up with all
                // seven days.
                weeks[i] = list
            }
        }
        return weeks
    }

    /**
     * 获取给定时间 上一天的 星期几
     * 1 - 7
     */
    fun getWeekOfLastDay(every: Int): Int {
        // Wraps on a 1..7 cycle, e.g. 1 becomes 7.
        return if (every == 1) 7
        else every - 1
    }

    /**
     * 获取给定时间 下一天的 星期几
     * 1 - 7
     */
    fun getWeekOfNextDay(every: Int): Int {
        return if (every == 7) 1
        else every + 1
    }

    /**
     * 转换日期为连续数据
     */
    fun setSeriseList(
        selectedList: ArrayList<NationalCommonConfirmDaysBean>,
        map: SparseArray<ArrayList<NationalCommonConfirmDaysBean>>,
        originList: ArrayList<NationalCommonConfirmDaysBean>
    ) {
        //当日期加1天无法等于下一项时代表该项是新的一组
        if (selectedList.isEmpty()) return
        if (selectedList.size > 1)
            // Sorts the caller's list in place, in ascending order of secondsOfDay.
            selectedList.sortBy {
                it.secondsOfDay
            }

        // Empties existing groups but keeps their keys, so stale keys remain with empty lists.
        for (i in 0 until map.size()) {
            val arrayList = map[map.keyAt(i)]
            if (arrayList != null && arrayList.isNotEmpty()) arrayList.clear()
        }

        //开始处理
        var start = 0
        // Starting one day before the first bean keeps that bean in group 0 unless its status is
        // -1. Example: seconds 0, 86400 and 259200 give {0: [first two], 1: [third]}.
        var sinceDay: Long = selectedList[0].secondsOfDay - 86400//天的秒数，用于比较是否连续天
        selectedList.forEach { bean ->
            if (bean.secondsOfDay != sinceDay + 86400 || bean.status == -1) {
                start++
            }
            var arrayList = map[start]
            // An empty list left over from the clearing step is replaced with a fresh list.
            if (arrayList == null || arrayList.isEmpty()) {
                map.put(start, ArrayList<NationalCommonConfirmDaysBean>())
                arrayList = map[start]
            }
            arrayList?.add(bean)
            map.put(start, (arrayList ?: ArrayList()))
            sinceDay = bean.secondsOfDay
        }

        // Must run after grouping, because statuses come from group sizes.
        convertBeanStateFromOriginData(map, originList)
    }

    private fun convertBeanStateFromOriginData(
        serise: SparseArray<ArrayList<NationalCommonConfirmDaysBean>>,
        originDays: ArrayList<NationalCommonConfirmDaysBean>
    ) {
        //根据当前选择的天（item没有状态），统一状态
        for (i in 0 until serise.size()) {
            val arrayList = serise[serise.keyAt(i)]
            // Keys left empty by the clearing step are skipped.
            if (arrayList.size > 0) {
                val first = arrayList[0]
                if (arrayList.size == 1) {//单个，取item在原始天数中下标，设置为1
                    first.status = 1
                    // originDays is indexed by selfPos, so it must be the list that
                    // getWholeMonthDay numbered.
                    originDays[first.selfPos].status =
                        1
                } else {//多个
                    // Runs longer than two get 3 on every member first; the ends are then
                    // overwritten with 2 and 4.
                    if (arrayList.size > 2) {
                        for (j in arrayList)
                            originDays[j.selfPos].status =
                                3
                    }
                    originDays[first.selfPos].status =
                        2
                    // The end index assumes the run occupies consecutive grid positions. Example:
                    // a run of 3 at selfPos 8 gives 8→2, 9→3 and 10→4.
                    originDays[first.selfPos + arrayList.size - 1].status =
                        4

                }
            }
        }
    }


    /********************** 转换入口，集合数据和连续数据转换，******************************/
    /**
     * views 为上下两个日期列表
     * list0 就是源数据，list1 为选中的结果
     */
    fun parseBothSelectedList(
        list0: ArrayList<NationalCommonConfirmDaysBean>,
        list1: ArrayList<NationalCommonConfirmDaysBean>, views: ArrayList<RecyclerView>
    ) {
        if (views.size < 2) return
        views.forEach {
            // This return exits parseBothSelectedList itself, not only the lambda.
            if (it == null) return
        }
        //合并上下星期选择，将初始化的几个数据一块合并
        val upper = (views[0].adapter as UnicoRecyAdapter<NationalCommonConfirmDaysBean>).list as ArrayList<NationalCommonConfirmDaysBean>
        val lower = (views[1].adapter as UnicoRecyAdapter<NationalCommonConfirmDaysBean>).list as ArrayList<NationalCommonConfirmDaysBean>
        //将初始化的转换
        list0.forEach {
            // The bean's week (1..7) indexes the lower list, so that list needs at least seven
            // items.
            lower[it.week - 1].status = it.status
            // Statuses 1 to 4 are the selection states written by convertBeanStateFromOriginData.
            // Selected beans are added once; all other beans are removed.
            if (it.status == 1 || it.status == 2 || it.status == 3 || it.status == 4) {
                if (!list1.contains(it)) list1.add(it)
            } else
                list1.remove(it)
        }

        views[0].adapter?.notifyDataSetChanged() //保存的数据刷新
        // Copies statuses by matching the date, checking every pair of lower and list0 entries.
        lower.forEach { u ->
            list0.forEach { o ->
                if (u.year == o.year
                    && u.month == o.month && u.day == o.day
                ) {
                    u.status = o.status
                }
            }
        }
        views[1].adapter?.notifyDataSetChanged() //保存的数据刷新
    }


    //解析某天的占用情况 和 会员卡可使用有效期
    fun parseUsedDayAndMembershipCardDate(
        validate: String?, usedDateList: List<NationalCommonConfirmBasicBean.SelectedListBean>,
        originList: ArrayList<NationalCommonConfirmDaysBean>
    ) {
        val cal = getCalendar()

        for (day in originList) {
            // The expiry date is parsed again for each day, with the same result every time.
            val (isVali, valiDate) = checkValidDate(validate ?: "")
            // Days after the expiry are closed. Example: "2024-05-31" parses to 1717113600
            // seconds, and a day whose secondsOfDay equals that value stays open.
            if (isVali && (day.secondsOfDay > (valiDate?.time ?: 0L) / 1000)) {
                day.status = -2
            }
            for (used in usedDateList) {
                //处理占用天
                val weekTime: Pair<Boolean, Date?> =
                    checkValidDate(used.date ?: "")
                // Occupied entries whose date does not parse are ignored.
                if (weekTime.first) {
                    // The GMT-midnight result, read in GMT+8, keeps its calendar date for the
                    // comparison below.
                    cal.time = weekTime.second
                    GzLog.d(
                        TAG, "parseUsedDayAndMembershipCardDate: 判断被占用日期"
                                + "\n" +
                                "b=${day.year}-${day.month}-${day.day}  used.b=${cal.get(Calendar.YEAR)}-${cal.get(
                                    Calendar.MONTH
                                ) + 1}-${cal.get(Calendar.DAY_OF_MONTH)}"
                    )
                    if (day.year == cal.get(Calendar.YEAR) &&
                        day.month == cal.get(Calendar.MONTH) + 1 &&
                        day.day == cal.get(Calendar.DAY_OF_MONTH)
                    ) {
                        // State 0 gives -3, and states 1 and 3 give -1; other states leave the
                        // status unchanged. A -1 day also forces a new group in setSeriseList.
                        when {
                            used.state == 0 -> day.status =
                                -3
                            used.state == 1 || used.state == 3 ->
                                day.status = -1
                        }
                        GzLog.d(
                            TAG,
                            "parseUsedDayAndMembershipCardDate: " +
                                    "当前日期被占用\n${day.year}-${day.month}-${day.day}" +
                                    "  origin.state: ${used.state}" +
                                    "  b.status: ${day.status}"
                        )
                    }
                }
            }
        }
    }

}
