/*
 * Lists the usage records of a membership card, with each row showing a store name and entry time
 * plus two fields chosen by the card mode. The flag_empty value on each record picks the row kind:
 * -1 a placeholder, -2 a footer, and any other value a record row. cardType and groupType are set
 * from outside and read on every bind. They therefore need to be set before the list is shown, or
 * be followed by refreshUI.
 */
package cn.welviren.club.adapter.club_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.OnItemOrChildClick
import cn.welviren.club.bean.club_detail.MembershipUsedDetailBean
import cn.welviren.club.utils.ViewUtils

/**
 * 会籍卡详情
 */
class MembershipListDetailAdapter(
        val context: Context,
        var list: ArrayList<MembershipUsedDetailBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = MembershipListDetailAdapter::class.java.simpleName
    var onItemOrChildClick: OnItemOrChildClick<MembershipUsedDetailBean>? = null
    val inflater = LayoutInflater.from(context)

    /**
     * These are mode flags for record rows. cardType 1 shows the consumption detail and type;
     * otherwise, groupType 1 shows memberName and getMobileLast4Num.
     */
    var cardType: Int? = 0
    var groupType: Int? = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].flag_empty!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VhCont -> {
                val data = list[position]
                holder?.tvCardName?.text = data.storeName
                holder?.tvCardTime?.text = data.getIntoStoreTime()
                // cardType is checked first, so when both flags are 1 the consumption texts are
                // shown. When neither flag is 1, this bind leaves the price and detail views as
                // they were.
                if (cardType == 1) {
                    holder?.tvCardPrice?.text = data.getConsumeDetail()
                    holder?.tvCardDetail?.text = data.getConsumeType()
                } else if (groupType == 1) {
                    holder?.tvCardPrice?.text = data.memberName
                    holder?.tvCardDetail?.text = data.getMobileLast4Num()
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            -1 -> {
                val emptyView = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                VhEmpty(emptyView)
            }

            -2 -> {
                // Footer rows have no bound data; onBindViewHolder skips them, along with
                // placeholders.
                val v = inflater.inflate(R.layout.item_tv_footer, parent, false)
                VhFooter(v)
            }

            else -> {
                val v = inflater.inflate(R.layout.item_club_membership_card_detail, parent, false)
                VhCont(v)
            }
        }
    }

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val tvCardName = v.findViewById<View>(R.id.item_club_membership_name) as TextView
        //进场时间
        val tvCardTime = v.findViewById<View>(R.id.item_club_membership_time) as TextView
        val tvCardPrice = v.findViewById<View>(R.id.item_club_membership_price) as TextView
        val tvCardDetail = v.findViewById<View>(R.id.item_club_membership_consume_detail) as TextView
    }


    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)

    /*底部*/
    inner class VhFooter(val v: View) : RecyclerView.ViewHolder(v)

    //刷新全部数据
    fun refreshUI(data: ArrayList<MembershipUsedDetailBean>) {
        this.list = data
        this.notifyDataSetChanged()
    }

    // 以监听器为接收者设置点击监听
    fun OnItemOrChildClick<MembershipUsedDetailBean>.setOnItemClickLisener() {
        // As a member extension, this can only be called with the adapter in scope, e.g.
        // with(adapter) { listener.setOnItemClickLisener() }; the receiver becomes the stored
        // listener.
        onItemOrChildClick = this
    }

}
