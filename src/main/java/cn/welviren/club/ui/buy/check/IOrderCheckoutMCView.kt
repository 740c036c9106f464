/*
 * Checkout view contract that adds delivery of the membership salesperson list.
 */
package cn.welviren.club.ui.buy.check

import cn.welviren.club.bean.checkout.OrderCheckoutMCSalersItem
import java.util.ArrayList

/**
 * Description: 会籍下单界面
 */
interface IOrderCheckoutMCView : IOrderCheckoutBaseView {

    fun onMCSalers(salers: ArrayList<OrderCheckoutMCSalersItem>?)
}
