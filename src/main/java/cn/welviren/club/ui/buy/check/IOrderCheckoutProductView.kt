package cn.welviren.club.ui.buy.check

import cn.welviren.club.bean.checkout.OrderCheckoutCouponBean
import com.lzy.okgo.model.Response

/**
 * Description: 下单界面
 */
interface IOrderCheckoutProductView : IOrderCheckoutBaseView {

    //已用优惠券
    fun onCheckUsedCoupon(checkUsed: OrderCheckoutCouponBean?, refund: OrderCheckoutCouponBean?)

    //加载商品详细信息
    fun onBasicInfo(basicInfo: Response<String>?, showCat: Boolean)

    //检测该商品是否能使用优销 销售活动
    fun onCheckApplicableSale(applicableSale: Response<String>?)
}
