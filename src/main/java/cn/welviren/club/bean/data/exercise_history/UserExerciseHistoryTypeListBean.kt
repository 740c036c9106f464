/*
 * Holds an icon resource id, a title, and calorie and sport-time totals stored as strings.
 */
package cn.welviren.club.bean.data.exercise_history

data class UserExerciseHistoryTypeListBean(
    var iconResId: Int = 0,
    var title: String? = null,
    var totalCalorie: String? = null,
    var totalSportTime: String? = null
)
