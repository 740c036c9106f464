package cn.welviren.club.bean.checkout

import cn.welviren.club.ui.buy.check.OrderCheckoutProductType

/**
 * 支付信息
 *
 * 支付参数，需要填充的有：
 * -- 所有：
 *  1. type 商品类型
 *  2. userId storeId productId productName singlePrice quantity
 *  3*   validity 卡或券兑换类，如果在选择购买页面有设置，则需要填充至该字段
 *
 *  -- 课程类型
 *  1*  couponSelectedId：优惠券id（如果选中）
 *  2*  couponSelectedCouponsId：优惠券的couponsId（如果选中）
 *  3*  couponSelectedPrice：优惠券抵扣金额（如果选中）
 *  4*  couponApplicableCount：可用优惠券数量
 *  5*  coachSelectedAliasPriceId： 私教类型时，填充选状态下课程等级价格表id
 *  6*  coachId：私教类型时，教练id若选择私教，则需要填充此值
 *  7*  isPushOrder：私教类型时，是否是扫码订单
 *  8*  pushOrderType：私教类型时，pushOrder类型
 *  9*  receivable：私教类型时，pushOrder 教练收款金额
 *
 * */
class PayInfoBean(
    var type: Int = OrderCheckoutProductType.MEMBERSHIP_CARD.type,   //商品类型
    var userId: String = "",
    var storeId: String = "",
    var brandId: String = "",
    var productId: String = "",
    var productName: String = "",
    var isAgreeCheckoutRules: Boolean = false,  // 是否同意购买规则

    var storeName: String = "",
    var quantity: Int = 1,
    var singlePrice: Double = 0.0,       //单价
    var realPayPrice: Double = 0.0,      //实付价
    var validity: Int = 0,

    //选择团课或者团课券，优惠券需要的参数
    var pushOrderSalesPrice: Double = 0.0,   //pushorder课程，销售金额
    var couponSelectedId: String? = "",
    var couponSelectedCouponsId: String? = "",
    var couponSelectedPrice: Double = 0.0,   //优惠券金额
    var couponApplicableCount: Int = 0,
    var couponUnApplicableCount: Int = 0,

    // 支付是否使用礼金优惠，是否允许使用礼金，是否允许使用优惠券
    var luckinCashPrice: Double = 0.0,
    var isAllowUseLuckinCash: Boolean = false,
    var isAllowUseCoupons: Boolean = false,
    var isDeniedUseLuckinCashViaCardType: Boolean = false,   //按卡类型禁止使用礼金
    var isLuckinCashChecked: Boolean = false,

    //付款人的会员卡id
    var membershipManagerId: String = "",
    var membershipType: Int = 0,
    var membershipCardType: String = "",

    //选择私教所需要的参数
    var coachSelectedAliasPriceId: String = "",
    var coachId: String = "",
    var isPushOrder: Boolean = false,     //是否是扫码订单
    var receivable: Double = 0.0,         //pushorder 教练收款金额
    var pushOrderClubId:String="",//pushorder私教 扫码的pushorder中的clubId
    var pushOrderVoucherId:String="",//pushorder私教的 扫码的pushorder中的voucherId
    var pushOrderType:Int=0,//pushorder类型

    //赠送的数量
    var awardquantity: Int = 0,
)
