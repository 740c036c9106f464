/*
 * Daily check-in response extending BaseRespose, with a count, gym fund amount, time and list of
 * check-in records.
 */
package cn.welviren.club.bean

/**
 * Describe:  每日签到
 */
class Event1908DailyCheckDataBean(var num: Int = 0,
                                  var gymFund: Double = 0.0,
                                  var time: Long? = 0,
                                  var list: List<CheckedBean>? = null) : BaseRespose() {

    /**
     * Declared inner, so each CheckedBean needs an enclosing Event1908DailyCheckDataBean instance.
     */
    inner class CheckedBean(var createTime: String? = "",
                            var memberId: String? = "")
}
