package cn.welviren.club.bean.checkout

import cn.welviren.club.bean.BaseRespose

/**
 * 订单结算界面展示优惠券列表信息
 */
data class OrderCheckoutCheckApplicableSale(
        val balance: Double = 0.0,
        val unCouponsNum: Int = 0,
        val couponsNum: Int = 0,
        val isUsed: Int = 0,
        val isUsedType: Int = 0,
        val couponNo: OrderCheckoutCouponBean? = null
) : BaseRespose()
