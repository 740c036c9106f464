/*
 * Shows the detail screen for one order and lets the user delete it, share it or open its club.
 * The order comes in the launching intent either as an FmOrderListBean or as a type plus voucher
 * id. init asks OrderDetailPresenter for the details, and the presenter answers through
 * onBasicData, onDeleted or onLoadFailed. orderListBean is the shared state that every renderer
 * and click handler reads. It comes from the intent or is built from the first response, and the
 * header and listeners are set up once, whichever source arrives first. The broadcast receiver is
 * registered in init and unregistered in destroy, and it reloads the details when the order list
 * changes.
 */
package cn.welviren.club.ui.my.order.detail

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.FmOrderListBean
import cn.welviren.club.bean.OrderDetailKtSubBean
import cn.welviren.club.bean.band.SimpleThreePBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity
import cn.welviren.club.ui.web.ShareWebActivity
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzImgVerticalCenterSpan
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzDashLine
import cn.welviren.club.widget.GzNorDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import java.util.Locale
import io.reactivex.disposables.Disposable

/**
 * 订单详情
 */
class OrderDetailKtActivity : BaseActivityKotWrapper(), IOrderDetailView {

    /**
     * Parsed data from the latest successful detail response; when the intent held no list bean,
     * its obtain() supplies orderListBean.
     */
    private var orderDetailBean: OrderDetailKtSubBean? = null

    /**
     * Created in init, so before init every ?. call on these dialogs does nothing.
     */
    private var norDialog: GzNorDialog? = null
    private var loadingDialog: GzLoadingDialog? = null
    /**
     * Header data that drives the cover, title, prices, share button and the type-specific detail
     * rows; it is read at click time by every button listener.
     */
    private var orderListBean: FmOrderListBean? = null
    /**
     * Disposed in destroy when it has been set.
     */
    private var disposable: Disposable? = null
    /**
     * Attached in init before the first request; its results return through the IOrderDetailView
     * callbacks below.
     */
    internal val presenter = OrderDetailPresenter()

    /**
     * Reloads the details when the order-list action arrives, but only once orderListBean is
     * known; a null type falls back to 0 and a null voucher id falls back to "".
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: ""
            if (action == "sunpig.action_order_list" && null != orderListBean) {
                presenter.orderDetailData(orderListBean?.type ?: 0, orderListBean?.voucherId ?: "")
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent. init prefers the "sunpig_order" bean, and reads "order_type"
         * and "order_voucher_id" only when that bean is absent.
         */
        fun obtain(
            context: Context,
            bean: FmOrderListBean? = null,
            type: Int = 0, orderVoucherId: String = ""
        ) = Intent(context, OrderDetailKtActivity::class.java)
            .putExtra("sunpig_order", bean)
            .putExtra("order_type", type)
            .putExtra("order_voucher_id", orderVoucherId)
    }

    //构造data:
    private fun createListForDetail(bean: OrderDetailKtSubBean)
        : MutableList<SimpleThreePBean<String, String, Boolean>> {
        // Each row holds a as the label, b as the value, and c as the flag for whether the adapter
        // shows a dashed divider under the row.
        val list = ArrayList<SimpleThreePBean<String, String, Boolean>>()
        // Type-specific rows come first, and any type other than 1, 3 or 6 adds none. For example,
        // type 6 gives the coach row (with a divider), then order number, pay time and payment
        // method.
        when (orderListBean?.type) {
            1 -> {
                // Subject 2 shows only the team-size cap, with no card-type rows.
                if (bean.subject == 2) {
                    list.add(SimpleThreePBean("使用人数上限", "${bean.teamSize}人", false))
                } else {
                    // partTime and fullTime show the total use count, cash shows face value and
                    // admission fee, and any other cardType adds no row here.
                    when (bean.cardType) {
                        "partTime",
                        "fullTime" -> {
                            list.add(SimpleThreePBean("总使用次数", "${bean.times}次", false))
                        }
                        "cash" -> {
                            // par and admission are strings; a null value becomes "0.0" before it
                            // is parsed to a double for formatting.
                            list.add(SimpleThreePBean("现金卡总面值", "${GzCharTool.formatDoubleValWith2Digits((bean.par ?: "0.0").toDouble(), 2)}元", false))
                            list.add(SimpleThreePBean("入场费", "${GzCharTool.formatDoubleValWith2Digits((bean.admission ?: "0.0").toDouble(), 2)}元", false))
                        }
                    }
                }
                // If either validity bound is null or empty, the row shows a not-yet-activated
                // text instead of a date range.
                if (bean.memberShipTypeStartTime == null || bean.memberShipTypeEndTime == null ||
                        bean.memberShipTypeStartTime.equals("") || bean.memberShipTypeEndTime.equals("")) {
                    list.add(SimpleThreePBean("有效期", "暂未开卡", false))
                } else {
                    list.add(SimpleThreePBean("有效期", "${bean.memberShipTypeStartTime}至${bean.memberShipTypeEndTime}", false))
                }
                // An empty weekDay means all day. Kotlin's nullable equals returns false for null,
                // so a null weekDay takes the weekday-and-hours branch.
                val weekDay = if (bean.weekDay.equals("")) "全天" else
                    "${GzCharTool.char2WeekOfClubDetail(bean.weekDay)}  ${bean.startTime}~${bean.endTime}"
                list.add(SimpleThreePBean("可使用时间", weekDay, false))
                // This row ends the type-1 block with the divider flag set, so a dashed line
                // separates it from the common rows.
                if (bean.cardCategory.equals("overlordcard")) {
                    list.add(SimpleThreePBean("赠送好友", bean.giveMobile, true))
                } else {
                    list.add(SimpleThreePBean("请假天数", "${bean.leaveDays}天", true))
                }
            }
            3 -> {
                list.add(SimpleThreePBean("有效期", "${bean.startTime}至${bean.endTime}", true))
            }
            6 -> {
                list.add(SimpleThreePBean("上课教练", bean.coachName, true))
            }
        }
        // Order number, time and payment method are added for every type.
        list.add(SimpleThreePBean("订单编号", bean.voucherNo, false))
        // Overlord cards show a gift time and a fixed "other" payment method, because they are
        // gifted and not paid.
        if (bean.cardCategory.equals("overlordcard")) {
            list.add(SimpleThreePBean("赠送时间", bean.giveDate, false))
            list.add(SimpleThreePBean("支付方式", "其他", false))
        } else {
            list.add(SimpleThreePBean("支付时间", bean.regdate, false))
            list.add(SimpleThreePBean("支付方式", bean.paymentName, false))
        }
        return list
    }

    /**
     * Called exactly once, after orderListBean first becomes known, either in init or in the first
     * onBasicData.
     */
    private fun initBtnsClickListener() {

        //去支付
        findViewById<TextView>(R.id.aodk_btn_pay_now).run {
            setOnClickListener {

            }
        }

        //删除订单
        findViewById<TextView>(R.id.aodk_btn_del_order).run {
            // The delete flow is: confirm, dismiss the dialog, show loading, then deleteOrder.
            // onDeleted or onLoadFailed later cancels the loading dialog.
            setOnClickListener {
                norDialog?.let {
                    it.msg("确定删除订单?")
                        ?.btnCancel("取消", null)
                        ?.btnOk("确定", object : GzDialogClickListener {
                            override fun onClick(dialog: Dialog, view: View) {
                                dialog.dismiss()
                                loadingDialog?.start()
                                presenter.deleteOrder(orderListBean?.voucherId, orderListBean?.type ?: 0)
                            }
                        })
                        ?.play()
                }
            }
        }

        //跳俱乐部
        findViewById<TextView>(R.id.item_base_my_order_list_tv_club).run {
            //点击俱乐部名字，跳转到俱乐部详情
            setOnClickListener {
                // Opens the club by passing storeId; a null storeId is still put as the extra.
                startActivity(Intent(this@OrderDetailKtActivity, ClubDetailActivity::class.java)
                    .putExtra("sunpig_club_id", orderListBean?.storeId)
                )
            }
        }

        //分享
        findViewById<ImageView>(R.id.aodk_btn_order_share).setOnClickListener {
            // Uses request code 4011, which onActivityResult matches to hide the share button
            // after a successful share.
            val intent = Intent(this, ShareWebActivity::class.java)
                .putExtra("adsTitle", "分享赚红包")
                .putExtra("shareOrderType", presenter.convertOrderType(orderListBean?.type ?: 0))
            // A null firstOrder defaults to 2, so it gets the general order URL; only 3 (first
            // purchase gift) gets the gift URL.
            val adsUrl = when (orderListBean?.firstOrder ?: 2) {
                3 -> {  //首购礼
                    GzConfig.shareWebOfFirstGift(orderListBean?.voucherId)
                }
                else -> {   //其余所有订单
                    GzConfig.shareWebOfOrder(1, orderListBean?.voucherId)
                }
            }
            startActivityForResult(intent.putExtra("adsUrl", adsUrl)
                , 4011)
        }

    }

    /**
     * Draws the order header from orderListBean alone, so it can run before any detail response
     * arrives.
     */
    private fun initOrderTypeLayout() {

        // Forces the cover frame to 68×45 dp on top of whatever the layout declares.
        val orderIvParams = findViewById<FrameLayout>(R.id.item_base_my_order_list_iv_cover_root)
            .layoutParams
        orderIvParams.height = ViewUtils.dp2px(resources, 45f)
        orderIvParams.width = ViewUtils.dp2px(resources, 68f)
        findViewById<FrameLayout>(R.id.item_base_my_order_list_iv_cover_root)
            .layoutParams = orderIvParams

        //封面图
        when (orderListBean?.type) {
            // For membership cards, a storeNum above 1 picks the multi-store cover. Types 3, 5 and
            // 4 use fixed images, and every other type loads picurl with a placeholder.
            1 -> {
                val imgResId =
                    if ((orderListBean?.storeNum ?: 0) > 1) R.mipmap.bg_club_detail_adapter_tongdian
                    else R.mipmap.bg_club_detail_adapter
                GzImgLoader.instance().displayImgByCorner(
                    imgResId,
                    findViewById<ImageView>(R.id.item_base_my_order_list_iv_cover), 4)
            }
            3 -> {
                GzImgLoader.instance().displayImgByCorner(R.mipmap.icon_bg_club_detail_locker,
                    findViewById<ImageView>(R.id.item_base_my_order_list_iv_cover), 4)
            }
            5 -> {
                GzImgLoader.instance().displayImgByCorner(R.mipmap.icon_bg_club_detail_tkcard,
                    findViewById<ImageView>(R.id.item_base_my_order_list_iv_cover), 4)
            }
            4 -> {
                GzImgLoader.instance().displayImgByCorner(R.mipmap.icon_shower_order_checkout,
                    findViewById<ImageView>(R.id.item_base_my_order_list_iv_cover), 4)
            }
            else -> {
                GzImgLoader.instance().displayImgByCorner(
                    this@OrderDetailKtActivity,
                    orderListBean?.picurl,
                    findViewById<ImageView>(R.id.item_base_my_order_list_iv_cover), 4,
                    R.mipmap.icon_place_holder_rect)
            }
        }

        //支付状态
        findViewById<TextView>(R.id.aodk_btn_pay_now).visibility = View.GONE
        // The pay button is always hidden. The status text is "verified" for overlord cards and
        // "paid" otherwise, and a null cardCategory falls to "paid".
        if (orderListBean?.cardCategory.equals("overlordcard")) {
            findViewById<TextView>(R.id.aodk_tv_pay_state).text = "已核销"
        } else {
            findViewById<TextView>(R.id.aodk_tv_pay_state).text = "已付款"
        }

        //行距
        findViewById<TextView>(R.id.item_base_my_order_list_tv_name)
            .setLineSpacing(ViewUtils.dp2px(resources, 8f).toFloat(), 1f)
        // The name view gets 8 dp spacing here, but the 2 dp setLineSpacing further down replaces
        // it.
        findViewById<TextView>(R.id.item_base_my_order_list_iv_single_price)
            .setLineSpacing(ViewUtils.dp2px(resources, 8f).toFloat(), 1f)

        //俱乐部名称
        val brandClubName = GzSpUtil.instance().orderBrandNamed() + "." + (orderListBean?.storeName)
        // The label joins the brand name from GzSpUtil and storeName with a dot.
        findViewById<TextView>(R.id.item_base_my_order_list_tv_club).text = brandClubName

        //金额 & 数量
        val priceNum = "¥${GzCharTool.formatDoubleValWith2Digits((orderListBean?.unitPrice ?: 0.0), 2)}\nx${orderListBean?.num}"
        // The spans run from the newline to the end, so only the "\nx<num>" quantity line becomes
        // 13 sp grey and the price keeps the view's own style.
        SpannableString(priceNum).run {
            val absoluteSizeSpan = AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13f))
            setSpan(absoluteSizeSpan, this.indexOf("\n", 0), this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val foreColor = ForegroundColorSpan(resColor(R.color.color_grey_502))
            setSpan(foreColor, this.indexOf("\n", 0), this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.item_base_my_order_list_iv_single_price).text = this
        }

        //总金额: 优惠金额, 支付金额
        setSaleSubPrice(
            orderListBean?.discountPrice ?: 0.0,
            orderListBean?.received ?: 0.0)

        //分享按钮
        findViewById<ImageView>(R.id.aodk_btn_order_share).visibility =
            if (orderListBean?.isShare == 0
                && (orderListBean?.firstOrder == 2 || orderListBean?.firstOrder == 3)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Types 6, 2 and 7 put a non-empty skuName on its own line above the type label in the
        // subtitle.
        val tvNameType = when (orderListBean?.type) {
            6,
            2,
            7 -> {
                if (!TextUtils.isEmpty(orderListBean?.skuName)) {
                    "${orderListBean?.skuName ?: ""}\n"
                } else {
                    ""
                }
            }
            else -> {
                ""
            }
        }
        findViewById<TextView>(R.id.item_base_my_order_list_tv_name)
            .setLineSpacing(ViewUtils.dp2px(this, 2f).toFloat(), 1f)

        // Push orders get an inline label image after the product name.
        val isPush = orderListBean?.orderType == "push"
        val oPushOrderType = orderListBean?.pushOrderType

        SpannableStringBuilder().let {
            // The trailing five spaces make room for the push label. With productName "Yoga",
            // title length is 9 and the image span covers indices 5 to 9, leaving one space before
            // it.
            val title = "${orderListBean?.productName ?: ""}     "
            val sSpan = SpannableString(title)
            // TypefaceSpan(Typeface) exists only from API 28, so older devices keep the default
            // weight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val typeface =
                    ViewUtils.createTypefaceViaFontWeight(null, 500, false)
                sSpan.setSpan(
                    TypefaceSpan(typeface),
                    0,
                    sSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (isPush) {
                sSpan.setSpan(
                    GzImgVerticalCenterSpan(
                        this@OrderDetailKtActivity,
                        R.mipmap.icon_push_order_label_flag
                    ), (orderListBean?.productName ?: "").length + 1, sSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            it.append(sSpan)

            // Picks the grey subtitle text by order type; types 6 and 7 append the coach or
            // Chinese name after a slash.
            val atStr = when (orderListBean?.type) {
                3 -> "出租柜"
                1 -> "会籍卡"
                6 -> "团操课 / ${orderListBean?.coachName}"
                8 -> orderListBean?.spec
                4 -> "淋浴"
                2 -> "私教"
                5 -> "团课卡"
                7 -> "私教课 / ${orderListBean?.chnName}"
                else -> "其他"
            }
            // The leading newline puts the subtitle on its own line under the title, with the
            // optional sku line first.
            val sub = SpannableString("\n$tvNameType$atStr")
            val subSize = AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13f))
            sub.setSpan(subSize, 0, sub.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val fColor = ForegroundColorSpan(resources.getColor(R.color.color_grey_502))
            sub.setSpan(fColor, 0, sub.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The whole subtitle, including any sku line, is set to 13 sp grey.
            it.append(sub)

            findViewById<TextView>(R.id.item_base_my_order_list_tv_name).text = it
        }

    }

    /**
     * Each call installs a fresh adapter: init passes null to show an empty list, and onBasicData
     * passes the built rows.
     */
    private fun offerRecyclerListData(data: MutableList<SimpleThreePBean<String, String, Boolean>>?) {
        findViewById<RecyclerView>(R.id.aodk_recycle_detail_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.aodk_recycle_detail_list).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.aodk_recycle_detail_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.aodk_recycle_detail_list).adapter = object
            : UnicoRecyAdapter<SimpleThreePBean<String, String, Boolean>>(
            this, data, R.layout.item_aodk_bottom_order_detail_list) {
            override fun convert(holder: UnicoViewsHolder?, bean: SimpleThreePBean<String, String, Boolean>?, i: Int) {
                // The cast assumes the item layout's params are MarginLayoutParams; every row gets
                // a 15 dp top margin.
                val mlp = holder?.itemView?.layoutParams as ViewGroup.MarginLayoutParams
                mlp.topMargin = ViewUtils.dp2px(resources, 15f)
                holder.itemView.layoutParams = mlp

                val title = holder.getView(R.id.item_aodk_btm_order_detail_tv_title) as TextView
                val price = holder.getView(R.id.item_aodk_btm_order_detail_tv_val) as TextView
                val dashLine = holder.getView(R.id.item_aodk_btm_order_detail_dash_line) as GzDashLine

                title.text = bean?.a ?: ""
                price.text = bean?.b ?: ""
                // The divider is styled each time it is shown, and hidden when the flag is false
                // or null.
                if (bean?.c == true) {
                    with(dashLine) {
                        setDashColor(Color.parseColor("#ECECF3"))
                        setLineHeight(ViewUtils.dp2px(resources, 1f).toFloat())
                        setGap(ViewUtils.dp2px(resources, 3f).toFloat(), ViewUtils.dp2px(resources, 3f).toFloat())
                        invalidate()
                        visibility = View.VISIBLE
                    }
                } else {
                    with(dashLine) {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Writes the bottom total line: a discount part only when sale is above 0, then the amount
     * paid.
     */
    private fun setSaleSubPrice(
        sale: Double = 0.0, paidPrice: Double = 0.0
    ) {
        GzLog.e("OrderDetailKtActivity", "sale: ${sale}" +
                "  paidPrice: ${paidPrice}" +
                "   format: ${GzCharTool.formatDoubleValWith2Digits(paidPrice, 2)}")
        // Both forms put three spaces before the paid part; the span indices below depend on that
        // separator.
        val str: String = if (sale > 0) {
            "已优惠金额:${GzCharTool.formatDoubleValWith2Digits(sale, 2)}   实付金额:¥${GzCharTool.formatDoubleValWith2Digits(paidPrice, 2)}"
        } else {
            "   实付金额:¥${GzCharTool.formatDoubleValWith2Digits(paidPrice, 2)}"
        }

        SpannableString(str).let {

            //分割
            if (sale > 0) {
                // The range from 0 to the first three-space run covers only the discount part,
                // which becomes 13 sp orange.
                it.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13f))
                    , 0, str.indexOf("   ")
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                it.setSpan(ForegroundColorSpan(Color.parseColor("#FF6042"))
                    , 0, str.indexOf("   ")
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // lastIndexOf("  ") lands inside the three-space separator, one index after its start.
            // For example, in the no-discount form the spaces sit at 0 to 2 and the dark span
            // starts at 1, so it covers the whole paid part.
            it.setSpan(ForegroundColorSpan(resColor(R.color.color_2d2d2d))
                , str.lastIndexOf("  ")
                , str.length
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            findViewById<TextView>(R.id.aodk_tv_price_need_pay).text = it
        }
    }

    override fun layoutResId() = R.layout.activity_order_detail_kt

    /**
     * The order of setup matters: the presenter is attached and the dialogs exist before any
     * request or click, the buttons stay disabled until data arrives, and the receiver is
     * registered before the early-return check, so destroy can always unregister it.
     */
    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        ActsUtils.instance().attachAct2List(this)

        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<TextView>(R.id.layout_title_tv_title).text = resString(R.string.self_order_detail_title)
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<FrameLayout>(R.id.layout_title_root).elevation = 0f
        }

        presenter.attach(this)
        norDialog = GzNorDialog.attach(this)
        loadingDialog = GzLoadingDialog.attach(this)

        // Enabled again only by a successful onBasicData.
        findViewById<TextView>(R.id.aodk_btn_del_order).isEnabled = false
        findViewById<TextView>(R.id.aodk_btn_pay_now).isEnabled = false
        registerReceiver(receiver, IntentFilter("sunpig.action_order_list"))

        offerRecyclerListData(null)

        var orderType = 0
        var orderVoucherId: String? = null

        // With a list bean, the header and buttons are built right away; without one, only type
        // and voucher id are known, and onBasicData builds the header.
        orderListBean = intent.getParcelableExtra("sunpig_order")
        orderListBean?.let { bean ->    //订单列表
            orderType = bean.type
            orderVoucherId = bean.voucherId
            //初始化订单头布局和点击事件
            initOrderTypeLayout()
            initBtnsClickListener()
        } ?: let {  //其他流程传来的订单:
            orderType = intent.getIntExtra("order_type", 0)
            orderVoucherId = intent.getStringExtra("order_voucher_id")
        }

        // Without a voucher id, no request is sent; the dialog's only button finishes the screen.
        if (orderVoucherId.isNullOrEmpty()) {
            norDialog?.msg("订单异常")
                ?.btnCancel("", null)
                ?.btnOk("退出重试", object : GzDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        dialog.dismiss()
                        finish()
                    }
                })
                ?.play()
            return
        }

        // Every presenter callback shown here cancels this loading dialog.
        loadingDialog?.start()
        presenter.orderDetailData(orderType, orderVoucherId ?: "")
    }

    /**
     * Undoes init's registrations: the disposable, the ActsUtils activity list and the broadcast
     * receiver.
     */
    override fun destroy() {
        super.destroy()
        disposable?.dispose()
        ActsUtils.instance().removeAct4List(this)
        unregisterReceiver(receiver)
    }

    /**
     * On request code 4011, result 200 means the share succeeded, so the button is hidden and 200
     * is passed back to the caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4011 && resultCode == 200) {
            findViewById<ImageView>(R.id.aodk_btn_order_share).visibility = View.GONE
            setResult(200)
        }
    }

    /**
     * Loading is cancelled before the destroyed check, so the dialog never stays up.
     */
    override fun onBasicData(response: Response<String>?) {
        loadingDialog?.cancel()
        if (isDestory()) {
            return
        }

        // The TypeToken keeps the generic OrderDetailKtSubBean type for Gson. A non-zero status
        // shows the server message and leaves the buttons disabled.
        val respose = Gson().fromJson<BaseDataRespose<OrderDetailKtSubBean>>(
            response?.body(),
            object : TypeToken<BaseDataRespose<OrderDetailKtSubBean>>() {}.type)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }

        if (null == respose.data) {
            GzToastTool.instance(this).show("数据异常")
            return
        }

        // The buttons are enabled only after the data passes both checks.
        findViewById<TextView>(R.id.aodk_btn_del_order)?.isEnabled = true
        findViewById<TextView>(R.id.aodk_btn_pay_now)?.isEnabled = true
        orderDetailBean = respose.data

        // In the voucher-id-only flow, the header and listeners are built once here. Later reloads
        // find orderListBean already set and skip this step.
        if (null == orderListBean) {
            orderListBean = orderDetailBean?.obtain()
            //初始化订单头布局和点击事件
            initOrderTypeLayout()
            initBtnsClickListener()
        }

        //处理满赠/折/送显示
        respose.data.attachOrder(orderListBean!!)

        //是否显示优惠类目
        val sales = booleanArrayOf(false, false, false)
        // The three flags are push discount, coupon, and the cash row. The cash row shows for
        // every type-1 order, even when redPacketPrice is 0 and its value is left untouched.
        if (orderListBean?.preferentialPrice ?: 0.0 > 0.0) {
            sales[0] = true
            findViewById<TextView>(R.id.aodk_sale_tv_push_order_val).text =
                String.format(Locale.CHINESE, "- ¥%s",
                    GzCharTool.formatDoubleValWith2Digits(orderListBean?.preferentialPrice ?: 0.0, 2))
        }
        if (respose.data.couponsPrice > 0.0) {
            sales[1] = true
            findViewById<TextView>(R.id.aodk_sale_tv_coupon_val).text =
                String.format(Locale.CHINESE, "- ¥%s",
                    GzCharTool.formatDoubleValWith2Digits(respose.data.couponsPrice, 2))
        }
        sales[2] = orderListBean?.type == 1
        if (respose.data.redPacketPrice > 0.0) {
            findViewById<TextView>(R.id.aodk_sale_tv_cash_val).text =
                String.format(Locale.CHINESE, "- ¥%s",
                    GzCharTool.formatDoubleValWith2Digits(respose.data.redPacketPrice, 2))
        }

        // Any section whose flag is false is hidden.
        findViewById<FrameLayout>(R.id.aodk_sale_container_push_order)
            .visibility = if (sales[0]) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.aodk_sale_container_coupon)
            .visibility = if (sales[1]) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.aodk_sale_container_cash)
            .visibility = if (sales[2]) View.VISIBLE else View.GONE

        // Totals are redrawn from orderListBean as it stands after attachOrder.
        setSaleSubPrice(orderListBean?.discountPrice
            ?: 0.0,
            orderListBean?.received
                ?: 0.0)

        // The built rows replace the empty adapter that init installed.
        val detailList = createListForDetail(respose.data)
        offerRecyclerListData(detailList)

    }

    /**
     * On success, result 50014 is set after the user confirms, then the screen closes; a failure
     * status only shows the server message.
     */
    override fun onDeleted(response: Response<String>?) {
        loadingDialog?.cancel()
        val respose = Gson().fromJson(response?.body(), BaseRespose::class.java)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }

        norDialog?.msg("删除成功!")
            ?.btnCancel("", null)
            ?.btnOk("知道了!", object : GzDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    dialog.dismiss()
                    setResult(50014)
                    finish()
                }
            })
            ?.play()

    }

    /**
     * Only cancels loading and shows a generic toast; if this was the first load, both buttons
     * stay disabled.
     */
    override fun onLoadFailed(msg: String?) {
        loadingDialog?.cancel()
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

}
