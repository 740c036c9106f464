/*
 * Holds relative request paths for listing and cancelling push orders.
 */
package cn.welviren.club

object GzConstants {

    //预订列表
    const val GG_MY_PUSH_ORDER_LIST = "ldd/pushOrder/list"

    //取消预订
    const val MY_PUSH_ORDER_CANCEL = "coupons/cancelPushorder"
}
