/*
 * Drives the checkout screen for one product order: it loads the product detail, turns the JSON
 * reply into a typed bean and hands it to a subclass hook, and keeps the discount area (push-order
 * discount, coupon, luckin cash) in step with that data. Every step reads and writes the shared
 * basicPayInfo, and the host hears of changes through four optional callbacks. onBasicInfo first
 * calls checkApplicableSale. It then parses the detail by push or normal order and by orderType.
 * The discount reply in onCheckApplicableSale fills the balance and coupon counts, then routes
 * into onCheckUsedCoupon to pick a coupon. Coupons picked on the selection screen come back
 * through onActivityResult under request code 50210.
 */
package cn.welviren.club.ui.buy.check

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.GzPair
import cn.welviren.club.bean.checkout.OrderCheckoutCheckApplicableSale
import cn.welviren.club.bean.checkout.OrderCheckoutCoachPriceAlias
import cn.welviren.club.bean.checkout.OrderCheckoutCouponBean
import cn.welviren.club.bean.checkout.OrderCheckoutOriginalCoach
import cn.welviren.club.bean.checkout.OrderCheckoutOriginalMembership
import cn.welviren.club.bean.checkout.OrderCheckoutOriginalShower
import cn.welviren.club.bean.checkout.PayInfoBean
import cn.welviren.club.bean.checkout.PushOrderListBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.buy.check.coupon.OrderCheckoutSelectCouponActivity
import cn.welviren.club.ui.buy.desc.GzDescDetail
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.widget.GzClickableSpan
import cn.welviren.club.widget.GzNorDialog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import java.lang.reflect.Type
import java.util.Locale

import org.json.JSONObject

/**
 * Abstract base for the per-product checkout fragments. Subclasses supply the layout and override
 * the detail hooks to render the parsed product.
 */
abstract class FmOrderCheckoutProductBase : BaseKtLazyFragment(), IOrderCheckoutProductView {

    /**
     * Built from the runtime class, so log lines name the concrete subclass rather than this base.
     */
    private val TAG = javaClass.simpleName

    /**
     * One presenter per fragment, attached to this fragment in onCreateView.
     */
    val presenter = OrderCheckoutPresenter()

    /**
     * Mutable checkout state shared by every method here, the subclasses and the host. Product id,
     * push-order flags, coupon selection and luckin cash all live here.
     */
    val basicPayInfo = PayInfoBean()

    /*检查并设置一些基本信息*/
    private var callbackBasicInfoLoaded: IOrderBasicInfoLoadedCallback? = null

    /*购买数量状态改变回调*/
    protected var callbackCountChange: IOrderProductCountChangeCallback? = null

    /*优惠变动状态回调*/
    private var callbackCouponState: IOrderCouponStateCallback? = null

    /*幸运券状态改变*/
    private var callbackLuckinCashState: IOrderLuckinCashStateChangeCallback? = null


    /**
     * Selects which parser, detail hook and agreement type apply. A value matching none of the
     * four known types parses nothing and calls no hook.
     */
    var orderType = OrderCheckoutProductType.MEMBERSHIP_CARD.type

    /**
     * The layout must contain the block_checkout_product_sales_ views and the tips view, because
     * the methods below look them up by id and set them without null checks.
     */
    abstract fun layoutId(): Int

    /**
     * Reads isPushOrder, the push-order ids, productId, coachId and orderType, so these must
     * already hold their values when this runs.
     */
    override fun afterInitView() {
        if (basicPayInfo.isPushOrder) {
            presenter.pushPreOrderDetail(basicPayInfo.pushOrderClubId, basicPayInfo.pushOrderVoucherId)
        } else {
            presenter.detail(orderType, basicPayInfo.productId, basicPayInfo.coachId)
        }
    }

    /**
     * Intentionally empty; loading starts from afterInitView instead.
     */
    override fun data() {
    }

    /**
     * 检查可用优惠，规格改变的时候，取消之前选择的优惠
     */
    fun checkApplicableSale(specificationChanged: Boolean = false) {
        // With specificationChanged false, as onBasicInfo passes, only the request is sent and the
        // current coupon and luckin cash state are left untouched.
        presenter.checkApplicableSale(orderType, basicPayInfo.productId)
        if (specificationChanged) {
            /*重新选择规格时，需要将之前选择的优惠设置无效
            并取消幸运红包的选择状态*/
            setCancelLuckinCashStateWithCouponSelected()
            // The selection is cleared to null. setSalesBlockCoupon tests it with
            // TextUtils.isEmpty, so null and "" both read as no coupon.
            basicPayInfo.couponSelectedId = null
            basicPayInfo.couponSelectedPrice = 0.0
            basicPayInfo.couponSelectedCouponsId = null
            callbackCouponState?.onCouponState()
        }
    }

    /*优惠（红包，幸运券）变动时，红包结果回调*/
    override fun onCheckUsedCoupon(couponUsed: OrderCheckoutCouponBean?, checkApplicableSale: OrderCheckoutCouponBean?) {
        // Prefers the coupon already used, then the one the sale check suggests. With neither, an
        // empty bean fails the id check below, so only the sales block refresh runs.
        val c = couponUsed ?: checkApplicableSale ?: OrderCheckoutCouponBean()
        // Both the grant id and the coupons id are needed before a coupon counts as selected; one
        // alone is ignored.
        if (!TextUtils.isEmpty(c.grantId) && !TextUtils.isEmpty(c.couponsId)) {
            basicPayInfo.couponSelectedId = c.grantId
            basicPayInfo.couponSelectedCouponsId = c.couponsId
            // A null productDetail gives a deduction of 0.0.
            basicPayInfo.couponSelectedPrice = c.productDetail?.toDouble() ?: 0.0
            /*推单且不允许使用红包，则不设置优惠选择*/
            if (basicPayInfo.isPushOrder && !basicPayInfo.isAllowUseCoupons) {
                // Cleared to empty strings rather than null. The host is still told via
                // onCouponState, so it recomputes without a coupon.
                basicPayInfo.couponSelectedId = ""
                basicPayInfo.couponSelectedCouponsId = ""
                basicPayInfo.couponSelectedPrice = 0.0
            }
            callbackCouponState?.onCouponState()
        }
        // Runs on every path, including when no coupon was found, so the coupon line always
        // reflects the current counts and selection.
        setSalesBlockCoupon()
    }

    override fun onCheckApplicableSale(data: Response<String>?) {
        // Fires before the reply is parsed, so the host learns the request finished whatever the
        // status turns out to be.
        callbackBasicInfoLoaded?.onRequestCompleted()

        val res = Gson()
            .fromJson(data?.body(), OrderCheckoutCheckApplicableSale::class.java)

        // On a non-zero status, the balance, allowance flags and coupon counts are left as they
        // were. Push orders still go on to check the used coupon.
        if (res.status != 0) {
            GzLog.e(TAG, "检查优惠是否可用 ${res.status}   msg:${res.msg}")
            if (basicPayInfo.isPushOrder) {
                presenter.checkUsedCoupon(basicPayInfo.pushOrderVoucherId, orderType, basicPayInfo.productId, res.couponNo)
            }
            return
        }

        /*幸运券余额*/
        basicPayInfo.luckinCashPrice = res.balance

        /*是否可以使用幸运券*/
        if (orderType == OrderCheckoutProductType.MEMBERSHIP_CARD.type) {
            // For membership cards, isUsedType 0 marks the card type as barred from luckin cash.
            basicPayInfo.isDeniedUseLuckinCashViaCardType = res.isUsedType == 0
            if (!basicPayInfo.isPushOrder) {
                // Only normal orders take their allowance from isUsed here. Push orders keep the
                // allowance that onBasicInfo copied from canusegiftmoney, and only set the
                // pre-selection below.
                basicPayInfo.isAllowUseLuckinCash = res.isUsed == 0
            } else if (basicPayInfo.isAllowUseLuckinCash) {
                // Pre-selects luckin cash for push orders unless the card type is partTime,
                // fullTime or cash, or the balance is not above zero. For example, a cash card
                // with a balance of 20.0 ends unselected.
                var isLuckinCashCheckable = true
                /*卡类型，不能使用幸运券的，直接把使用幸运券的按钮设置为不可点击状态*/
                basicPayInfo.apply {
                    if (membershipCardType == "partTime"
                        || membershipCardType == "fullTime"
                        || membershipCardType == "cash"
                        || basicPayInfo.luckinCashPrice <= 0.0
                    ) {
                        isLuckinCashCheckable = false
                    }
                }
                // The TextView's selected state is the source of truth, and isLuckinCashChecked is
                // copied back from it.
                requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected = isLuckinCashCheckable
                basicPayInfo.isLuckinCashChecked = requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected
            }
        }


        /*可用优惠数量*/
        basicPayInfo.couponApplicableCount = res.couponsNum
        // Both counts feed the coupon line text and are passed on to the coupon selection screen.
        basicPayInfo.couponUnApplicableCount = res.unCouponsNum

        /*检测用户优惠信息是否可以展示*/
        if (basicPayInfo.isPushOrder) {
            // Push orders ask the presenter which coupon the order already used. Normal orders go
            // straight to onCheckUsedCoupon with the coupon the sale check suggests.
            presenter.checkUsedCoupon(basicPayInfo.pushOrderVoucherId, orderType, basicPayInfo.productId, res.couponNo)
        } else {
            onCheckUsedCoupon(null, res.couponNo)
        }

        /*设置一些页面信息*/
        setSalesBlockTipsShow(null)
        // Called with the default 0.0, so the line shows the remaining balance in grey rather than
        // a deduction.
        setSalesBlockLuckinCash()

        /*幸运券状态回调*/
        callbackLuckinCashState?.onLCStateChange(basicPayInfo.isLuckinCashChecked)
    }

    /**
     * Receives the detail reply; pushOrder decides whether the body is read as a push-order list
     * bean or as a plain product bean.
     */
    override fun onBasicInfo(data: Response<String>?, pushOrder: Boolean) {
        // The discount check is requested before the detail is even validated, so it goes out even
        // when the detail fails below.
        checkApplicableSale(false) /*请求可用优惠*/

        /*请求数据解析*/
        fun <T> parser(t: Type): BaseDataRespose<T> {
            // Deserialises the same body into the given generic type. The TypeToken callers build
            // it from keeps the type argument that erasure would drop.
            return Gson()
                .fromJson(data?.body(), t)
        }

        // A first pass reads only errorCode and message, to decide whether the typed parse is
        // worth doing.
        val baseCheck = Gson()
            .fromJson(data?.body(), BaseRespose::class.java)

        /*返回数据检查*/
        if (baseCheck.errorCode != 0) {
            // On error the user sees a toast. onFailed then gets the detail-load code, which opens
            // the dialog that finishes the screen.
            GzToastTool.instance(context).show(baseCheck.message)
            val err = "msg: ${baseCheck.message}  code: ${baseCheck.errorCode}"
            onFailed(Throwable(err), presenter.ERROR_CODE_DETAIL_LOAD_FAILED)
            return
        }

        if (pushOrder) {
            // The push-order body carries the store, discount, permissions and a nested
            // productInfo, which are mapped into the common beans below.
            val res = parser<PushOrderListBean>(object : TypeToken<BaseDataRespose<PushOrderListBean>>() {}.type)
            // A missing data block is handled like a failed detail load, so the same closing
            // dialog appears.
            if (res.data == null) {
                val err = Throwable("data can not be NULL!")
                onFailed(err, presenter.ERROR_CODE_DETAIL_LOAD_FAILED)
                return
            }
            basicPayInfo.apply {
                /*多店铺：基础信息中设置当前pushOrder返回中的品牌与店铺id*/
                storeId = res.data.storeId ?: ""
                brandId = res.data.brandId ?: ""
                storeName = res.data.storeName
                // Defaults to 0.0 when absent, and setSalesBlockPushOrder hides the push-discount
                // block for any value not above zero.
                pushOrderSalesPrice = res.data.discountPrice ?: 0.0
                isAllowUseLuckinCash = res.data.canusegiftmoney
                isAllowUseCoupons = res.data.canusecoupon
                pushOrderType = res.data.pushOrderType
                receivable = res.data.receivable
            }

            if (orderType == OrderCheckoutProductType.MEMBERSHIP_CARD.type) {
                res.data.let {
                    // Maps the push-order product into a membership bean. productId fills both id
                    // and membershipCardId, and absent fields become empty strings or zeros.
                    val bean = OrderCheckoutOriginalMembership(
                        id = it.productInfo?.productId ?: "",
                        membershipCardId = it.productInfo?.productId ?: "",
                        membershipCardStoreId = it.storeId ?: "",
                        membershipCardClubId = it.brandId ?: "",
                        name = it.productInfo?.name ?: "",
                        validity = it.productInfo?.validity ?: 0,
                        cardType = it.productInfo?.cardType ?: "",
                        price = it.originalPrice,
                        times = (it.productInfo?.times ?: 0).toString(),
                        storeNum = it.storeNum ?: 0,
                        par = it.productInfo?.par ?: 0.0,
                        admission = it.productInfo?.admission ?: 0.0,
                        autoStart = it.productInfo?.autoStart ?: 0,
                        membershipManagerName = it.saleName ?: "",
                        membershipManagerId = it.saleId ?: ""
                    )
                    // firstCard falls back to false when productInfo or its flag is missing.
                    detailMembershipCard(bean, it.productInfo?.firstCard ?: false)
                }

                /*是否可以使用幸运券*/
                if (basicPayInfo.isAllowUseLuckinCash) {
                    // Applies the same card-type rule as onCheckApplicableSale, but without the
                    // balance test. It reads basicPayInfo.membershipCardType, which this class
                    // does not set itself.
                    requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected =
                        basicPayInfo.membershipCardType != "partTime"
                                && basicPayInfo.membershipCardType != "fullTime"
                                && basicPayInfo.membershipCardType != "cash"
                    basicPayInfo.isLuckinCashChecked = requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected
                }

            } else if (orderType == OrderCheckoutProductType.COACH.type
                || orderType == OrderCheckoutProductType.GROUP.type
            ) {
                res.data.let {
                    // courseType defaults to "person". The default SKU is built from priceId,
                    // priceName and originalPrice, with its course type fixed to "person".
                    val bean = OrderCheckoutOriginalCoach(
                        name = it.productInfo?.productName ?: "",
                        coachName = it.productInfo?.coachName ?: "",
                        validity = it.productInfo?.validity ?: 0,
                        image = it.productInfo?.coachcoursePic ?: "",
                        price = it.originalPrice,
                        courseType = it.productInfo?.courseType ?: "person",
                        defaultSku = OrderCheckoutCoachPriceAlias(it.productInfo?.priceId ?: "",
                            price = it.originalPrice,
                            courseType = "person",
                            name = it.productInfo?.priceName ?: ""
                        ),
                        awardquantity = it.awardquantity,
                        coachId = it.productInfo?.coachId ?: "",
                        num = it.num
                    )
                    detailCoach(bean)
                }
            }
        }
        /*普通下单*/
        else {
            // Normal orders take brand and store from GzSpUtil; push orders set them from the
            // reply above.
            basicPayInfo.brandId = GzSpUtil.instance().brandId()
            basicPayInfo.storeId = GzSpUtil.instance().storeId()
            var membershipInfo: BaseDataRespose<OrderCheckoutOriginalMembership>? = null
            var coachInfo: BaseDataRespose<OrderCheckoutOriginalCoach>? = null
            var showerInfo: BaseDataRespose<OrderCheckoutOriginalShower>? = null

            // Only the parser that matches orderType runs; the other two results stay null.
            when {
                orderType == OrderCheckoutProductType.MEMBERSHIP_CARD.type -> {
                    parser<OrderCheckoutOriginalMembership>(object : TypeToken<BaseDataRespose<OrderCheckoutOriginalMembership>>() {}.type).apply {
                        membershipInfo = this
                    }
                }

                orderType == OrderCheckoutProductType.SHOWER.type -> {
                    parser<OrderCheckoutOriginalShower>(object : TypeToken<BaseDataRespose<OrderCheckoutOriginalShower>>() {}.type).apply {
                        showerInfo = this
                    }
                }

                orderType == OrderCheckoutProductType.COACH.type
                        || orderType == OrderCheckoutProductType.GROUP.type -> {
                    parser<OrderCheckoutOriginalCoach>(object : TypeToken<BaseDataRespose<OrderCheckoutOriginalCoach>>() {}.type).apply {
                        coachInfo = this
                    }
                }

                else -> {
                }
            }


            // Each type then gets its own hook. A reply without data reaches the hook as null, so
            // overrides must handle a null bean.
            if (orderType == OrderCheckoutProductType.MEMBERSHIP_CARD.type) {
                var firstCard = false
                try {
                    // firstCard is read from the top level of the raw body. A missing key,
                    // malformed JSON or a null body (turned into "") all leave it false.
                    firstCard = JSONObject(data?.body() ?: "").getBoolean("firstCard")
                } catch (e: Exception) {
                }
                detailMembershipCard(membershipInfo?.data, firstCard)
            } else if (orderType == OrderCheckoutProductType.SHOWER.type) {
                detailShower(showerInfo?.data)
            } else if (orderType == OrderCheckoutProductType.COACH.type
                || orderType == OrderCheckoutProductType.GROUP.type
            ) {
                detailCoach(coachInfo?.data)
            }
        }

        /*推单优惠标记设置*/
        setSalesBlockPushOrder()

        /*页面基本信息加载完成回调*/
        callbackBasicInfoLoaded?.onBasicInfoLoaded()
    }

    /**
     * Attaches this fragment as the presenter's view, then inflates the layout the subclass picks
     * through layoutId().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.attach(this)
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onInvisible() {
    }

    /**
     * Rendering hooks; the defaults do nothing, so a subclass that skips one shows nothing for
     * that product type.
     */
    open fun detailMembershipCard(data: OrderCheckoutOriginalMembership?, firstCard: Boolean) {}

    open fun detailShower(data: OrderCheckoutOriginalShower?) {}

    open fun detailCoach(data: OrderCheckoutOriginalCoach?) {}

    /**
     * The completion callback always fires. Only the detail-load error code opens a dialog; any
     * other code is just logged.
     */
    override fun onFailed(t: Throwable, errorCode: Int) {
        callbackBasicInfoLoaded?.onRequestCompleted()
        if (errorCode == presenter.ERROR_CODE_DETAIL_LOAD_FAILED) {
            /*request failed,need finish this activity*/
            GzNorDialog.attach(context)
                .msg(t.message)
                .btnCancel("", null)
                .btnOk("确定", object : GzDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        dialog.dismiss()
                        // The dialog has only an OK button, which dismisses it and then calls
                        // finish on context, so a failed detail load ends the checkout screen.
                        context.finish()
                    }
                }).play()
        }

        GzLog.e(TAG, "[下单详情] 异常! ${t.message}  code: $errorCode")
    }

    /**
     * 初始化产品购买说明的TextView 设置点击事件
     * @param target TextView
     */
    fun initProductPreViewCheckoutDesc(target: TextView) {
        target.apply {
            // LinkMovementMethod lets the clickable span below receive touches inside the
            // TextView.
            movementMethod = LinkMovementMethod.getInstance()
            val des = SpannableString("购买即代表我已阅读并同意《购买说明》")
            // The span runs from the first 《 to the end of the string, so only 《购买说明》 opens the
            // description screen.
            des.setSpan(
                object : GzClickableSpan(Color.parseColor("#5698F9")) {
                    override fun onClick(widget: View) {
                        startActivity(
                            Intent(this@FmOrderCheckoutProductBase.context, GzDescDetail::class.java)
                                .putExtra("sunpig_desc_type", 0)
                                .putExtra("sunpig_desc_store_id", basicPayInfo.storeId)
                                .putExtra("sunpig_desc_club_id", basicPayInfo.brandId)
                                .putExtra(
                                    "sunpig_desc_agreement_type", when (orderType) {
                                        // Maps orderType to the agreement key the description
                                        // screen receives; an unknown type sends "".
                                        OrderCheckoutProductType.MEMBERSHIP_CARD.type -> "card"
                                        OrderCheckoutProductType.GROUP.type -> "group"
                                        OrderCheckoutProductType.COACH.type -> "personal"
                                        OrderCheckoutProductType.SHOWER.type -> "shower"
                                        else -> ""
                                    }
                                )
                        )
                    }
                }, des.indexOf("《"), des.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = des
            // A click on the TextView toggles its selected state, which becomes
            // isAgreeCheckoutRules. Rapid repeat clicks are dropped by SysUtils.isFastDoubleClick.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (SysUtils.isFastDoubleClick())
                        return
                    v.isSelected = !v.isSelected
                    basicPayInfo.isAgreeCheckoutRules = v.isSelected
                }
            })
        }
    }

    /**
     * 初始化优惠区域
     * @param showPushOrder 推单优惠
     * @param showCoupons 红包优惠
     * @param showLuckinCash 幸运券
     */
    fun initProductSalesLayout(showPushOrder: Boolean = false, showCoupons: Boolean = false, showLuckinCash: Boolean = true) {
        // The defaults show only the luckin cash row. The push and coupon rows appear only if the
        // caller asks for them or later updates show them.
        requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_push)
            .visibility = if (showPushOrder) View.VISIBLE else View.GONE
        requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_coupons)
            .visibility = if (showCoupons) View.VISIBLE else View.GONE
        requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_luckin_cash)
            .visibility = if (showLuckinCash) View.VISIBLE else View.GONE

        /*幸运券*/
        requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The guards run in order. Membership cards with luckin cash not allowed get a
                    // toast; card types barred from it get a toast. A zero balance, or
                    // isLuckinCashClickable false, silently ignores the tap.
                    if (orderType == OrderCheckoutProductType.MEMBERSHIP_CARD.type && !basicPayInfo.isAllowUseLuckinCash) {
                        GzToastTool.instance(context).show("当前幸运红包不可用")
                        return
                    }

                    if (orderType == OrderCheckoutProductType.MEMBERSHIP_CARD.type && basicPayInfo.isDeniedUseLuckinCashViaCardType) {
                        // fullTime and partTime share one label and cash has its own. Any other
                        // type gives the message with an empty prefix.
                        val text = when (basicPayInfo.membershipCardType) {
                            "fullTime", "partTime" -> "次卡"
                            "cash" -> "现金卡"
                            else -> ""
                        }
                        GzToastTool.instance(context).show("${text}暂不可使用幸运红包")
                        return
                    }

                    if (basicPayInfo.luckinCashPrice <= 0.0) {
                        return
                    }
                    if (!isLuckinCashClickable) {
                        return
                    }
                    // Flips the selection, copies it into isLuckinCashChecked, and tells the host
                    // the new state.
                    requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected =
                        !requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected
                    basicPayInfo.isLuckinCashChecked = requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected
                    callbackLuckinCashState?.onLCStateChange(
                        requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected
                    )
                }
            })

        /*红包*/
        requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_coupons)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens coupon selection with the coupon counts, order type, product id and
                    // current selection ("" when none). The result returns under request code
                    // 50210.
                    startActivityForResult(
                        OrderCheckoutSelectCouponActivity.obtain(
                            context,
                            basicPayInfo.couponApplicableCount,
                            basicPayInfo.couponUnApplicableCount,
                            orderType,
                            basicPayInfo.productId,
                            basicPayInfo.couponSelectedId ?: ""
                        ), 50210
                    )
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*优惠卷返回*/
        if (requestCode == 50210 && resultCode == Activity.RESULT_OK) {
            // A null result means the user cleared the choice, so the ids and price are reset.
            val selected: OrderCheckoutCouponBean? = data?.getParcelableExtra("selectedCoupon")

            /*没有选中的优惠时，重置*/
            if (selected != null) {
                // Missing ids become "" here, while the cleared branch uses null. Both read as no
                // coupon in setSalesBlockCoupon.
                basicPayInfo.couponSelectedId = selected.grantId ?: ""
                basicPayInfo.couponSelectedCouponsId = selected.couponsId ?: ""
                basicPayInfo.couponSelectedPrice = selected.productDetail?.toDouble() ?: 0.0
            } else {
                basicPayInfo.couponSelectedId = null
                basicPayInfo.couponSelectedPrice = 0.0
                basicPayInfo.couponSelectedCouponsId = null
            }
            // The label is refreshed before the host is told, so the screen already shows the new
            // deduction when onCouponState runs.
            setSalesBlockCoupon()

            /*优惠状态变动回调*/
            callbackCouponState?.onCouponState()
        }

    }

    /**
     * 设置优惠可用数量提示
     */
    private fun setSalesBlockCoupon() {
        // In push orders that disallow coupons the whole row is hidden and no text is set.
        if (basicPayInfo.isPushOrder && !basicPayInfo.isAllowUseCoupons) {
            requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_coupons)
                .visibility = View.GONE
            return
        }

        // A count of zero or less shows a grey no-coupon label, whatever is selected.
        if (basicPayInfo.couponApplicableCount <= 0) {
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_coupons)
                .text = "无可用红包券"
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_coupons)
                .setTextColor(Color.parseColor("#A5A5A5"))
        } else {
            // With coupons available and none selected, the label shows the count; for example, 3
            // gives "3张可用". Once one is selected, it shows the deduction from couponSelectedPrice.
            val tips = if (TextUtils.isEmpty(basicPayInfo.couponSelectedId)) {
                "${basicPayInfo.couponApplicableCount}张可用"
            } else {
                "- ¥ ${GzCharTool.formatDoubleValWith2Digits(basicPayInfo.couponSelectedPrice, 2)}"
            }
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_coupons).text = tips
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_coupons)
                .setTextColor(Color.parseColor("#FF6042"))
        }
    }

    /**
     * 设置幸运券金额显示
     */
    fun setSalesBlockLuckinCash(showCash: Double = 0.0) {
        /*推单且不允许使用*/
        if (basicPayInfo.isPushOrder && !basicPayInfo.isAllowUseLuckinCash) {
            requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_luckin_cash)
                .visibility = View.GONE
            return
        }

        // A positive showCash is the deduction, shown in red. Otherwise the grey label shows the
        // remaining balance from basicPayInfo.luckinCashPrice.
        val tips = if (showCash > 0.0) {
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash)
                .setTextColor(Color.parseColor("#FF6042"))
            "- ¥ ${GzCharTool.formatDoubleValWith2Digits(showCash, 2)}"
        } else {
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash)
                .setTextColor(Color.parseColor("#A5A5A5"))
            "¥ ${GzCharTool.formatDoubleValWith2Digits(basicPayInfo.luckinCashPrice, 2)}"
        }

        requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).text = tips
    }

    /**
     * 取消幸运券选中状态（选中红包）
     */
    fun setCancelLuckinCashStateWithCouponSelected() {
        // Acts only when luckin cash is currently selected, so no state-change callback fires if
        // it was already off.
        if (requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected) {
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected = false
            basicPayInfo.isLuckinCashChecked = requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected
            callbackLuckinCashState?.onLCStateChange(
                requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_luckin_cash).isSelected
            )
        }
    }

    /**
     * 设置推单优惠数量
     */
    private fun setSalesBlockPushOrder() {
        // The block is shown only for a discount above zero; onBasicInfo writes this value only
        // for push orders.
        if (basicPayInfo.pushOrderSalesPrice > 0) {
            requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_push)
                .visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_push_val)
                .setTextColor(Color.parseColor("#FF6042"))
            requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_push_val)
                .text = String.format(Locale.getDefault(), "- ¥%s", GzCharTool.formatDoubleValWith2Digits(basicPayInfo.pushOrderSalesPrice, 2))

            /*推单类型为2时不显示*/
            if (basicPayInfo.isPushOrder && basicPayInfo.pushOrderType == 2) {
                // Push orders of type 2 hide the block even though the value was filled in above.
                requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_push)
                    .visibility = View.GONE
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.block_checkout_product_sales_container_push)
                .visibility = View.GONE
        }
    }

    /**
     * 设置幸运红包不可用提示（仅非推单的会员卡）
     * @param luckinCashRemoteRes 提示信息
     */
    fun setSalesBlockTipsShow(luckinCashRemoteRes: GzPair<Boolean, String>?) {
        // The tip applies only to membership cards in normal orders; every other case leaves the
        // tip view untouched.
        if (basicPayInfo.isPushOrder) return
        if (orderType != OrderCheckoutProductType.MEMBERSHIP_CARD.type) return

        GzLog.e("FmOrderCheckoutProductBase", "isAllowUseLuckinCash: ${basicPayInfo.isAllowUseLuckinCash} isDeniedUseLuckinCashViaCardType: ${basicPayInfo.isDeniedUseLuckinCashViaCardType} tip: ${luckinCashRemoteRes?.second ?: ""} ")

        // Not allowed shows the store-level message. Allowed but barred by card type shows the
        // second value of the given pair. Anything else clears the text.
        val t = if (!basicPayInfo.isAllowUseLuckinCash) {
            "本门店不可使用幸运红包"
        } else {
            if (basicPayInfo.isDeniedUseLuckinCashViaCardType && luckinCashRemoteRes != null) {
                luckinCashRemoteRes.second ?: ""
            } else ""
        }

        requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_tips).text = t
        // The view is visible when luckin cash is not allowed, or when it is allowed but barred by
        // card type, and hidden otherwise.
        requireView().findViewById<TextView>(R.id.block_checkout_product_sales_tv_tips)
            .visibility = if (!basicPayInfo.isAllowUseLuckinCash || (basicPayInfo.isAllowUseLuckinCash && basicPayInfo.isDeniedUseLuckinCashViaCardType)) View.VISIBLE
        else View.GONE
    }


    /**
     * Each listener slot holds one callback, so a later call replaces the earlier one.
     */
    fun listenBasicInfoLoaded(c: IOrderBasicInfoLoadedCallback) {
        callbackBasicInfoLoaded = c
    }

    fun listenCountChange(c: IOrderProductCountChangeCallback) {
        callbackCountChange = c
    }

    fun listenCouponChange(c: IOrderCouponStateCallback) {
        callbackCouponState = c
    }

    fun listenLuckinCashStateChange(c: IOrderLuckinCashStateChangeCallback) {
        callbackLuckinCashState = c
    }

    /**
     * Checked last in the luckin cash click handler; this class never changes it, so only outside
     * code can block the toggle this way.
     */
    var isLuckinCashClickable = true

    /**
     * Styles the banner above the order: push orders get the pending-payment notice with a closing
     * time, while normal orders get the coupon-release note and no icon.
     */
    fun setUpTitleTip(targetContainer: View) {
        val left = targetContainer.findViewById<TextView>(R.id.layout_tip_push_order_tv_left)
        val right = targetContainer.findViewById<TextView>(R.id.layout_tip_push_order_tv_right)
        if (basicPayInfo.isPushOrder) {
            targetContainer.apply {
                setBackgroundColor(Color.parseColor("#FFF7E7"))
                right.text = "订单今日23点59分59秒关闭"
                left.text = "待付款"
                left.setTextSize(18f)
                left.setTextColor(Color.parseColor("#FF6F27"))
                val drawable = ContextCompat.getDrawable(this@FmOrderCheckoutProductBase.context, R.mipmap.icon_tip_push_order_expired_large)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its intrinsic size first.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                left.setCompoundDrawables(drawable, null, null, null)
            }
        } else {
            targetContainer.apply {
                setBackgroundColor(Color.parseColor("#EBF3FF"))
                right.text = ""
                left.text = "使用优惠券类支付未成功的订单，订单内使用的优惠券3分钟后可继续使用。"
                left.setTextSize(13f)
                left.setTextColor(Color.parseColor("#81B6FF"))
                left.setCompoundDrawables(null, null, null, null)
            }
        }
        // Shows the container if a layout started it hidden or gone.
        if (targetContainer.visibility != View.VISIBLE) {
            targetContainer.visibility = View.VISIBLE
        }
    }
}
