/*
 * Lists blocked users, with each bean's flag_empty choosing between a content row (0) and a
 * placeholder for any other value. Placeholders get no binding. A content row shows the avatar,
 * gender icon and name, and fills its FlowTagLayout with a fresh tag adapter built from the bean's
 * blackList. Tapping the row's button reports the bean to the listener set through
 * setOnItemClickListener.
 */
package cn.welviren.club.adapter.moment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.GeneralAdapter
import cn.welviren.club.adapter.ViewsHolder
import cn.welviren.club.bean.moment.MomentsBlockListBean
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.flow_tag.FlowTagLayout

class MomentBlockListAdpter(
    val context: Context,
    val datas: List<MomentsBlockListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and until then button taps do nothing.
     */
    private var listener: OnItemClickListener? = null
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = datas.size
    /**
     * The value returned here is what onCreateViewHolder switches on: 0 gives VhCont and any other
     * value gives VhEmpty.
     */
    override fun getItemViewType(position: Int) =
        datas[position].flag_empty

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VhCont -> {
                val bean = datas[position]
                //div line
                holder.line?.apply {
                    // The divider is hidden only on the last row. With 5 rows, position 4 hides it
                    // and positions 0 to 3 show it.
                    visibility = if (position == datas.size - 1) View.GONE else View.VISIBLE
                }
                //bg avatar
                holder.avatar.setImage(bean.picurl)
                //gender
                holder.gender.setImageDrawable(GzCharTool.gender2Img(context, bean.sex))
                //name
                holder.name.text = GzCharTool.parseRemarkOrNickname(bean.nickName, "")
                //button
                holder.button.setOnClickListener { listener?.onItemClick(bean) }
                //labels
                val blkget = bean.blackList
                // A new tag adapter is built on each bind over this bean's blackList. Each tag
                // shows statusName, or an empty string when the name or the entry is null.
                val adp = object : GeneralAdapter<MomentsBlockListBean.Block>(
                    context, blkget, R.layout.item_mine_block_list_tag
                ) {
                    override fun convert(holder: ViewsHolder?, bean: MomentsBlockListBean.Block?, position: Int) {
                        holder?.setText(R.id.item_mone_block_list_tv_tag, bean?.statusName ?: "")
                    }
                }
                holder.flow.adapter = adp
                adp.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val cont = inflater.inflate(R.layout.item_moments_block_list, parent, false)
                VhCont(cont)
            }
            else -> {
                val empty = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                VhEmpty(empty)
            }
        }
    }

    inner class VhCont(root: View) : RecyclerView.ViewHolder(root) {
        val avatar = root.findViewById<GzAvatarView>(R.id.item_moments_block_list_avatar)
        val name = root.findViewById<TextView>(R.id.item_moments_block_list_tv_name)
        val gender = root.findViewById<ImageView>(R.id.item_moments_block_list_gender)
        val line = root.findViewById<View>(R.id.item_moments_block_list_line)
        val flow = root.findViewById<FlowTagLayout>(R.id.item_moments_block_list_flow_layout)
        val button = root.findViewById<TextView>(R.id.item_moments_block_list_button)
    }

    inner class VhBtm(root: View) : RecyclerView.ViewHolder(root)
    inner class VhEmpty(root: View) : RecyclerView.ViewHolder(root)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Called with the row's bean when its button is tapped, so the receiver can act on that
     * blocked user.
     */
    interface OnItemClickListener {
        fun onItemClick(bean: MomentsBlockListBean)
    }

}
