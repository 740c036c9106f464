/*
 * Holds the data for a daily check-in share card: pictures, nickname, check-in counts, a quote and
 * exercise totals.
 */
package cn.welviren.club.bean

/**
 * As a data class, its equality and copy cover every field. The exercise totals default to "0"
 * instead of "".
 */
data class SunpigDailyShareBean(
    var date: String? = "",

    var calendarPic: String? = "",//日签图
    var nickname: String? = "",//用户昵称
    var pic: String? = "",//日签图

    var dayNum: String? = "",//这月第几次签到

    var days: String? = "",//上次签到时间

    var content: String? = "",//名诗词

    var shareId: String? = "",
    var copywritingId: String = "",

    //我的锻炼亮点部分数据=================================================
    var exerciseTimes: String? = "0",//运动次数(天)
    var anaerobic: String? = "0",//无氧运动(分钟)
    var curriculumTimes: String? = "0",//课程次数(节)
    var calorieToday: String? = "0",//今日消耗千卡(卡路里)
    var coachTimes: String? = "0",//教练次数(次)
    var runDistance: String? = "0"//跑步距离(公里)
)
