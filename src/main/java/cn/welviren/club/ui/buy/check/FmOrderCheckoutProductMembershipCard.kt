/*
 * Shows the checkout page for a membership card product and fills the shared order state
 * (basicPayInfo) from its arguments, the card detail and the chosen sales staff member. The
 * factory packs the order type, product id and push-order ids into the arguments, and initView
 * reads them back, treating a non-empty voucher id as a push order. The staff list is fetched on
 * the first tap through presenter.membershipCardSalers, arrives in onMCSalers and is shown in a
 * wheel picker; picking a name writes its id into basicPayInfo.membershipManagerId.
 * detailMembershipCard renders the card and, for push orders, replaces the staff list with the
 * card's own manager before initPushOrderLayout locks that choice.
 */
package cn.welviren.club.ui.buy.check

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.welviren.club.R
import cn.welviren.club.bean.GzPair
import cn.welviren.club.bean.checkout.OrderCheckoutMCSalersItem
import cn.welviren.club.bean.checkout.OrderCheckoutOriginalMembership
import cn.welviren.club.ui.product.huiji.MemberShipCardDeatil
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.utils.wheel.GzStrWheel
import cn.welviren.club.utils.wheel.IGzStrWheelSelectListener

import com.lzy.okgo.model.Response

/**
 * des: 下单页面
 * 会籍卡
 */
class FmOrderCheckoutProductMembershipCard : FmOrderCheckoutProductBase(), IOrderCheckoutMCView {

    companion object {
        /**
         * The empty-string defaults make a normal order, because initView only marks a push order
         * when the voucher id is non-empty.
         */
        fun with(
                type: Int,
                productId: String,
                pushOrderVoucherId: String = "",
                pushOrderClubId: String = ""
        ): FmOrderCheckoutProductMembershipCard {
            val fm = FmOrderCheckoutProductMembershipCard()
            val bd = Bundle().also {
                it.putInt("orderType", type)
                it.putString("orderProductId", productId)
                it.putString("pushOrderVoucherId", pushOrderVoucherId)
                it.putString("pushOrderClubId", pushOrderClubId)
            }
            fm.arguments = bd
            return fm
        }
    }

    /**
     * Attached in initView, started before the staff fetch and cancelled in onMCSalers, so it must
     * not be touched before initView runs.
     */
    private lateinit var loadingDialog: GzLoadingDialog

    /**
     * Called from detailMembershipCard only for push orders, after dataSalers has been reset to
     * the pushed manager, so indexing at selectedSalersIndex reads that entry.
     */
    private fun initPushOrderLayout() {
        requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_btn_detail)
                .visibility = if (basicPayInfo.isPushOrder) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_btn_detail)
                .setOnClickListener {
                    // The id is set only by detailMembershipCard, so it is empty before the detail
                    // arrives or when the bean lacks an id; the tap then shows a toast and opens
                    // nothing.
                    if (TextUtils.isEmpty(membershipCardId)) {
                        GzToastTool.instance(context).show("数据异常")
                        return@setOnClickListener
                    }
                    this.startActivity(
                            Intent(context, MemberShipCardDeatil::class.java)
                                    .putExtra("sunpig_membercard_id", membershipCardId)
                                    .putExtra("flag_from_push_order", true)
                                    .putExtra("sunpig_membercard_storeId", membershipCardStoreId)
                                    .putExtra("sunpig_sp_user_brand_id", membershipCardClubId)
                    )
                }

        // For push orders the staff row cannot be tapped, so the manager sent with the order stays
        // selected.
        requireView().findViewById<RelativeLayout>(R.id.layout_order_checkout_product_mc_card_btn_salers)
                .isClickable = !basicPayInfo.isPushOrder

        // Copies the pushed manager's id into the order and shows the name in a dark colour, with
        // the row's compound drawables cleared.
        if (basicPayInfo.isPushOrder) {
            basicPayInfo.membershipManagerId = dataSalers[selectedSalersIndex].id
            requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_coach)
                    .text = dataSalers[selectedSalersIndex].name
            requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_coach)
                    .setTextColor(resColor(R.color.color_2d2d2d))
            requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_coach)
                    .setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * The card, store and club ids are filled by detailMembershipCard and passed as extras to the
     * card detail screen.
     */
    private var membershipCardId = ""
    private var membershipCardStoreId = ""
    private var membershipCardClubId = ""
    /**
     * Index into dataSalers, kept in step with the wheel so that reopening the picker starts on
     * the last choice.
     */
    private var selectedSalersIndex = 0
    /**
     * Staff cache, filled either by onMCSalers or with the single pushed manager, and read by
     * showDialog and initPushOrderLayout.
     */
    private val dataSalers = ArrayList<OrderCheckoutMCSalersItem>()


    override fun layoutId(): Int = R.layout.layout_fm_order_checkout_product_membership_card

    override fun initView() {
        loadingDialog = GzLoadingDialog.attach(context)
        val desPreDescript = requireView()
                .findViewById<TextView>(R.id.layout_order_checkout_product_tv_desc)
        initProductPreViewCheckoutDesc(desPreDescript)

        // The arguments!! calls throw if the fragment was not built with with(), since nothing
        // else sets arguments.
        val pid = arguments!!.getString("orderProductId", "")
        val pvid = arguments!!.getString("pushOrderVoucherId", "")
        orderType =
                arguments!!.getInt("orderType", OrderCheckoutProductType.MEMBERSHIP_CARD.type)


        basicPayInfo.productId = pid
        // Push mode rests only on the voucher id, so an empty id with a non-empty club id still
        // counts as a normal order.
        basicPayInfo.isPushOrder = !TextUtils.isEmpty(pvid)
        basicPayInfo.pushOrderVoucherId = pvid
        basicPayInfo.pushOrderClubId = arguments!!.getString("pushOrderClubId", "")

        initProductSalesLayout(basicPayInfo.isPushOrder, true)

        requireView().findViewById<RelativeLayout>(R.id.layout_order_checkout_product_mc_card_btn_salers)
                .setOnClickListener {
                    // The first tap starts the fetch and shows the loading dialog; later taps
                    // reuse the cached list without a request.
                    if (dataSalers.isNotEmpty()) showDialog()
                    else {
                        loadingDialog.start()
                        presenter.membershipCardSalers()
                    }
                }


    }

    override fun onCheckApplicableSale(response: Response<String>?) {
        super.onCheckApplicableSale(response)
        // After the base handling, the coupon tip is chosen from the card type stored by
        // detailMembershipCard.
        setSalesBlockTipsShow(isAllowUseCoupon(basicPayInfo.membershipCardType))
    }

    override fun onMCSalers(data: ArrayList<OrderCheckoutMCSalersItem>?) {
        loadingDialog.cancel()
        // On null data the loading dialog is still closed and the previous cache is kept, but no
        // picker appears.
        if (data == null) return

        // The list is replaced, not appended to, so repeated fetches never duplicate names.
        if (dataSalers.isNotEmpty()) dataSalers.clear()
        data.forEach {
            dataSalers.add(it)
        }
        showDialog()
    }

    /**
     * Returns true with a tip for times cards ("fullTime", "partTime") and for cash cards; for any
     * other type, including empty, it returns false with an empty message.
     */
    private fun isAllowUseCoupon(cty: String): GzPair<Boolean, String> {
        val pair = GzPair<Boolean, String>()
        when (cty) {
            "fullTime", "partTime" -> {
                pair.first = true
                pair.second = "次卡暂不可使用幸运红包"
            }
            "cash" -> {
                pair.first = true
                pair.second = "现金卡暂不可使用幸运红包"
            }
            else -> {
                pair.first = false
                pair.second = ""
            }
        }
        return pair
    }

    /**
     * An empty or null type is never a cash card.
     */
    private fun isCashCard(type: String?): Boolean {
        if (TextUtils.isEmpty(type)) return false
        return type == "cash"
    }

    private fun isTimesCard(type: String?): Boolean {
        if (TextUtils.isEmpty(type)) return false
        return type == "partTime" || type == "fullTime"
    }


    /**
     * Names are added in dataSalers order, so the wheel index maps straight back to dataSalers;
     * the wheel does not loop and opens at the current selection.
     */
    private fun showDialog() {
        val coaches = arrayListOf<String>().also {
            dataSalers.forEach { des ->
                it.add(des.name)
            }
        }
        GzStrWheel.builder().data(coaches).dnotLoop().current(selectedSalersIndex)
                .listen(object : IGzStrWheelSelectListener {
                    // The index is used to read dataSalers directly, so the id and the shown name
                    // always come from the same entry.
                    override fun onSelectedWheelItem(index: Int, data: String?) {
                        selectedSalersIndex = index
                        basicPayInfo.membershipManagerId = dataSalers[selectedSalersIndex].id
                        requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_coach)
                                .text = dataSalers[selectedSalersIndex].name
                    }
                })
                .showMe(childFragmentManager)
    }

    /**
     * With a null bean every field falls back to a default: price 0.0, an empty name and card
     * type, validity 0, and quantity is always 1.
     */
    override fun detailMembershipCard(bean: OrderCheckoutOriginalMembership?, autoStart: Boolean) {
        val coachId = bean?.membershipManagerId ?: ""
        membershipCardClubId = bean?.membershipCardClubId ?: ""
        membershipCardStoreId = bean?.membershipCardStoreId ?: ""
        membershipCardId = bean?.membershipCardId ?: ""
        basicPayInfo.singlePrice = bean?.price ?: 0.0
        basicPayInfo.quantity = 1
        basicPayInfo.productName = bean?.name ?: ""
        basicPayInfo.validity = bean?.validity ?: 0
        // Type 0 only when the caller passes autoStart true and the bean's autoStart is 0; in
        // every other case, including a null bean, it is 2.
        basicPayInfo.membershipType = if (autoStart && bean?.autoStart == 0) 0 else 2
        basicPayInfo.membershipCardType = bean?.cardType ?: ""

        // Formatted to two decimals; its length marks where the large price text ends in the spans
        // below.
        val sRealPrice = GzCharTool.formatNum4SportRecord(basicPayInfo.singlePrice, 2)
        // More than one store gives the multi-store style; a null, 0 or 1 store count gives the
        // regular style.
        val isTongdian = (bean?.storeNum ?: 0) > 1

        //type
        val stype = if (isTongdian) "通店卡" else "常规卡"
        requireView()
                .findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_type)
                .text = stype
        requireView()
                .findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_type)
                .setTextColor(Color.parseColor(if (isTongdian) "#A78241" else "#DD9878"))
        requireView()
                .findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_type)
                .setCompoundDrawables(
                        resources.getDrawable((if (isTongdian) R.mipmap.icon_tongdian_marks else R.mipmap.icon_tongdian_mark)).apply {
                            // setCompoundDrawables draws nothing sized unless bounds are set, so
                            // the drawable is given its minimum size first.
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null, null, null
                )
        requireView()
                .findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_type)
                .setBackgroundResource(
                        if (isTongdian) R.drawable.shape_corner14_solid_fff0c5
                        else R.drawable.shape_corner14_solid_ffffdab6
                )

        //bg
        requireView()
                .findViewById<LinearLayout>(R.id.layout_order_checkout_product_mc_card_bg)
                .setBackgroundResource(
                        if (isTongdian) R.mipmap.bg_member_ship_card_deatil_tongdian
                        else R.mipmap.bg_member_ship_card_deatil
                )

        //price && name
        val spb = SpannableStringBuilder().also {
            //name
            it.append(if (TextUtils.isEmpty(bean?.name)) "会籍卡" else bean?.name).append("\n")

            //price
            if (isCashCard(bean?.cardType)) {
                // A cash card shows its face value and admission fee on two lines instead of the
                // price, all at 13sp.
                val sPar = "现金卡面值: ${GzCharTool.formatNum4SportRecord(bean?.par ?: 0.0, 2)}"
                val sAdmission = "\n入场费: ${GzCharTool.formatNum4SportRecord(bean?.admission ?: 0.0, 2)}"
                val sb = SpannableString(sPar + sAdmission).also { ss ->
                    ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13f)), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                it.append(sb)

            } else {
                // If sRealPrice is "199.00" and times is 10, the text is "199.00元/10次": characters
                // 0 to 6 get 36sp, and the unit part gets 13sp and the accent colour.
                val sbFir = "$sRealPrice" + '元' +
                        if (isTimesCard(bean?.cardType)) "/${bean?.times}次" else ""
                val sb = SpannableString(sbFir).also { ss ->
                    ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 36f)), 0, sRealPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13f)), sRealPrice.length, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(Color.parseColor((if (isTongdian) "#88522A" else "#7C401F"))), sRealPrice.length, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                it.append(sb)
            }
        }
        requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_info)
                .text = spb


        //more
        if (isCashCard(bean?.cardType)) {
            requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_more)
                    .setTextColor(Color.parseColor(if (isTongdian) "#88522A" else "#7C401F"))
            requireView().findViewById<TextView>(R.id.layout_order_checkout_product_mc_card_tv_more)
                    .text = SpannableString("¥$sRealPrice").also { ss ->
                ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 12f)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 24f)), 1, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        //会籍老师，直接推送过来的订单
        if (basicPayInfo.isPushOrder) {
            // The staff list is reduced to the manager from the bean, paired with coachId read at
            // the top, so initPushOrderLayout finds it at dataSalers[selectedSalersIndex].
            if (dataSalers.isNotEmpty()) dataSalers.clear()
            dataSalers.add(OrderCheckoutMCSalersItem(
                    bean?.membershipManagerName ?: "",
                    coachId
            ))
            initPushOrderLayout()
        }

        // The title tip is set up for every order, push or not, after all card fields are filled.
        setUpTitleTip(requireView().findViewById<FrameLayout>(R.id.layout_tip_push_order_expired))
    }
}
