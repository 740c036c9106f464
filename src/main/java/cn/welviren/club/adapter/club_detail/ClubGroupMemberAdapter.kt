/*
 * Lists the members of a membership group as a ranked RecyclerView, with a placeholder row for
 * entries flagged as empty. Each member's flag_empty is its view type: -1 builds the placeholder,
 * and any other value inflates a member row. Rows show a rank derived from the position, the
 * member's name and the join time. refreshUI swaps in a new list and redraws all rows.
 */
package cn.welviren.club.adapter.club_detail

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.OnItemOrChildClick
import cn.welviren.club.bean.club_detail.GroupMemberBean
import cn.welviren.club.utils.ViewUtils

/**
 * 会籍团体成员排行列表
 */
class ClubGroupMemberAdapter(val context: Context, var list: ArrayList<GroupMemberBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = ClubGroupMemberAdapter::class.java.simpleName
    private var onItemOrChildClick: OnItemOrChildClick<GroupMemberBean>? = null
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].flag_empty
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VhCont -> {

                // The rank below is position + 1, so it follows the order of the given list: the
                // third entry shows 3. Any placeholder rows earlier in the list also count toward
                // it.
                val data = list[position]
                //名次
                holder?.tvRank?.text = (position+1).toString()
                //姓名
                holder?.tvName?.text = data.name
                // Loads the condensed bold italic font from assets and applies it, with the BOLD
                // style, to the rank text only.
                holder.tvRank.setTypeface(Typeface.createFromAsset(context.assets, "fonts/helvetica_condensed_bold_italic.ttf"), Typeface.BOLD)
                holder?.tvTime?.text = data.getJoinTime()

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
                val v = inflater.inflate(R.layout.item_membership_group_member, parent, false)
                VhCont(v)
            }
        }
    }

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        //名次
        val tvRank = v.findViewById<View>(R.id.item_group_rank) as TextView
        //名称
        val tvName = v.findViewById<View>(R.id.item_group_name) as TextView
        //时间
        val tvTime = v.findViewById<View>(R.id.item_group_time) as TextView

    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)

    //刷新全部数据
    fun refreshUI(data: ArrayList<GroupMemberBean>) {
        /**
         * Keeps the caller's list object and redraws every row, since no finer-grained change
         * notification is sent.
         */
        this.list = data
        this.notifyDataSetChanged()
    }

    fun setOnItemClickLisener(onItemOrChildClick: OnItemOrChildClick<GroupMemberBean>) {
        this.onItemOrChildClick = onItemOrChildClick
    }

}
