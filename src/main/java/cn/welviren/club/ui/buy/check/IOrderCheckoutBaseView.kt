/*
 * Shared failure callback that gives the error and its numeric code.
 */
package cn.welviren.club.ui.buy.check

/**
 * Description: 下单基本回调
 */
interface IOrderCheckoutBaseView {
    fun onFailed(throwable: Throwable, errCode: Int)
}
