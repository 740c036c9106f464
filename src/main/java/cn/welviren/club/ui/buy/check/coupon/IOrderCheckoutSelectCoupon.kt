package cn.welviren.club.ui.buy.check.coupon

import cn.welviren.club.ui.buy.check.IOrderCheckoutBaseView

import e.j.a.j.e_2

/**
 * Receives one page of coupons for FmCheckoutSelectCoupon, which parses the response itself.
 */
interface IOrderCheckoutSelectCoupon : IOrderCheckoutBaseView {
    fun onLoaded(response: e_2<String>?)
}
