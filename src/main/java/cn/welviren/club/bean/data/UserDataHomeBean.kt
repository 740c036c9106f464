/*
 * Holds a response that extends BaseRespose and carries three nullable sections: the latest body
 * test, today's accumulated exercise figures and cumulative totals.
 */
package cn.welviren.club.bean.data

import cn.welviren.club.bean.BaseRespose

/**
 * Each section is an inner class, so it can only be created through a UserDataHomeBean instance.
 * The body and today figures are strings, while the totals use Int and Long.
 */
data class UserDataHomeBean(
        var testData: BodyMeasureData? = null,
        var cumulativeDataDay: TodayData? = null,
        var cumulativeData: TotalData? = null
) : BaseRespose() {

    /**
     * 最新一次体测数据
     */
    inner class BodyMeasureData(
            var date: String? = "",     //体测时间
            var weight: String? = "",   //体重kg
            var ffm: String? = "",      //去脂体重kg
            var pbf: String? = "",      //体脂率%
            var bmi: String? = "",      //BMI
            var gslm: String? = ""      //骨骼肌:kg
    )

    /**
     * 今日累积数据;
     */
    inner class TodayData(
            var minDay: String = "",           //今日运动时间分钟
            var coachTime: String? = "",       //私教课课程时长分钟
            var curriculumTime: String? = "",  //团课课程时长分钟
            var anaerobic: String? = "",       //无氧运动小时
            var calorieDay: String? = "",      //今日热量kcal
            var runDistance: String? = ""      //跑步里程m
    )

    /**
     * 累积数据
     */
    inner class TotalData(
            var cumulativeDays: Int = 0,        //累计天数
            var calorieAll: Int = 0,            //累计热量kcal
            var minAll: Long = 0                //累计时间分钟
    )

}
