/*
 * Coupon list view contract that adds onLoaded for the raw string response.
 */
package cn.welviren.club.ui.buy.check.coupon

import cn.welviren.club.ui.buy.check.IOrderCheckoutBaseView

import com.lzy.okgo.model.Response

interface IOrderCheckoutSelectCoupon : IOrderCheckoutBaseView {
    fun onLoaded(response: Response<String>?)
}
