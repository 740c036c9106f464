/*
 * Starts payments and sends checkout HTTP requests for the order screens. The WeChat and Alipay
 * methods turn server-provided payment beans into SDK calls. The other methods build `GzOkgo`
 * requests tagged with the inherited `tag` and fill in user, store and brand ids from `GzSpUtil`.
 * Several methods map an `OrderCheckoutProductType` value either to a URL segment or to a numeric
 * coupon type. No state is kept between calls, and every result reaches the caller only through
 * the callback it passes in.
 */
package cn.welviren.club.ui.buy.check

import android.text.TextUtils
import cn.welviren.club.GzConfig
import cn.welviren.club.bean.AlipayPayResult
import cn.welviren.club.bean.OrderPay4AlipayBean
import cn.welviren.club.bean.OrderPay4WechatBean
import cn.welviren.club.bean.PayInfo_TuankeBean
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.callback.Pay4AlipayCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.util.Locale

/**
 * Description: 订单model
 */
class OrderCheckoutModel : BaseModel() {

    //微信支付
    fun callPay4Wechat(wxapi: IWXAPI, infoBean: OrderPay4WechatBean.PayUrlInfoBean) {
        // Copies the server's prepay fields one to one; only `extData` is a fixed string.
        val request = PayReq().also {
            it.appId = infoBean.appid
            it.partnerId = infoBean.partnerid
            it.prepayId = infoBean.prepayid
            it.packageValue = infoBean.packageX
            it.nonceStr = infoBean.noncestr
            it.timeStamp = infoBean.timestamp
            it.sign = infoBean.sign
            it.extData = "app data"
        }
        GzLog.e("OrderPayModel", """
            callPay4Wechat: 调起微信
            appId         -> ${request.appId}
            partnerId     -> ${request.partnerId}
            prepayId      -> ${request.prepayId}
            packageValue  -> ${request.packageValue}
            nonceStr      -> ${request.nonceStr}
            timeStamp     -> ${request.timeStamp}
            sign          -> ${request.sign}
            """.trimIndent()
        )
        // Only hands the request to the WeChat SDK; the payment result arrives elsewhere, not
        // through this method.
        wxapi.sendReq(request)
    }

    //支付宝支付
    fun callPay4Alipay(payTask: PayTask, orderPay: OrderPay4AlipayBean, callback: Pay4AlipayCallback) {
        // `payV2` blocks until the Alipay flow ends, so it runs on a new thread. `onPayResult` is
        // therefore called on that background thread, and callers must move to the main thread
        // before touching views.
        Thread(Runnable {
            val resultMap = payTask.payV2(orderPay.pay_url_info, true)
            val result = AlipayPayResult(resultMap)
            callback.onPayResult(result)
        }).start()
    }

    //检查可用优惠
    fun checkApplicableSale(productType: Int, productId: String, callback: GzStringCallback) {
        // Chooses the URL segment: coach and group share "coach", and any unknown type formats an
        // empty segment into the URL.
        val urlType = when (productType) {
            OrderCheckoutProductType.COACH.type, OrderCheckoutProductType.GROUP.type -> "coach"
            OrderCheckoutProductType.SHOWER.type -> "extendproductprice"
            OrderCheckoutProductType.MEMBERSHIP_CARD.type -> "buyList"
            else -> ""
        }
        // Fills the segment into the template using the device's default locale, then sends the
        // request as a POST.
        GzOkgo.instance().tag(tag)
                .tips("[购买] 下单详情->检查优惠券")
                .params("userId", GzSpUtil.instance().userId())
                .params("productId", productId)
                .post(GzConfig.instance().ORDER_CHECKOUT_CHECK_COUPON.format(Locale.getDefault(), urlType), callback)
    }

    //检测优惠券
    fun checkCoupons(valid: Boolean, productType: Int, type: Int, productId: String, callback: GzStringCallback) {
        // Numeric coupon type: coach and group map to 1, shower to 2, and membership and unknown
        // types to 0.
        val rightType = when (productType) {
            OrderCheckoutProductType.COACH.type -> 1
            OrderCheckoutProductType.GROUP.type -> 1
            OrderCheckoutProductType.SHOWER.type -> 2
            OrderCheckoutProductType.MEMBERSHIP_CARD.type -> 0
            else -> 0
        }
        // The `valid` flag is sent inverted, so true sends 0 and false sends 1. The `type`
        // argument is sent as the page number, with 15 items per page.
        GzOkgo.instance().tag(tag)//1:有效 0:无效
                .tips("[购买] 下单详情-> 选择优惠券")
                .params("userId", GzSpUtil.instance().userId())
                .params("productId", productId)
                .params("isAvailable", if (valid) 0 else 1)
                .params("type", rightType)// 0-会籍，1-私教优惠券(私教 团课)，2淋浴
                .params("page", type)
                .params("num", 15)
                .get(GzConfig.instance().ORDER_CHECKOUT_COUPON_LIST, callback)
    }

    //检查推单
    fun checkOrderVerifyAvailable(clubId: String, orderId: String, callback: GzStringCallback) {
        // Sends only user, club and order ids; the callback decides what the response means.
        GzOkgo.instance().tag(tag)
                .tips("[购买] 检查推单是否可用")
                .params("userId", GzSpUtil.instance().userId())
                .params("clubId", clubId)
                .params("orderId", orderId)
                .getg(GzConfig.instance().PUSH_ORDER_CHECK_ORDER_AVAILABLE, callback)
    }

    //检查已用优惠券
    fun checkUsedCoupon(orderId: String, productType: Int, productId: String, callback: GzStringCallback) {
        // Same type mapping as `checkCoupons`, giving 2 for shower.
        val rightType = when (productType) {
            OrderCheckoutProductType.COACH.type -> 1
            OrderCheckoutProductType.GROUP.type -> 1
            OrderCheckoutProductType.SHOWER.type -> 2
            OrderCheckoutProductType.MEMBERSHIP_CARD.type -> 0
            else -> 0
        }
        // The club id comes from `brandId`. The fixed page 1 with 1000 items asks for the whole
        // used-coupon list in one request.
        GzOkgo.instance().tag(tag)
                .tips("[购买] 下单详情->检查已用优惠券")
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("orderNum", orderId)
                .params("productId", productId)
                .params("type", rightType)
                .params("isAvailable", 1)
                .params("page", 1)
                .params("num", 1000)
                .get(GzConfig.instance().PUSH_ORDER_CHECK_USED_COUPON, callback)
    }

    //下单
    fun checkoutNow(checkoutInfo: PayInfo_TuankeBean, callback: GzStringCallback) {
        // Endpoint for an ordinary order.
        val commonUrl = GzConfig.instance().`ORDER_PAY_$_SUBMIT`
        //推单地址
        val pushOrderUrl = GzConfig.instance().PUSH_ORDER_CHECKOUT_SUBMIT
        // Every field of the bean is sent in both branches below; only the endpoint, the HTTP
        // method and two extra parameters differ.
        GzOkgo.instance().tag(tag)
                .tips("[购买] 下单")
                .params("userId", GzSpUtil.instance().userId())
                .params("type", checkoutInfo.type)
                .params("payType", checkoutInfo.payType)
                .params("redPacketsPrice", checkoutInfo.redPacketsPrice)
                .params("chooseType", checkoutInfo.chooseType)
                .params("catdMoney", checkoutInfo.catdMoney)
                .params("couponPrice", checkoutInfo.couponPrice)
                .params("storeId", checkoutInfo.storeId)
                .params("productId", checkoutInfo.productId)
                .params("grantId", checkoutInfo.grantId)
                .params("couponsId", checkoutInfo.couponsId)
                .params("productName", checkoutInfo.productName)
                .params("brandId", checkoutInfo.brandId)
                .params("membershiptype", checkoutInfo.membershiptype)
                .params("days", checkoutInfo.days)
                .params("quantity", checkoutInfo.quantity)
                .params("coachId", checkoutInfo.coachId)
                .params("advisorId", checkoutInfo.advisorId)
                .params("payPrice", checkoutInfo.payPrice)
                .params("isOriginal", checkoutInfo.isOriginal)
                .params("receivable", checkoutInfo.receivable)
                .params("discountPrice", checkoutInfo.discountPrice)
                .params("awardquantity", checkoutInfo.awardQuantity)
                .apply {
                    // `isEmpty` treats both null and "" as no voucher. A voucher id marks a push
                    // order, which adds `orderNum` and `pushOrderType` and is sent as a GET to the
                    // push URL.
                    if (!TextUtils.isEmpty(checkoutInfo.voucherId)) {
                        params("orderNum", checkoutInfo.voucherId)
                        params("pushOrderType", checkoutInfo.pushorderType)
                        this.get(pushOrderUrl, callback)
                    } else {
                        // Without a voucher the same parameters are sent as a POST to the ordinary
                        // endpoint.
                        this.post(commonUrl, callback)
                    }
                }
    }

    //会籍顾问
    fun getMembershipSaler(callback: GzStringCallback) {
        // Here the user id is sent as `memberId`, and the club id comes from `brandId`.
        GzOkgo.instance()
                .tag(tag)
                .tips("[购买] 下单详情->会籍顾问")
                .params("memberId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .getg(GzConfig.instance().ORDER_CHECKOUT_PRODUCT_MEMBERSHIP_SALERS, callback)
    }

    //请求优销
    fun checkOptimalSales(callback: GzStringCallback) {

    }

    //推单详情
    fun preOrderDetail(clubId: String, orderId: String, callback: GzStringCallback) {
        // Looks up a push order by club and order id for the current user.
        GzOkgo.instance().tag(tag).tips("[推单][购买] 下单详情")
                .params("userId", GzSpUtil.instance().userId())
                .params("clubId", clubId)
                .params("orderId", orderId)
                .getg(GzConfig.instance().PUSH_ORDER_CHECKOUT_DETAIL, callback)
    }

    //商品详情
    fun productDetail(
            productType: Int,
            productId: String,
            callback: GzStringCallback,
            coachId: String = ""
    ) {
        //组装url
        val okGo = GzOkgo.instance().tag(tag)
        // Template that takes two values: a product category segment and the product id.
        val detailUrl = GzConfig.instance().ORDER_CHECKOUT_PRODUCT_DETAIL
        // Example: a shower product with id "7" gives `detailUrl.format("shower", "7")`. An
        // unknown type uses the template unformatted and sets no tip.
        val valueUrl = when (productType) {
            OrderCheckoutProductType.MEMBERSHIP_CARD.type -> {//会籍
                okGo.tips("[购买] 下单详情->${OrderCheckoutProductType.MEMBERSHIP_CARD.typeName}")
                detailUrl.format("card", productId)
            }
            OrderCheckoutProductType.COACH.type,
            OrderCheckoutProductType.GROUP.type -> {//私教, 团课
                okGo.tips("[购买] 下单详情->${(if (productType == OrderCheckoutProductType.COACH.type) OrderCheckoutProductType.COACH else OrderCheckoutProductType.GROUP).typeName}")
                // Only coach and group requests carry `coachId`, and they send "" when the caller
                // leaves out the default.
                okGo.params("coachId", coachId)
                detailUrl.format("course", productId)
            }
            OrderCheckoutProductType.SHOWER.type -> {//淋浴
                okGo.tips("[购买] 下单详情->${OrderCheckoutProductType.SHOWER.typeName}")
                detailUrl.format("shower", productId)
            }
            else -> detailUrl
        }

        // The shared identity parameters are added after the type branch, so they are present on
        // every detail request.
        okGo.params("memberId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .getg(valueUrl, callback)
    }

    //取消推单
    fun pushOrderCancel(pushOrderType: Int, orderId: String?, callback: GzStringCallback?) {
        // Both `orderId` and `callback` are nullable and are passed through to `GzOkgo` as given.
        GzOkgo.instance().tips("[K][推单] 取消订单").tag(tag)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .params("orderId", orderId)
                .params("pushOrderType", pushOrderType)
                .get(GzConfig.instance().MY_PUSH_ORDER_CANCEL, callback)
    }
}
