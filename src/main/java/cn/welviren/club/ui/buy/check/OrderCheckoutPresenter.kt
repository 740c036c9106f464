/*
 * Drives the order checkout screens by sending each request through OrderCheckoutModel and routing
 * the string response to whichever view interface the attached mvpView implements, so one
 * presenter serves product, verify, coupon and membership-card views. Error paths report through
 * mvpView.onFailed or a null result. Success paths first check isDataAvailable and the view type,
 * then parse with Gson or JSONObject. checkout leads into parsePayInfo, which stores the returned
 * voucherId in voucherIdWithInvokedPay and then either broadcasts a zero-price result directly or
 * starts WeChat or Alipay payment. Alipay results come back on the UI thread as a broadcast or a
 * mapped failure message.
 */
package cn.welviren.club.ui.buy.check

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import cn.welviren.club.bean.BaseListWithDataResponse
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.OrderPay4AlipayBean
import cn.welviren.club.bean.OrderPay4WechatBean
import cn.welviren.club.bean.PayInfo_TuankeBean
import cn.welviren.club.bean.checkout.OrderCheckoutCouponBean
import cn.welviren.club.bean.checkout.OrderCheckoutMCSalersItem
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.callback.Pay4AlipayCallback
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.buy.check.coupon.IOrderCheckoutSelectCoupon
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter

import com.alipay.sdk.app.PayTask

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.json.JSONObject

class OrderCheckoutPresenter : BasePresenter<IOrderCheckoutBaseView>() {

    /**
     * Code passed to onFailed when the product detail request fails, so the view can tell it apart
     * from ERROR_CODE_LOAD_FAILED_NORMAL.
     */
    val ERROR_CODE_DETAIL_LOAD_FAILED = -6022
    val ERROR_CODE_LOAD_FAILED_NORMAL = -1

    /**
     * One model instance serves every request in this presenter, and getModel4Tag hands that same
     * instance to the base presenter.
     */
    val model = OrderCheckoutModel()

    /** 调起支付后保存的凭证编号 **/
    var voucherIdWithInvokedPay: String = ""

    override fun getModel4Tag(): BaseModel = model


    // 获取产品详情
    fun detail(clubId: Int, productId: String, venueName: String? = "") {
        // The callback object is passed before venueName, and a null venueName is sent as an empty
        // string.
        model.productDetail(clubId, productId, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                mvpView.onFailed(Throwable("Error"), ERROR_CODE_DETAIL_LOAD_FAILED)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                // The second argument false marks a fresh product detail, while pushPreOrderDetail
                // passes true for an existing pre-order.
                if (isDataAvailable() && mvpView is IOrderCheckoutProductView) {
                    (mvpView as IOrderCheckoutProductView).onBasicInfo(response, false)
                }
            }
        }
                , venueName ?: ""
                )
    }


    /*
        通知服务器预定或核销操作，并获取支付信息
     */
    fun checkout(b: PayInfo_TuankeBean) {
        // The server both registers the booking or verification and returns payment data.
        // parsePayInfo needs the same bean, because it reads payType and payPrice from it.
        model.checkoutNow(b, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                mvpView.onFailed(Throwable("Error"), -1)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable()) {
                    // A missing body becomes "", which parsePayInfo reports through onFailed.
                    parsePayInfo(b, response?.body() ?: "")
                }
            }
        })
    }

    /*
        取消订单
     */
    fun pushOrderCancel(clubId: Int, orderId: String?) {
        model.pushOrderCancel(clubId, orderId, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>) {
                super.onError(response)
                mvpView.onFailed(Throwable("Error"), -1)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>) {
                super.onSuccess(response)
                if (!isDataAvailable()) return
                if (mvpView is IOrderCheckoutVerifyView) {
                    // Only views implementing IOrderCheckoutVerifyView read this result. This
                    // endpoint is judged by status and msg, and any nonzero status becomes the
                    // failure code.
                    val respose = Gson().fromJson(response.body(), BaseRespose::class.java)
                    if (respose.status != 0) {
                        mvpView.onFailed(Throwable(respose.msg), respose.status)
                        return
                    }
                    (mvpView as IOrderCheckoutVerifyView).onCanceledOrder()
                }
            }
        })
    }

    /*
        获取预定订单详情
     */
    fun pushPreOrderDetail(clubId: String, orderId: String) {
        model.preOrderDetail(clubId, orderId, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                mvpView.onFailed(Throwable("Error"), ERROR_CODE_LOAD_FAILED_NORMAL)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                // true marks the info as coming from an existing pre-order rather than a new
                // product detail.
                if (isDataAvailable() && mvpView is IOrderCheckoutProductView) {
                    (mvpView as IOrderCheckoutProductView).onBasicInfo(response, true)
                }
            }
        })
    }

    /*
        查询服务器订单核销方式
     */
    fun verifyOrderAvailable(pushClubId: String, pushOrderId: String) {
        model.checkOrderVerifyAvailable(pushClubId, pushOrderId, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                mvpView.onFailed(Throwable("Error"), -1)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                if (!isDataAvailable()) return
                if (mvpView is IOrderCheckoutVerifyView) {
                    // This endpoint reports failure through errorCode and message, unlike the
                    // cancel call, which reads status and msg.
                    val respose = Gson().fromJson(response?.body(), BaseRespose::class.java)
                    if (respose.errorCode != 0) {
                        mvpView.onFailed(Throwable(respose.message), respose.errorCode)
                        return
                    }
                    // The verify mode sits under data as msg and status. If data or either key is
                    // missing, or the body is not JSON, the view gets status -1 with an empty
                    // message. Example: data {"msg":"ok","status":2} yields onVerifyView(2, "ok"),
                    // with the pair order swapped.
                    val pair = try {
                        val obj = JSONObject(response?.body()).getJSONObject("data")
                        Pair(obj.getString("msg"), obj.getInt("status"))
                    } catch (e: Exception) {
                        Pair("", -1)
                    }
                    (mvpView as IOrderCheckoutVerifyView).onVerifyView(pair.second, pair.first)
                }
            }
        })
    }


    /*
        优惠券查询
     */
    fun coupons(verifyIdentity: Boolean, clubId: Int, getType: Int, productId: String) {
        model.checkCoupons(verifyIdentity, clubId, getType, productId, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                mvpView.onFailed(Throwable("Error"), -1)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                // The raw response is handed on unparsed, and the coupon view does the parsing.
                if (isDataAvailable() && mvpView is IOrderCheckoutSelectCoupon) {
                    (mvpView as IOrderCheckoutSelectCoupon).onLoaded(response)
                }
            }
        })
    }


    /*
        会籍卡销售人员查询
     */
    fun membershipCardSalers() {
        model.getMembershipSaler(object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                // Failure is reported as a null salers list instead of through onFailed.
                if (mvpView is IOrderCheckoutMCView) (mvpView as IOrderCheckoutMCView).onMCSalers(null)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable() && mvpView is IOrderCheckoutMCView) {
                    // The anonymous TypeToken subclass keeps the generic item type, so Gson builds
                    // OrderCheckoutMCSalersItem entries instead of maps.
                    val tkRef = object : TypeToken<BaseListWithDataResponse<OrderCheckoutMCSalersItem>>() {}
                    val res: BaseListWithDataResponse<OrderCheckoutMCSalersItem> = Gson().fromJson(response?.body(), tkRef.type)
                    // A nonzero errorCode leaves the view without any callback.
                    if (res.errorCode == 0) {
                        (mvpView as IOrderCheckoutMCView).onMCSalers(res.list as ArrayList<OrderCheckoutMCSalersItem>)
                    }
                }
            }
        })
    }


    /*
        查询适用的营销
     */
    fun checkApplicableSale(verifyIdentity: Int, productId: String) {
        model.checkApplicableSale(verifyIdentity, productId, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                mvpView.onFailed(Throwable("Error"), ERROR_CODE_LOAD_FAILED_NORMAL)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                // The applicable-marketing response is passed raw to the product view for parsing.
                if (isDataAvailable() && mvpView is IOrderCheckoutProductView) {
                    (mvpView as IOrderCheckoutProductView).onCheckApplicableSale(response)
                }
            }
        })
    }


    /*
        查询作用的优惠券
     */
    fun checkUsedCoupon(pushOrderId: String, clubId: Int, productId: String, appliableCoupon: OrderCheckoutCouponBean?) {
        model.checkUsedCoupon(pushOrderId, clubId, productId, object : GzStringCallback() {
            override fun onError(response: com.lzy.okgo.model.Response<String>?) {
                super.onError(response)
                // On error the view still receives the caller's applicable coupon, with null in
                // place of the used one.
                if (mvpView is IOrderCheckoutProductView) (mvpView as IOrderCheckoutProductView).onCheckUsedCoupon(null, appliableCoupon)
            }

            override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                super.onSuccess(response)
                if (isDataAvailable() && mvpView is IOrderCheckoutProductView) {
                    val typeToken = object : TypeToken<BaseListWithDataResponse<OrderCheckoutCouponBean>>() {}
                    val resinfo: BaseListWithDataResponse<OrderCheckoutCouponBean> = Gson().fromJson(response?.body(), typeToken.type)
                    // Only the first listed coupon counts as the used one. A nonzero status, a
                    // null list or an empty list all map to null. appliableCoupon is passed back
                    // unchanged in every case.
                    if (resinfo.status == 0 && resinfo.list != null && resinfo.list.isNotEmpty()) {
                        (mvpView as IOrderCheckoutProductView).onCheckUsedCoupon(resinfo.list[0], appliableCoupon)
                    } else {
                        (mvpView as IOrderCheckoutProductView).onCheckUsedCoupon(null, appliableCoupon)
                    }
                }
            }
        })
    }


    /*
       解析支付信息
    */
    private fun parsePayInfo(payBean: PayInfo_TuankeBean, dataStr: String) {
        val gson = Gson()
        // A null parse result, which Gson returns for an empty body, ends with code -1 through the
        // elvis return.
        val respose = gson.fromJson(dataStr, BaseRespose::class.java)
                ?: return mvpView.onFailed(Throwable("Error"), -1)
        // A server-side refusal is forwarded with the server's own status as the failure code.
        if (respose.status != 0) {
            mvpView.onFailed(Throwable(respose.msg), respose.status)
            return
        }

        //回调已获取预定或核销订单信息
        if (mvpView is IOrderCheckoutVerifyView) {
            (mvpView as IOrderCheckoutVerifyView).onPayInfoLoaded()
        }
        // The body is parsed a second time as raw JSON only to pull out the top-level voucherId.
        // Either failure leaves voucherId empty instead of stopping payment.
        val vIdParser = try {
            JSONObject(dataStr)
        } catch (e: Exception) {
            JSONObject("{}")
        }
        val voucherId = try {
            vIdParser.getString("voucherId")
        } catch (e: Exception) {
            ""
        }

        // The id is stored before any payment branch, so it is kept even when payment is free,
        // fails to start, or payType matches neither "0" nor "1".
        voucherIdWithInvokedPay = voucherId
        // Free means a price that parses to exactly zero, for example "0" or "0.00". A price of
        // "0.01" still goes through payment.
        val isPayFree = payBean.payPrice.toDouble() == 0.0
        // 微信或支付宝支付
        if (payBean.payType == "0") {

            //微信免付零元购
            if (isPayFree) {
                // A zero-price WeChat order skips the SDK and directly broadcasts the WeChat
                // result action, with a result extra of 0 and the voucher id.
                context.sendBroadcast(Intent("sunpig.action_wechat_pay_result")
                        .putExtra("sunpig_pay_wechat_result", 0)
                        .putExtra("voucher_id", voucherId)
                )
                return
            }

            //微信支付, 校验安装
            val wechatApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID")
            // Registering and checking installation both happen before callPay4Wechat. If WeChat
            // is not installed, the flow ends with code -601.
            wechatApi.registerApp("WECHAT_APP_ID")
            if (!wechatApi.isWXAppInstalled()) {
                mvpView.onFailed(Throwable("当前设备未安装微信"), -601)
                return
            }

            //微信支付
            val order = gson.fromJson(dataStr, OrderPay4WechatBean::class.java)
                    ?: return mvpView.onFailed(Throwable("WechatPay Error"), -1)
            // Only pay_url_info from the OrderPay4WechatBean parse of the same body is sent on,
            // and a null parse ends with code -1.
            model.callPay4Wechat(wechatApi, order.pay_url_info)
        } else if (payBean.payType == "1") {

            // 支付宝免付
            if (isPayFree) {
                // A free Alipay order sends the same checkout result action as a successful Alipay
                // payment, carrying only the voucher id.
                context.sendBroadcast(Intent("sunpig.action_order_checkout_pay_result")
                        .putExtra("voucher_id", voucherId))
                return
            }

            //支付宝支付
            val alipay = gson.fromJson(dataStr, OrderPay4AlipayBean::class.java)
                    ?: return mvpView.onFailed(Throwable("Alipay Error"), -1)
            // PayTask is built on the context cast to BaseActivityKotWrapper, so this branch needs
            // the presenter attached to that activity type.
            model.callPay4Alipay(
                    PayTask((context as BaseActivityKotWrapper)),
                    alipay,
                    Pay4AlipayCallback { result ->
                        if (context is AppCompatActivity) {
                            (context as BaseActivityKotWrapper).runOnUiThread {
                                // The result is handled on the UI thread, and only when the
                                // context is an AppCompatActivity. Status "9000" broadcasts
                                // success. Any other status goes to onFailed with the status
                                // parsed as the code, for example "6001" gives code 6001 and the
                                // cancel message.
                                if (result.resultStatus == "9000") {
                                    //支付宝支付成功
                                    context.sendBroadcast(
                                            Intent("sunpig.action_order_checkout_pay_result")
                                                    .putExtra("voucher_id", voucherId))
                                } else {
                                    //支付宝支付失败
                                    mvpView.onFailed(Throwable(convertAlipayResultFailedMsg(result.resultStatus)), result.resultStatus.toInt())
                                }
                            }
                        }

                    }
            )
        }
    }

    /*
        根据支付宝返回状态码获取失败提示
     */
    fun convertAlipayResultFailedMsg(resultStatus: String): String {
        // Unlisted codes, "9000" among them, fall back to the generic unknown-error message.
        return when (resultStatus) {
            "4000" -> "订单支付失败"
            "5000" -> "请勿重复提交请求"
            "6001" -> "您已取消支付"
            "6002" -> "网络连接错误, 请稍后重试"
            "8000" -> "正在处理中"
            else -> "未知错误"
        }
    }


}
