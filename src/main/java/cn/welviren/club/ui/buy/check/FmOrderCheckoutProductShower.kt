/*
 * Shows the checkout panel for a shower product. `with` puts the order type and product id into
 * the fragment arguments, and `initView` reads them back into `orderType` and `basicPayInfo`.
 * `initView` also sets up a quantity stepper that writes each new count into
 * `basicPayInfo.quantity` and passes it to `callbackCountChange`. `detailShower` writes the
 * product name, visit count and unit price to the views and copies the name and price into
 * `basicPayInfo`.
 */
package cn.welviren.club.ui.buy.check

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.welviren.club.R
import cn.welviren.club.bean.checkout.OrderCheckoutOriginalShower
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.PayCountManager
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzTextView

/**
 * Description: 淋浴购买
 */
class FmOrderCheckoutProductShower : FmOrderCheckoutProductBase() {

    /**
     * Assigned in `initView`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var countManager: PayCountManager

    /**
     * Upper limit for the stepper; reaching it disables the second button.
     */
    private val MAX_COUNT = 999

    override fun layoutId(): Int = R.layout.layout_fm_order_checkout_product_shower

    //显示基础信息
    override fun detailShower(shower: OrderCheckoutOriginalShower?) {
        basicPayInfo.productName = shower?.name ?: ""
        requireView().findViewById<GzTextView>(R.id.layout_order_checkout_product_sr_tv_info).apply {
            // The template always contains a newline, so `indexOf("\n")` is never -1. For the name
            // "A" the spans start at index 1, which leaves only the second line grey and 13sp.
            val string = SpannableString("${shower?.name ?: ""}\n淋浴/有效次数:${shower?.quantity ?: 0}次")
            string.setSpan(ForegroundColorSpan(Color.parseColor("#909090")), string.indexOf("\n"), string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13f)), string.indexOf("\n"), string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = string
        }

        requireView().findViewById<TextView>(R.id.layout_order_checkout_product_sr_single_price).apply {
            // A null shower or null price shows as the formatted value of 0.0.
            text = SpannableString("¥ ${GzCharTool.formatNum4SportRecord(shower?.price ?: 0.0, 2)}")
        }
        // A null shower leaves the unit price at 0.0, so any total built from it is also 0.
        basicPayInfo.singlePrice = shower?.price ?: 0.0

        //过期的推单显示提示
        setUpTitleTip(requireView().findViewById<FrameLayout>(R.id.layout_tip_push_order_expired))
    }

    override fun initView() {
        countManager = PayCountManager.init(context, requireView().findViewById<LinearLayout>(R.id.layout_order_pay_count))
        countManager.maxCount(MAX_COUNT)
        // Matches the listener's rule for a count of 1: at the minimum the first button is off and
        // the second is on.
        countManager.setButtonsState(true, false)
        countManager.addCountChangeListener(object : PayCountManager.ICountChangeListener {
            override fun onCountChange(integer: Int) {
                // Example: a count of 999 gives (false, true), and a count of 1 gives (true,
                // false).
                countManager.setButtonsState(integer <= 1, integer >= MAX_COUNT)
                basicPayInfo.quantity = integer
                callbackCountChange?.onPdCountChange(integer)
            }
        })

        val tvDesc = requireView().findViewById<TextView>(R.id.layout_order_checkout_product_tv_desc)
        initProductPreViewCheckoutDesc(tvDesc)

        // `arguments!!` throws if the fragment was not built through `with`; a missing id becomes
        // "".
        val productId = arguments!!.getString("orderProductId", "")
        // Falls back to the shower type when the argument is absent.
        orderType = arguments!!.getInt("orderType", OrderCheckoutProductType.SHOWER.type)
        basicPayInfo.productId = productId

        GzImgLoader.instance().displayImgByCorner(R.mipmap.icon_shower_order_checkout,
                requireView().findViewById<ImageView>(R.id.layout_order_checkout_product_sr_cover), 5)

        //商品销售信息
        initProductSalesLayout(showCoupons = true)
    }

    companion object {
        /**
         * Use this factory so that `initView` finds both argument keys.
         */
        fun with(orderType: Int, productId: String): FmOrderCheckoutProductShower = FmOrderCheckoutProductShower().also {
            val bundle = Bundle()
            bundle.putInt("orderType", orderType)
            bundle.putString("orderProductId", productId)
            it.arguments = bundle
        }
    }
}
