/*
 * Maps each checkout product category to its numeric type code and display name.
 */
package cn.welviren.club.ui.buy.check

/**
 *  订单结算-产品分类
 */

enum class OrderCheckoutProductType(val type: Int, val typeName: String) {
    MEMBERSHIP_CARD(1, "会籍卡"),    //会籍卡
    SHOWER(4, "淋浴"),            //淋浴
    COACH(7, "私教"),             //私教
    GROUP(6, "团操课"),           //团操课
}
