package cn.welviren.club.bean.data

import android.animation.ValueAnimator

/**
 * 日常指标数据实体
 */
data class UserBodyMeasureUsualDataListBean(
    var icon: Int = 0,
    var typeName: String? = "",
    var typeUnit: String? = "",
    var mineValue: Double = 0.0,
    var compare: Int = 0,
    var limit0: Double = 0.0,
    var limit1: Double = 0.0,
    var anim: ValueAnimator? = ValueAnimator(),
    var type: Int = 0
)
