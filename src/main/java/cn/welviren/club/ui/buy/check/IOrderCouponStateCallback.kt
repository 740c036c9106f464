package cn.welviren.club.ui.buy.check

/**
 * Description: 优惠券变化回调
 */
interface IOrderCouponStateCallback {
    //优惠券信息已赋值
    fun onCouponState()
}
