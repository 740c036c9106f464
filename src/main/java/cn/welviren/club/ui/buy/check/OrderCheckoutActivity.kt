/*
 * Hosts the checkout screen. It picks a product fragment by order type, listens to it for basic
 * info, quantity, coupon and lucky-cash changes, and recomputes the amount to pay after each one.
 * The pay button is disabled and ignored until onRequestCompleted. A tap then checks the rules
 * agreement and, for a membership card outside a push order, a chosen advisor. After that the
 * bottom pay dialog calls presenter.checkout with a PayInfo_TuankeBean built from the fragment's
 * basicPayInfo. A receiver held from init to onDestroy opens the pay-complete page on a pay
 * result. For a push order, availability is verified first.
 */
package cn.welviren.club.ui.buy.check

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView


import cn.welviren.club.R
import cn.welviren.club.bean.PayInfo_TuankeBean
import cn.welviren.club.callback.GzBtmDialogPayLisener
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.buy.OrderPayCompleteActivity
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.GzBtmDialogPayView
import cn.welviren.club.widget.GzNorDialog

/**
 * 订单结算
 * 宿主页面：按商品类型装入 FmOrderCheckoutProductMembershipCard / Coach / Shower，
 * 汇总数量、红包、幸运红包与推单优惠得出实付金额，选择支付方式后由 OrderCheckoutPresenter 下单并调起支付。
 */
class OrderCheckoutActivity : BaseActivityKotWrapper(),
        IOrderCheckoutVerifyView,
        IOrderBasicInfoLoadedCallback,
        IOrderProductCountChangeCallback,
        IOrderCouponStateCallback,
        IOrderLuckinCashStateChangeCallback {

    companion object {
        /**
         * @param type      OrderCheckoutProductType.type
         * @param productId 商品id (团课为排课id)
         * @param storeId   门店id
         * @param clubId    品牌id (推单时为推单所在品牌)
         * @param extras    coachId, clzName, isFreeGroup, voucherId(推单)
         */
        fun obtain(context: Context?, type: Int, productId: String?, storeId: String?, clubId: String?, extras: Bundle? = null): Intent {
            // Null ids are stored as empty strings, so init can read them back without null
            // handling; coachId and voucherId arrive only through extras.
            val intent = Intent(context, OrderCheckoutActivity::class.java)
                    .putExtra("sunpig_checkout_type", type)
                    .putExtra("sunpig_checkout_product_id", productId ?: "")
                    .putExtra("sunpig_checkout_store_id", storeId ?: "")
                    .putExtra("sunpig_checkout_club_id", clubId ?: "")
            // putExtras adds every key of the bundle, so a bundle repeating one of the checkout
            // keys above would replace that value.
            if (extras != null) intent.putExtras(extras)
            return intent
        }
    }

    private val TAG = javaClass.simpleName

    /**
     * Attached in init before any request can answer, and detached by destroyView in onDestroy.
     */
    private val presenter = OrderCheckoutPresenter()

    /**
     * Defaults to the membership-card type, the same fallback init uses when the intent carries no
     * type.
     */
    private var orderType = OrderCheckoutProductType.MEMBERSHIP_CARD.type
    private var voucherId = ""
    private var clubId = ""
    /**
     * Set once in init; every price and pay step reads basicPayInfo from it and returns early
     * while it or its info is null.
     */
    private var fragment: FmOrderCheckoutProductBase? = null

    /** 实付金额 **/
    private var payPrice = 0.0

    /** 本次使用的幸运红包金额 **/
    private var luckinCashUsed = 0.0

    /**
     * Stays false until the fragment reports onRequestCompleted; onPayClicked ignores taps before
     * then, on top of the disabled button.
     */
    private var requestCompleted = false

    override fun layoutResId(): Int = R.layout.activity_order_checkout

    override fun init() {
        GzSlidr.init(this)
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        ActsUtils.instance().attachAct2List(this)
        presenter.attach(this)

        orderType = intent.getIntExtra("sunpig_checkout_type", OrderCheckoutProductType.MEMBERSHIP_CARD.type)
        val productId = intent.getStringExtra("sunpig_checkout_product_id") ?: ""
        clubId = intent.getStringExtra("sunpig_checkout_club_id") ?: ""
        // voucherId and coachId come from the extras bundle given to obtain, not from the checkout
        // keys; an empty voucherId means no push order.
        voucherId = intent.getStringExtra("voucherId") ?: ""
        val coachId = intent.getStringExtra("coachId") ?: ""

        findViewById<TextView>(R.id.layout_title_tv_title).text = resString(R.string.order_checkout_title)
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.aoc_btn_pay).setOnClickListener { onPayClicked() }
        findViewById<TextView>(R.id.aoc_btn_pay).isEnabled = false

        // Coach and group classes share the coach fragment and shower has its own; any other
        // value, unknown ones included, gets the membership-card fragment.
        val fm: FmOrderCheckoutProductBase = when (orderType) {
            OrderCheckoutProductType.COACH.type, OrderCheckoutProductType.GROUP.type ->
                FmOrderCheckoutProductCoach.with(orderType, productId, coachId, voucherId, clubId)
            OrderCheckoutProductType.SHOWER.type ->
                FmOrderCheckoutProductShower.with(orderType, productId)
            else ->
                FmOrderCheckoutProductMembershipCard.with(orderType, productId, voucherId, clubId)
        }
        // The four listen calls route the fragment's changes to this activity's callbacks, and
        // each of those ends in refreshPrice.
        fm.orderType = orderType
        fm.listenBasicInfoLoaded(this)
        fm.listenCountChange(this)
        fm.listenCouponChange(this)
        fm.listenLuckinCashStateChange(this)
        fragment = fm
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.aoc_container, fm)
                .commitAllowingStateLoss()

        // One receiver takes both the checkout pay result and the WeChat pay result;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        registerReceiver(payResultReceiver, IntentFilter().apply {
            addAction("sunpig.action_order_checkout_pay_result")
            addAction("sunpig.action_wechat_pay_result")
        }, Context.RECEIVER_NOT_EXPORTED)

        // 推单先检查能否核销
        if (!TextUtils.isEmpty(voucherId)) {
            presenter.verifyOrderAvailable(clubId, voucherId)
        }
        // If basicPayInfo is not ready yet this returns at once, and onBasicInfoLoaded runs the
        // calculation again later.
        refreshPrice()
    }

    /* 实付 = 单价 x 数量 - 推单优惠 - 红包 - 幸运红包，不低于 0 */
    private fun refreshPrice() {
        val info = fragment?.basicPayInfo ?: return
        // Example: single price 100, quantity 2, push discount 20 and coupon 30 give 150; with 200
        // of lucky cash checked, luckinCashUsed is min(200, 150) = 150 and the pay price is 0.
        var price = info.singlePrice * info.quantity
        price -= info.pushOrderSalesPrice
        price -= info.couponSelectedPrice
        // The price is clamped before lucky cash is applied, so lucky cash is never measured
        // against a negative amount.
        if (price < 0) price = 0.0
        // Lucky cash is capped at the remaining price, so the subtraction that follows cannot go
        // below 0.
        luckinCashUsed = if (info.isLuckinCashChecked && info.luckinCashPrice > 0) Math.min(info.luckinCashPrice, price) else 0.0
        price -= luckinCashUsed
        // Rounds to cents: 7.126 becomes 712.6, which rounds to 713, giving 7.13.
        payPrice = Math.round(price * 100) / 100.0
        // Written back into basicPayInfo so the fragment holds the same figure this screen shows.
        info.realPayPrice = payPrice
        // The fragment's lucky-cash line is updated only while its view exists.
        if (fragment?.view != null) fragment?.setSalesBlockLuckinCash(luckinCashUsed)
        findViewById<TextView>(R.id.aoc_tv_price).text = "¥ ${GzCharTool.formatDoubleValWith2Digits(payPrice, 2)}"
    }

    private fun onPayClicked() {
        val info = fragment?.basicPayInfo ?: return
        if (!requestCompleted) return
        if (!info.isAgreeCheckoutRules) {
            GzToastTool.instance(this).show(resString(R.string.order_checkout_agree_rules))
            return
        }
        // A membership-card order needs a chosen sales advisor unless it comes from a push order.
        if (orderType == OrderCheckoutProductType.MEMBERSHIP_CARD.type && !info.isPushOrder
                && TextUtils.isEmpty(info.membershipManagerId)) {
            GzToastTool.instance(this).show(resString(R.string.order_checkout_select_saler))
            return
        }
        // The dialog shows the amount from the last refreshPrice, and the chosen payment type
        // comes back through toNativePay.
        GzBtmDialogPayView.with(this, GzCharTool.formatDoubleValWith2Digits(payPrice, 2))
                .listener(object : GzBtmDialogPayLisener {
                    override fun toNativePay(type: Int) {
                        presenter.checkout(buildPayInfo(type))
                    }
                })
                .show(supportFragmentManager)
    }

    /* 下单参数 */
    private fun buildPayInfo(payType: Int): PayInfo_TuankeBean {
        // The !! relies on onPayClicked having found fragment and basicPayInfo before the dialog
        // was shown.
        val info = fragment!!.basicPayInfo
        return PayInfo_TuankeBean().also {
            // storeId and brandId are copied only when non-empty; otherwise the bean keeps its own
            // values.
            if (!TextUtils.isEmpty(info.storeId)) it.storeId = info.storeId
            if (!TextUtils.isEmpty(info.brandId)) it.brandId = info.brandId
            it.type = orderType.toString()
            it.payType = payType.toString()
            it.productId = info.productId
            it.productName = info.productName
            it.quantity = info.quantity
            it.days = info.validity.toString()
            it.coachId = info.coachId
            it.advisorId = info.membershipManagerId
            it.membershiptype = info.membershipType.toString()
            it.grantId = info.couponSelectedId ?: ""
            it.couponsId = info.couponSelectedCouponsId ?: ""
            it.couponPrice = info.couponSelectedPrice.toString()
            // This is the capped lucky-cash amount from refreshPrice, not the fragment's whole
            // lucky-cash balance.
            it.redPacketsPrice = luckinCashUsed.toString()
            it.discountPrice = info.pushOrderSalesPrice.toString()
            it.receivable = info.receivable.toString()
            it.payPrice = payPrice.toString()
            // "0" when a coupon or lucky cash lowered the price, else "1"; the push discount does
            // not count here.
            it.isOriginal = if (info.couponSelectedPrice > 0 || luckinCashUsed > 0) "0" else "1"
            it.awardQuantity = info.awardquantity
            if (info.isPushOrder) {
                it.voucherId = info.pushOrderVoucherId
                it.pushorderType = info.pushOrderType.toString()
            }
        }
    }

    /* 支付结果 */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A WeChat result counts as paid only when its extra is 0, and a missing extra reads
            // as -1 and shows as unpaid. The checkout action goes straight to the complete page.
            if (intent.action == "sunpig.action_wechat_pay_result"
                    && intent.getIntExtra("sunpig_pay_wechat_result", -1) != 0) {
                GzToastTool.instance(this@OrderCheckoutActivity).show(resString(R.string.order_checkout_pay_unpaid))
                return
            }
            // Prefers the voucher id in the broadcast and falls back to the one the presenter kept
            // when it invoked payment.
            val id = intent.getStringExtra("voucher_id") ?: presenter.voucherIdWithInvokedPay
            startActivity(Intent(this@OrderCheckoutActivity, OrderPayCompleteActivity::class.java)
                    .putExtra("sunpig_pay_order_type", orderType)
                    .putExtra("sunpig_pay_order_id", id))
        }
    }

    override fun onBasicInfoLoaded() {
        refreshPrice()
    }

    /**
     * Enables paying, and refreshPrice runs again so the shown amount uses what the fragment now
     * holds.
     */
    override fun onRequestCompleted() {
        requestCompleted = true
        findViewById<TextView>(R.id.aoc_btn_pay).isEnabled = true
        refreshPrice()
    }

    override fun onPdCountChange(count: Int) {
        refreshPrice()
    }

    override fun onCouponState() {
        refreshPrice()
    }

    override fun onLCStateChange(useLC: Boolean) {
        refreshPrice()
    }

    override fun onVerifyView(errCode: Int, errMsg: String) {
        // errCode 0 means the push order can be used; any other code offers to leave the screen or
        // cancel the push order.
        if (errCode == 0) return
        // 推单不可核销：提示后可取消该推单
        GzNorDialog.attach(this)
                .msg(if (TextUtils.isEmpty(errMsg)) resString(R.string.order_checkout_push_unavailable) else errMsg)
                .btnCancel("返回", object : GzDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        dialog.dismiss()
                        finish()
                    }
                })
                .btnOk("取消订单", object : GzDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        dialog.dismiss()
                        // Falls back to push-order type 0 when the fragment or its info is
                        // missing.
                        presenter.pushOrderCancel(fragment?.basicPayInfo?.pushOrderType ?: 0, voucherId)
                    }
                })
                .play()
    }

    override fun onCanceledOrder() {
        GzToastTool.instance(this).show(resString(R.string.order_checkout_push_canceled))
        // Broadcasts the order-list action before closing the checkout.
        sendBroadcast(Intent("sunpig.action_order_list"))
        finish()
    }

    override fun onPayInfoLoaded() {
        GzLog.d(TAG, "onPayInfoLoaded: 已获取支付信息 ${presenter.voucherIdWithInvokedPay}")
    }

    override fun onFailed(throwable: Throwable, errCode: Int) {
        // Skips the dialog once the activity is being destroyed.
        if (isDestory()) return
        GzLog.e(TAG, "onFailed: ${throwable.message} code: $errCode")
        // 支付未完成(未装微信、支付宝取消/失败、下单失败)：订单保持未支付
        GzNorDialog.attach(this)
                .msg(throwable.message ?: resString(R.string.order_checkout_pay_unpaid))
                .btnCancel("", null)
                .btnOk("知道了", null)
                .play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver registered in init is removed here, and the presenter is detached after it.
        unregisterReceiver(payResultReceiver)
        presenter.destroyView()
    }
}
