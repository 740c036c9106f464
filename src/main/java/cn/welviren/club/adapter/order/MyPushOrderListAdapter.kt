/*
 * Renders the pending-payment order list as one header tip row followed by one card per order, so
 * every adapter position is one ahead of its index in data. The header is a TextView built in code
 * and tagged, while order rows come from the base adapter's layout and are filled by convert.
 * convert reads the order from data by position, not from its bean argument. Button taps go to
 * onClickBtn, which is open and empty here.
 */
package cn.welviren.club.adapter.order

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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.checkout.PushOrderListBean
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzImgVerticalCenterSpan
import cn.welviren.club.utils.GzTxtDrawableSpan
import cn.welviren.club.utils.ViewUtils

import java.util.Locale

/*
    我的-我的订单 > 待付款
 */
open class MyPushOrderListAdapter(val cont: Context, val data: ArrayList<PushOrderListBean>)
    : UnicoRecyListEmptyAdapter<PushOrderListBean>(cont, data, R.layout.item_my_push_order_list) {

    /**
     * View type of the header row. Data rows use flag_empty as their type, so a row with
     * flag_empty 99 would be built as a header.
     */
    private val vt_tip = 99

    override fun emptyView(context: Context?): FrameLayout
    {
        return ViewUtils.addListEmptyView(context,R.mipmap.icon_list_empty_reserve_list,"暂无订单")
    }

    override fun getItemCount(): Int
    {
        // One extra slot for the header tip at position 0, so an empty list still has a count of
        // 1.
        return data.size + 1
    }

    override fun itemViewType(position: Int): Int
    {
        return if (position == 0) vt_tip else data[position - 1].flag_empty
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (position == 0)
        {
            holder.itemView.findViewWithTag<TextView>("headerTip")?.apply {
                // Height 0 hides the tip when the list is empty or the first order has flag_empty
                // -1. Otherwise -2 (WRAP_CONTENT) lets it show.
                val hg = if (data.isEmpty() || data.isNotEmpty() && data[0].flag_empty == -1) 0 else -2
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,hg)
            }

        }

        // The header holder is a plain RecyclerView.ViewHolder, so only order rows reach convert.
        // bean is null because convert looks the order up by position.
        if (holder is UnicoViewsHolder)
        {
            convert(holder, null, position, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return if (viewType == vt_tip)
        {
            val view = TextView(cont).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(ViewUtils.dp2px(context,15f), ViewUtils.dp2px(context,8f), ViewUtils.dp2px(context,15f), ViewUtils.dp2px(context,8f))
                textSize = 13f
                setTextColor(Color.parseColor("#81B6FF"))
                setBackgroundColor(Color.parseColor("#EBF3FF"))
                text = context.getString(R.string.self_my_push_order_header_tip)
                // onBindViewHolder finds the header again through this tag.
                tag = "headerTip"
            }
            object : RecyclerView.ViewHolder(view)
            {
            }
        } else
        {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun convert(holder: UnicoViewsHolder?, bean: PushOrderListBean?, position: Int, list: MutableList<Any>?)
    {
        (holder?.itemView?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The first order, at position 1 right under the header, gets a 1dp top margin. Later
            // cards are spaced 8dp apart.
            topMargin = ViewUtils.dp2px(cont,if (position == 1) 1f else 8f)
            holder.itemView.layoutParams = this
        }

        val tvTitle = holder?.getView<View>(R.id.item_my_order_list_tv_title) as TextView
        val tvPayState = holder?.getView<View>(R.id.item_base_my_order_list_tv_pay_state) as TextView
        val ivCover = holder?.getView<View>(R.id.item_my_order_list_iv_cover) as ImageView
        val tvPrice = holder?.getView<View>(R.id.item_my_order_list_tv_price) as TextView
        val tvOriginalPrice = holder?.getView<View>(R.id.item_my_order_list_tv_original_price) as TextView
        val tvsubPrice = holder?.getView<View>(R.id.item_my_order_list_tv_sub_price) as TextView
        val btnNormal = holder?.getView<View>(R.id.item_my_order_list_btn_normal) as TextView
        val btn0 = holder?.getView<View>(R.id.item_my_order_list_btn_0) as TextView
        // Shift by one for the header, so position 1 reads data[0].
        val item = data[position - 1]

        tvPayState?.text = "待付款"
        tvPayState?.setTextColor(Color.parseColor("#FF6042"))

        val tt = "%s.%s".format(Locale.getDefault(),item.brandName,item.storeName)
        tvTitle?.text = tt
        tvTitle?.setOnClickListener {
            // The store id is passed to the detail screen under the key sunpig_club_id.
            cont.startActivity(Intent(cont,ClubDetailActivity::class.java)
                    .putExtra("sunpig_club_id",item.storeId))
        }

        when (item.pushOrderType) {
            0 -> {
                ivCover?.let {
                    // Type 0 shows a bundled image: the multi-store one when storeNum is above 1,
                    // with a null storeNum counting as 0.
                    GzImgLoader.instance().displayImgByCorner(
                            if ((item.storeNum?: 0) > 1) R.mipmap.bg_club_detail_adapter_tongdian
                            else R.mipmap.bg_club_detail_adapter, ivCover, 4)
                }
            }
            else -> {
                // Other types load the course picture with corner radius 4 and a rectangular
                // placeholder.
                GzImgLoader.instance().displayImgByCorner(context, item.productInfo?.coachcoursePic,ivCover,4,R.mipmap.icon_place_holder_rect)
            }

        }

        val p1 = item.originalPrice
        val tmpPrice = "¥${GzCharTool.formatNum4SportRecord(p1, 2)}\nx${item.num}"
        val spanOriginPrice = SpannableString(tmpPrice)
        var spanSize = ViewUtils.sp2px(context, 10f)
        // Only index 0, the ¥ sign, is set to 10sp.
        spanOriginPrice.setSpan(AbsoluteSizeSpan(spanSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanSize = ViewUtils.sp2px(context, 13f)
        // The span runs from the newline to the end, so the quantity line is 13sp and grey. For a
        // text like "¥12\nx3" that is indices 3 to 6.
        spanOriginPrice.setSpan(AbsoluteSizeSpan(spanSize),
                tmpPrice.indexOf("\n"), tmpPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val cor = resColor(R.color.color_grey_502)
        spanOriginPrice.setSpan(ForegroundColorSpan(cor),
                tmpPrice.indexOf("\n"), tmpPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvOriginalPrice?.text = spanOriginPrice

        btn0?.visibility = View.VISIBLE

        btnNormal?.text = "立即支付"
        btnNormal?.setTextColor(ContextCompat.getColor(cont, R.color.color_2d2d2d))
        btnNormal?.setBackgroundResource(R.drawable.shape_corner20_solid_fdd226)

        // Callback codes are 0 for btn0 and 1 for the pay button. position is the adapter
        // position, which counts the header.
        btn0?.setOnClickListener {
            onClickBtn(0, item, position)
        }
        //立即支付
        btnNormal?.setOnClickListener {
            onClickBtn(1, item, position)
        }

        // Type 2 adds a tag line below the product.
        val trial = item.pushOrderType == 2
        tvPrice?.setLineSpacing(ViewUtils.dp2px(cont, 2f).toFloat(), 1f)
        val spBder = SpannableStringBuilder()
        val s1 = "${item.productInfo?.productName ?: ""}     "
        val span1 = SpannableString(s1)
        // TypefaceSpan taking a Typeface exists only from API 28, so older devices keep the
        // default weight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val t1 = ViewUtils.createTypefaceViaFontWeight(null, 500, false)
            span1.setSpan(TypefaceSpan(t1), 0, span1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val md1 = GzImgVerticalCenterSpan(cont, R.mipmap.icon_push_order_label_flag)
        val i1 = item.productInfo?.productName ?: ""
        // The icon span starts one past the name, so it covers the last four of the five padding
        // spaces. For "Yoga", s1 is 9 chars and the span runs from 5 to 9.
        span1.setSpan(md1, i1.length + 1, span1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spBder.append(span1)


        // Second line, a type label: type 0 gets a membership card label, and types 1 and 2 get
        // the coach name with a private course label.
        val s2 = "\n${when(item.pushOrderType){
            0-> "会籍卡"
            1,2-> "${item.productInfo?.coachName}/私教课"
            else -> "其他"
        }}"
        val span2 = SpannableString(s2)
        val i2 = ViewUtils.sp2px(context, 13f)
        span2.setSpan(AbsoluteSizeSpan(i2), 0,span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val co2 = cont.resources.getColor(R.color.color_grey_502)
        span2.setSpan(ForegroundColorSpan(co2), 0, span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spBder.append(span2)


        if (trial) {
            val s3 = "\n ${"体验课"} "
            val span3 = SpannableString(s3)
            val cor = Color.parseColor("#81B6FF")
            val bgColor = Color.parseColor("#EBF3FF")
            // indexOf finds the label at 2, after the newline and the space, so the drawable span
            // covers indices 2 to 5.
            span3.setSpan(
                    GzTxtDrawableSpan(cont, 9, cor, ViewUtils.dp2px(cont, 2f), bgColor),
                    span3.indexOf("体验课"), span3.indexOf("体验课") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spBder.append(span3)
        }

        tvPrice?.text = spBder


    }

    /**
     * Open and empty here. t tells which button was tapped, and position includes the header
     * offset.
     */
    open fun onClickBtn(t: Int, bean: PushOrderListBean?, position: Int)
    {

    }
}
