/*
 * Notifies listeners whenever the chosen product quantity changes.
 */
package cn.welviren.club.ui.buy.check

/**
 * Description: 商品数量变化回调
 */
interface IOrderProductCountChangeCallback {
    fun onPdCountChange(count: Int)
}
