/*
 * Holds one private coach course for checkout as a data class, so equality, hashCode, toString and
 * copy all work field by field; every property has a default, so it can be built with no
 * arguments.
 */
package cn.welviren.club.bean.checkout

/**
 * Only coachName, coachId, skus and defaultSku may be null; the other strings default to empty and
 * the numbers to zero instead of null.
 */
data class OrderCheckoutOriginalCoach(
    val id: String = "",                                        // 私教课id
    val name: String = "",                                      // 私教课名称
    val coachName: String? = "",             // 私教名字
    val type: String = "",                          // 私教课类型
    val validity: Int = 0,                         // 课时有效期
    val image: String = "",                                     // 课时图片
    val description: String = "",                               // 课时描述
    val price: Double = 0.0,// 课时价格
    val courseType: String = "",                    // 课程类型
    val skus: ArrayList<OrderCheckoutCoachPriceAlias>? = null,              // 课程sku集合
    val defaultSku: OrderCheckoutCoachPriceAlias? = null,         // 默认sku
    val awardquantity: Int = 0,                    // 赠送次数
    val coachId: String? = "",               // 教练ID
    val num: Int = 0                               // 课时单价
)
