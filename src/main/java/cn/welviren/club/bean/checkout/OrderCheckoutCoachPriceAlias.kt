package cn.welviren.club.bean.checkout

/**
 * 课程价格项
 */
data class OrderCheckoutCoachPriceAlias(
        val id: String = "",
        val courseId: String = "",
        val price: Double = 0.0,
        val courseType: String = "",
        val name: String = ""
) : java.io.Serializable
