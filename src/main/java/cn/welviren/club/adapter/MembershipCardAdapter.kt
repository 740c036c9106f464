/*
 * Renders membership cards for the my page, each showing name, type, leave days, validity and
 * price through MembershipCardBean's formatting helpers. Beans whose flag_empty is -1 become a "no
 * data" placeholder, and every other value, including -2, inflates a card row. Cards for which
 * isTD() holds show an extra number line and a different type text colour. A tap is forwarded to
 * the OnItemOrChildClick listener along with the adapter and the row's current position.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.MembershipCardBean
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.CornerImageView

import java.util.ArrayList

/**
 * 功能：我的界面h5会员卡
 */

class MembershipCardAdapter(val context: Context, var list: ArrayList<MembershipCardBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val TAG: String = MembershipCardAdapter::class.java.simpleName

    var onItemOrChildClick: OnItemOrChildClick<MembershipCardBean>? = null

    override fun getItemCount() = list.size
    override fun getItemViewType(position: Int) = list[position].flag_empty

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VhCont) {
            val data = list[position]
            holder.tvCardName.text = data.name
            holder.tvSroreNum.visibility = if (data.isTD()) View.VISIBLE else View.GONE
            // The text is set on every row even when the view is hidden, so a reused holder always
            // carries the current bean's value.
            holder.tvSroreNum.text = data.getTDNumName()

            GzImgLoader.instance().displayImgAsBitmap(context, null, holder.civImageView, data.getCardBg())

            holder.tvCardType.text = data.getCardType()
            // Card type text is tinted color_ffefd0 for cards that pass isTD() and color_e1e5ff
            // for all others.
            holder.tvCardType.setTextColor(
                    if (data.isTD())
                        context.resources.getColor(R.color.color_ffefd0)
                    else
                        context.resources.getColor(R.color.color_e1e5ff))

            holder.tvLeaveDays.text = data.getVacationText()
            holder.tvAvalidDays.text = data.getValidDays()
            holder.tvCardPrice.text = data.getPriceText()

            holder.itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects any moves since binding.
                // RecyclerView reports NO_POSITION (-1) if the item was removed or is pending
                // layout. The bean captured at bind time is passed alongside it.
                onItemOrChildClick?.onItemClick(this@MembershipCardAdapter, holder.adapterPosition, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                val emptyView = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                VhEmpty(emptyView)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_h5_member_ship_card_list, parent, false)
                VhCont(view)
            }
        }
    }

    /**
     * Swaps in the caller's list object and redraws all rows; later edits to that list appear only
     * after another notify.
     */
    fun refreshUI(data: ArrayList<MembershipCardBean>) {
        this.list = data
        notifyDataSetChanged()
    }


    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val civImageView = v.findViewById<View>(R.id.item_member_card_list_cr_img) as CornerImageView
        val tvCardType = v.findViewById<View>(R.id.tv_item_member_card_tongdian_name_mark) as TextView
        val tvCardName = v.findViewById<View>(R.id.item_tv_member_card_list_name) as TextView
        val tvSroreNum = v.findViewById<View>(R.id.item_tv_member_card_list_mark) as TextView
        val tvLeaveDays = v.findViewById<View>(R.id.item_tv_member_card_list_leave) as TextView
        val tvAvalidDays = v.findViewById<View>(R.id.item_tv_shower_expiration_date) as TextView
        val tvCardPrice = v.findViewById<View>(R.id.item_tv_shower_list_price) as TextView
    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)


    fun setOnItemClickLisener(onItemOrChildClick: OnItemOrChildClick<MembershipCardBean>) {
        this.onItemOrChildClick = onItemOrChildClick
    }
}
