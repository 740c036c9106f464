/*
 * Shows one page of checkout coupons and lets the user mark one usable coupon. The
 * isAvaliableCoupon argument picks whether the page holds the usable or the unusable set. instance
 * stores the arguments, and initView reads them, attaches the presenter and builds the list
 * adapter. data, onRefresh and onLoadMore request a page, and results arrive in onLoaded or
 * onFailed. onLoaded parses the JSON body into datas, restores the preselected coupon and redraws
 * the list, while row taps change selectedCoupon. The host reads selectedCoupon from the submit
 * listener, which onLoaded attaches only if it was set before that load finished.
 */
package cn.welviren.club.ui.buy.check.coupon

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.checkout.OrderCheckoutCouponBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.buy.check.OrderCheckoutPresenter
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.layout_fm_checkout_select_coupon.*

class FmCheckoutSelectCoupon : BaseKtLazyFragment(), XRecyclerView.LoadingListener, IOrderCheckoutSelectCoupon {

    // Null means no coupon is chosen. It is set by row taps and by onLoaded when a row matches the
    // selectedCouponId argument, and the host activity reads it when submit is pressed.
    var selectedCoupon: OrderCheckoutCouponBean? = null
        private set
    // Read once from the arguments in initView. It decides whether rows are greyed, whether taps
    // select, and whether the submit button is shown.
    private var isAvaliableCoupon = false
    private var listenerSelectCouponSubmit: View.OnClickListener? = null
    private var orderType: Int = 0
    private var productId: String = ""
    // Becomes true only after a response with status 0, so data() tries again after a failed or
    // rejected first load.
    private var isLoaded = false

    // Rows the adapter reads directly, so every change here must be followed by
    // notifyDataSetChanged. When a load returns no coupons, it holds a single placeholder bean
    // whose flagEmpty is -1.
    private val datas = ArrayList<OrderCheckoutCouponBean>()
    private val presenter = OrderCheckoutPresenter()
    // The page last requested. onLoaded treats page 1 as a replace and any other page as an
    // append.
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_checkout_select_coupon, container, false)
    }

    // Lazy-load hook that fetches the first page until one load has succeeded.
    override fun data() {
        if (!isLoaded)
            onRefresh()
    }

    // The presenter is attached before any request can be made. Missing arguments fall back to:
    // not usable, membership card order type, and an empty product id.
    override fun initView() {
        presenter.attach(this)
        isAvaliableCoupon = arguments?.getBoolean("isAvaliableCoupon") ?: false
        orderType = arguments?.getInt("orderType") ?: OrderCheckoutProductType.MEMBERSHIP_CARD.type
        productId = arguments?.getString("productId") ?: ""

        layout_fm_checkout_select_coupon_refresh_layout.layoutManager = LinearLayoutManager(context)
        layout_fm_checkout_select_coupon_refresh_layout.setLoadingListener(this)

        layout_fm_checkout_select_coupon_refresh_layout.adapter =
            object : UnicoRecyListEmptyAdapter<OrderCheckoutCouponBean>(context, datas, R.layout.item_my_coupon_2004) {
                override fun emptyView(context: Context?): FrameLayout {
                    val emptyView = ViewUtils.addListEmptyView(
                        context,
                        R.mipmap.icon_order_checkout_coupon_list_empty,
                        "暂无红包券~"
                    )
                    return emptyView
                }

                override fun convert(
                    holder: UnicoViewsHolder?,
                    bean: OrderCheckoutCouponBean?,
                    position: Int,
                    payloads: MutableList<Any?>?
                ) {
                    val view = holder?.itemView
                    val params: ViewGroup.MarginLayoutParams? = view?.layoutParams as? ViewGroup.MarginLayoutParams
                    // Each row gets 7dp left and right margins, converted to pixels for the
                    // current resources on every bind.
                    params?.leftMargin = (ViewUtils.dp2px(resources, 7F))
                    params?.rightMargin = (ViewUtils.dp2px(resources, 7F))
                    view?.layoutParams = params

                    val typeContainer = holder?.getView<FrameLayout>(R.id.item_my_coupon_2004_type_container)
                    val typeName = holder?.getView<TextView>(R.id.item_my_coupon_2004_type_name)
                    val price = holder?.getView<TextView>(R.id.item_my_coupon_2004_price)
                    val info = holder?.getView<TextView>(R.id.item_my_coupon_2004_info)
                    val rightFlag = holder?.getView<ImageView>(R.id.item_my_coupon_2004_right_flag)

                    // The card art switches between light and disabled depending on which tab this
                    // fragment serves.
                    typeContainer?.setBackgroundResource(if (isAvaliableCoupon) R.mipmap.icon_coupon_2004_item_left_card_light else R.mipmap.icon_coupon_2004_item_left_card_disabled)
                    // A missing category falls back to "0", which convertClzType maps to its else
                    // label.
                    typeName?.text = convertClzType(bean?.category ?: "0")

                    price?.text = run {
                        val priceStr = "¥${GzCharTool.formatNum4SportRecord((bean?.productDetail ?: "0.0").toDouble(), 2)}"
                        val spPrice = SpannableString(priceStr)
                        // Only the first character, the currency sign, is shrunk to 10sp.
                        spPrice.setSpan(
                            AbsoluteSizeSpan(ViewUtils.sp2px(resources, 10F)), 0, 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (!isAvaliableCoupon) {
                            spPrice.setSpan(
                                ForegroundColorSpan(Color.parseColor("#A5A5A5")), 0, spPrice.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        spPrice
                    }

                    val builderInfo = SpannableStringBuilder()
                    builderInfo.append(
                        SpannableString(StringBuilder().append(bean?.couponName ?: "").append("\n").toString()).apply {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#2D2D2D")), 0, length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                AbsoluteSizeSpan(ViewUtils.sp2px(resources, 16F)), 0, length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
                    // Only category "3" adds an extra line under the name.
                    if ((bean?.category ?: "0") == "3")
                        builderInfo.append("满减券\n")
                    // If compareDateAndDateByDefPattern returns true for the start and end times
                    // with 20, the fixed label is shown. Otherwise the row shows start-end, with
                    // each dash inside the dates turned into a dot.
                    builderInfo.append(
                        if (GzCharTool.compareDateAndDateByDefPattern(bean?.starttime, bean?.endtime, 20))
                            "永久有效"
                        else
                            StringBuilder()
                                .append("期限: ")
                                .append(bean?.starttime?.replace("-", "."))
                                .append("-")
                                .append(bean?.endtime?.replace("-", "."))
                                .toString()
                    )
                    // In the unusable tab, one grey span covers everything appended and draws over
                    // the name's dark colour.
                    if (!isAvaliableCoupon) {
                        builderInfo.setSpan(
                            ForegroundColorSpan(Color.parseColor("#A5A5A5")),
                            0,
                            builderInfo.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    info?.text = SpannableString(builderInfo)

                    // Rows are matched by grantId, not by instance, so the checkmark stays on the
                    // chosen coupon even after the rows are rebuilt by a reload.
                    if (selectedCoupon != null && selectedCoupon?.grantId == bean?.grantId) {
                        rightFlag?.setBackgroundResource(R.drawable.selector_use_coupon)
                        rightFlag?.isSelected = true
                        rightFlag?.visibility = View.VISIBLE
                    } else {
                        rightFlag?.visibility = View.GONE
                        rightFlag?.isSelected = false
                    }
                }

                override fun itemViewType(position: Int): Int {
                    // The view type comes from flagEmpty, so the placeholder bean added in
                    // onLoaded reports -1 here.
                    return datas[position].flagEmpty
                }

                override fun itemClickObtain(
                    holder: UnicoViewsHolder?,
                    view: View?,
                    bean: OrderCheckoutCouponBean?,
                    position: Int
                ) {
                    // Taps in the unusable tab change nothing.
                    if (!isAvaliableCoupon) return
                    // Tapping the selected coupon again clears the choice, and tapping another
                    // coupon replaces it. The whole list is redrawn so the old checkmark is
                    // hidden.
                    selectedCoupon = if (selectedCoupon?.grantId == bean?.grantId) null else bean
                    notifyDataSetChanged()
                }
            }
    }

    // A newline separates each character so the label stacks vertically on the card. Unknown types
    // get the else label.
    private fun convertClzType(type: String): String {
        when (type) {
            "1" -> return "直\n减\n券"
            "2" -> return "抵\n用\n券"
            "3" -> return "满\n减\n券"
            else -> return "其\n他"
        }
    }

    override fun onRefresh() {
        // Resets page to 1 and always requests page 1, so onLoaded replaces the old rows.
        page = 1
        presenter.coupons(isAvaliableCoupon, orderType, 1, productId)
    }

    override fun onLoadMore() {
        // page is raised before the request, so onLoaded sees the number of the page it is
        // handling.
        page++
        presenter.coupons(isAvaliableCoupon, orderType, page, productId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(resColor(R.color.color_grey_70))
    }

    override fun onLoaded(response: Response<String>?) {
        // Refresh state is ended first, even when the status turns out to be non-zero.
        actionRefreshCompleted(page, layout_fm_checkout_select_coupon_refresh_layout)
        val respose = com.google.gson.Gson().fromJson<BaseListRespose<OrderCheckoutCouponBean>>(
            response?.body(),
            object : TypeToken<BaseListRespose<OrderCheckoutCouponBean>>() {}.type
        )

        // A non-zero status only shows the server message, leaving datas, isLoaded and the list
        // untouched.
        if (respose.status != 0) {
            GzToastTool.instance(context).show(respose.msg)
            return
        }
        isLoaded = true
        // Only a first-page load replaces rows; later pages append.
        if (page == 1 && !datas.isEmpty()) datas.clear()

        if (respose.list != null) {
            datas.addAll(respose.list)

            // Every load scans all rows and sets selectedCoupon to the last row whose grantId
            // equals the selectedCouponId argument.
            for (i in datas) {
                if (i.grantId == (arguments?.getString("selectedCouponId") ?: "")) {
                    selectedCoupon = i
                }
            }
            // Submit shows only in the usable tab with real coupons. This check runs before any
            // placeholder is added, so an empty result hides it.
            if (isAvaliableCoupon) {
                layout_fm_checkout_select_coupon_btn_submit.visibility =
                    if (datas.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // An empty result adds only the placeholder bean. Otherwise the size of the returned
            // page is passed to setNoMore.
            if (datas.isEmpty())
                datas.add(OrderCheckoutCouponBean(flagEmpty = -1))
            else
                layout_fm_checkout_select_coupon_refresh_layout.setNoMore(respose.list.size)
            layout_fm_checkout_select_coupon_refresh_layout.adapter?.notifyDataSetChanged()

            // Re-attached on each successful load that has a list; nothing is attached while the
            // listener is null.
            listenerSelectCouponSubmit?.apply {
                layout_fm_checkout_select_coupon_btn_submit.setOnClickListener(this)
            }
        }
    }

    override fun onFailed(e: Throwable, errorCode: Int) {
        // Ends the refresh state and shows a generic failure toast; page keeps its raised value.
        actionRefreshCompleted(page, layout_fm_checkout_select_coupon_refresh_layout)
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    override fun onInvisible() {

    }

    companion object {
        /**
         * Defaults to the usable tab and an empty selectedCouponId. The bundle keys must match
         * those read in initView and onLoaded.
         */
        fun instance(
            avaliable: Boolean = true,
            orderType: Int,
            productId: String,
            selectedCouponId: String? = ""
        ): FmCheckoutSelectCoupon {
            val fm = FmCheckoutSelectCoupon()
            val bundle = Bundle()
            bundle.putBoolean("isAvaliableCoupon", avaliable)
            bundle.putInt("orderType", orderType)
            bundle.putString("productId", productId)
            bundle.putString("selectedCouponId", selectedCouponId)
            fm.arguments = bundle
            return fm
        }
    }

    /**
     * -------------------------------------------------------------
     * -------------------- inner acts or callbacks ----------------
     * -------------------------------------------------------------
     */
    fun setSelectCouponSubmitListener(listener: View.OnClickListener) {
        listenerSelectCouponSubmit = listener
    }

}
