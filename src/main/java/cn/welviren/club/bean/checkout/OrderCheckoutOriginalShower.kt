package cn.welviren.club.bean.checkout

/**
 * | 水吧数据结构
 * | cat_food
 * |
 * 食物 饮料 等
 */

data class OrderCheckoutOriginalShower(
    val id: String = "",                                // 食物饮料ID
    val name: String = "",                              // 食物饮料名称
    val type: String = "",                              // 食物饮料类型
    val quantity: Int = 0,                 // 食物饮料数量
    val price: Double = 0.0     // 食物饮料单价
)
