/*
 * Binds order rows on top of UnicoRecyListEmptyAdapter, which supplies the holder, the row layout
 * and the empty-row hook that this class fills in. For each order, convert sets the spacing and
 * store name, then a paid-state label and a cover chosen by order type. It then builds styled
 * spans for the unit price, for the discount and paid summary, and for a title that stacks the
 * product name, optional push and trial labels and a type subtitle. A share button appears only
 * for unshared first orders, and its clicks go to normalButtonClick, which subclasses override.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.welviren.club.R
import cn.welviren.club.bean.FmOrderListBean
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzImgVerticalCenterSpan
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzTxtDrawableSpan
import cn.welviren.club.utils.ViewUtils

/**
 *
 * 我的订单列表 - 适配
 *
 */
open class MyOrderListAdapter
    : UnicoRecyListEmptyAdapter<FmOrderListBean> {

    // Non-null copy of the constructor context, used for click intents, dp conversion and
    // resources within convert.
    val cont: Context

    constructor(cont: Context, data: ArrayList<FmOrderListBean>)
            : super(cont, data, R.layout.item_my_order_list) {
        this.cont = cont
    }


    // Falls back to the literal tip when no context is given, so the placeholder still has text.
    override fun emptyView(context: Context?): FrameLayout {
        val tip = context?.resources?.getString(R.string.sunpig_tip_order_list_empty)
                ?: "暂无订单"
        return ViewUtils.addListEmptyView(
                context, R.mipmap.icon_order_list_empty, tip
        )
    }

    // Each bean's flag_empty decides whether its row is a real order or the empty placeholder.
    override fun itemViewType(i: Int): Int {
        val bean: FmOrderListBean = list[i]
        return bean.flag_empty
    }

    override fun convert(holder: UnicoViewsHolder?,
                         item: FmOrderListBean?, i: Int, list: List<Any>?) {
        // The holder must be non-null and its layout params must be margin params; otherwise the
        // cast throws.
        val layoutParams = holder?.itemView?.layoutParams as ViewGroup.MarginLayoutParams
        // The first row gets a 1dp gap and every later row 8dp, which spaces the cards apart.
        layoutParams.topMargin = ViewUtils.dp2px(cont, if (i == 0) 1f else 8f)
        holder.itemView.layoutParams = layoutParams

        val tv_store = holder.getView(R.id.item_my_order_list_tv_store_name) as TextView
        val tv_type_name = holder.getView(R.id.item_base_my_order_list_tv_pay_state) as TextView
        val iv_cover = holder.getView(R.id.item_my_order_list_iv_cover) as ImageView
        val tv_name_price = holder.getView(R.id.item_my_order_list_tv_name_price) as TextView
        val tv_spec = holder.getView(R.id.item_my_order_list_tv_spec) as TextView
        val tv_sub_price = holder.getView(R.id.item_my_order_list_tv_sub_price) as TextView
        val fl_main_price = holder.getView(R.id.item_my_order_list_sub_price_container) as FrameLayout
        val tv_pay = holder.getView(R.id.item_my_order_list_btn_normal) as TextView
        val fl_pay_container = holder.getView(R.id.item_my_order_list_btn_normal_root) as FrameLayout
        val iv_card4other_flag = holder.getView(R.id.item_base_my_order_list_iv_pay_card4_other_flag) as ImageView

        //可见
        fl_main_price.visibility = View.VISIBLE

        //门店简称
        tv_store.text = "${GzSpUtil.instance().orderBrandNamed()}.${item?.storeName}"

        //门店点击进门店
        tv_store.setOnClickListener {
            // Unlike the store label, this intent carries the order's own storeId.
            cont.startActivity(Intent(cont, ClubDetailActivity::class.java)
                    .putExtra("sunpig_club_id", item?.storeId))
        }

        // Only unshared orders (isShare 0) whose firstOrder is 2 or 3 qualify; every other
        // combination yields -1.
        val button_click = if (item?.isShare == 0 && item.firstOrder == 2) 2
        else if (item?.isShare == 0 && item.firstOrder == 3) 3
        else -1
        val show_pay_button =
                if (button_click == 2) true
                else if (button_click == 3) true
                else false
        val type: Int? = item?.type

        //他人代付标识
        iv_card4other_flag.visibility = if (item?.othersPay ?: 0 == 1) View.VISIBLE
        else View.GONE

        //支付状态
        if (item?.cardCategory.equals("overlordcard")) {
            // Any card category other than overlordcard, including null, takes the paid label
            // instead; equals on a null receiver returns false.
            tv_type_name.text = "已核销"
        } else {
            tv_type_name.text = "已付款"
        }
        tv_type_name.setTextColor(Color.parseColor("#52C66A"))

        //铺照片
        when (type) {
            // A membership cover switches to the multi-store artwork when storeNum exceeds 1; the
            // !! assumes a bound item.
            1 -> GzImgLoader.instance()
                    .displayImgByCorner(if (item!!.storeNum > 1) R.mipmap.bg_club_detail_adapter_tongdian
                    else R.mipmap.bg_club_detail_adapter, iv_cover, 4)
            // Types 3, 4 and 5 use fixed local artwork instead of the order picture.
            3 -> GzImgLoader.instance().displayImgByCorner(R.mipmap.icon_bg_club_detail_locker, iv_cover, 4)
            4 -> GzImgLoader.instance().displayImgByCorner(R.mipmap.icon_shower_order_checkout, iv_cover, 4)
            5 -> GzImgLoader.instance().displayImgByCorner(R.mipmap.icon_bg_club_detail_tkcard, iv_cover, 4)
            else -> GzImgLoader.instance().displayImgByCorner(context,
                    item?.picurl, iv_cover, 4, R.mipmap.icon_place_holder_rect)
        }

        //单价
        var price_text =
                "¥${GzCharTool.formatNum4SportRecord(item?.price ?: 0.0, 2)}\nx${
                if (type == 4) item!!.buyNum else item?.num}"
        // The text has the form "¥<price>\nx<count>"; shower orders (type 4) count buyNum, every
        // other type counts num.
        var span_up_price = SpannableString(price_text)
        // Range 0..1 covers only the currency sign, which shrinks it to 10sp beside the larger
        // price digits.
        span_up_price.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 10f)),
                0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // From the newline to the end, the quantity line is shown at 13sp in grey.
        span_up_price.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 13f)),
                price_text.indexOf("\n"),
                price_text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span_up_price.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_502)),
                price_text.indexOf("\n"),
                price_text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_spec.text = span_up_price

        //金额
        val price_sub_str = StringBuilder()

        //优惠了多少
        if (item?.discountPrice ?: 0.0 > 0)
            // The three trailing spaces separate the discount from what follows and also mark
            // where its styling ends.
            price_sub_str.append("已优惠金额: ¥${GzCharTool.formatNum4SportRecord(item?.discountPrice ?: 0.0, 2)}   ")

        // A seat-cost note is added only for group classes (type 6) that have a positive seat
        // price.
        if (item?.seatPrice ?: 0.0 > 0 && type == 6)
            price_sub_str.append("(含座位${GzCharTool.formatNum4SportRecord(item!!.seatPrice, 2)}元) ")

        //总共花了多少钱
        price_sub_str.append("实付金额: ¥${GzCharTool.formatNum4SportRecord(item?.received ?: 0.0, 2)}")

        //优惠可见
        var span_gallery_price = SpannableString(price_sub_str)
        // Applied under the same discountPrice > 0 test as the append, so indexOf is sure to find
        // the three-space separator.
        if (item?.discountPrice ?: 0.0 > 0) {
            span_gallery_price.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 13f)),
                    0, price_sub_str.indexOf("   "),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span_gallery_price.setSpan(ForegroundColorSpan(resColor(R.color.color_2d2d2d)),
                    0, price_sub_str.indexOf("   "),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv_sub_price.text = span_gallery_price

        //按钮状态
        tv_pay.visibility = if (show_pay_button) View.VISIBLE else View.GONE
        // The container follows the button, so no empty frame is left when the button is hidden.
        fl_pay_container.visibility = tv_pay.visibility

        //可见时
        if (tv_pay.visibility == View.VISIBLE) {
            // The block runs only while show_pay_button is true, so the label is the share text:
            // the first-order gift variant when firstOrder is 3.
            tv_pay.text = if (!show_pay_button) "立即支付"
            else if (show_pay_button) "分享${if (item?.firstOrder == 3) "首单大礼" else "得好礼"}"
            else "其他"
            // The theme colour and green stroke background are set here alone, so a recycled view
            // keeps them even after it is hidden.
            tv_pay.setTextColor(resColor(R.color.color_moment_user_index_theme))
            tv_pay.background = cont.resources.getDrawable(R.drawable.shape_corner_15dp_stroke1px_colorgreen)
        }
        // The listener is attached even to a hidden button; it passes 0 when no button shows,
        // otherwise 1 for firstOrder 3 and 2 for the rest.
        tv_pay.setOnClickListener {
            normalButtonClick(
                    if (!show_pay_button) 0
                    else if (show_pay_button) {
                        if (item?.firstOrder == 3) 1 else 2
                    } else -1,
                    item
            )
        }

        tv_name_price.setLineSpacing(ViewUtils.dp2px(cont, 2f).toFloat(), 1.0f)

        //拼接在标题后面的其他内容
        val product_name = (item?.productName ?: "") + "     "
        val span_product_name = SpannableString(product_name)
        // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so older
        // devices keep the default weight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val type_face = ViewUtils.createTypefaceViaFontWeight(null, 500, false)
            span_product_name.setSpan(
                    TypefaceSpan(type_face),
                    0, span_product_name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //push的span标签
        val is_push = if (item?.orderType == "push") true else false
        if (is_push) {
            // The image span covers the last four of the five padding spaces, leaving one plain
            // space between the name and the label.
            span_product_name.setSpan(
                    GzImgVerticalCenterSpan(
                            cont, R.mipmap.icon_push_order_label_flag
                    ),
                    (item?.productName ?: "").length + 1,
                    span_product_name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //pushOrderType为2时追加体验课标签
        val is_push2 = if (item?.pushOrderType == 2) true else false
        // The title is assembled in this order: the styled product name, then the subtitle line,
        // then an optional trial tag.
        val product_name_extra_span = SpannableStringBuilder()
        val product_name_extra = StringBuilder()
        product_name_extra.append('\n')
        // Types 6, 7 and 8 append the coach, class or spec field and use !! on the item; any
        // unknown type shows the generic label.
        product_name_extra.append(
                when (type) {
                    1 -> "会籍卡"
                    2 -> "私教"
                    3 -> "出租柜"
                    4 -> "淋浴"
                    5 -> "团课卡"
                    6 -> "团操课 / ${item!!.coachName}"
                    7 -> {
                        "私教课 / ${item!!.chnName}"
                    }
                    8 -> "${item!!.spec}"
                    else -> "其他"
                }
        )

        var product_name_extra_spans = SpannableString(product_name_extra)
        // The whole subtitle, including its leading newline, is styled at 13sp in grey.
        product_name_extra_spans.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 13f)),
                0, product_name_extra_spans.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        product_name_extra_spans.setSpan(ForegroundColorSpan(cont.resources.getColor(R.color.color_grey_502)),
                0, product_name_extra_spans.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        product_name_extra_span.append(span_product_name)
        product_name_extra_span.append(product_name_extra_spans)

        if (is_push2) {
            // The spaces around the label pad the drawable span, which covers exactly the three
            // label characters.
            val trial_flag = SpannableString("\n ${"体验课"} ")
            trial_flag.setSpan(
                    GzTxtDrawableSpan(cont, 9,
                            Color.parseColor("#81B6FF"), ViewUtils.dp2px(cont, 2f),
                            Color.parseColor("#EBF3FF")),
                    trial_flag.indexOf("体验课"),
                    trial_flag.indexOf("体验课") + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            product_name_extra_span.append(trial_flag)
        }

        tv_name_price.text = product_name_extra_span
    }

    /**
     * @param click_type 0: no share button, 1: share (firstOrder = 3), 2: share (firstOrder = 2)
     */
    open fun normalButtonClick(click_type: Int, item: FmOrderListBean?) {
    }
}
