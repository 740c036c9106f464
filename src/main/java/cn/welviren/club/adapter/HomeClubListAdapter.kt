/*
 * Shows a store list under a fixed search header row, so the adapter reports one more row than the
 * list holds and reads item data at position minus one. Each store row's view type comes from its
 * flag_empty value, which selects a loading placeholder, an empty placeholder or a normal store
 * row. Tapping the header logs an analytics event and opens the search screen, while tapping a
 * store row only logs an event.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.HomeClubListBean
import cn.welviren.club.ui.home.search.SearchActivity
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzJAnalysisHelper
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.CornerImageView

class HomeClubListAdapter(val context: Context, val list: ArrayList<HomeClubListBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The extra row is the header, so even an empty list shows it.
     */
    override fun getItemCount(): Int = list.size + 1

    override fun getItemViewType(position: Int): Int {
        when (position) {
            // Position 0 is always the header, and the other positions shift by one into the list.
            0 -> return 1
            else -> return list[position - 1].flag_empty
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VhHeader) {
            holder.v.setOnClickListener {
                GzJAnalysisHelper.eventCount(context, "更多门店_搜索")
                context.startActivity(Intent(context, SearchActivity::class.java))
            }
        } else if (holder is VhCont) {
            val bean = list[position - 1]
            GzImgLoader.instance().displayImg(context, bean.picUrl, holder.cover, R.mipmap.icon_place_holder_rect)
            // Name and address sit on two lines, and the span enlarges only the name. For example,
            // "Abc" and "Road 1" give "Abc\nRoad 1" with the span over indices 0 to 3. The newline
            // is always present, so indexOf never returns -1.
            val info = "${bean.storeName}\n${bean.address}"
            val spanInfo = SpannableString(info)

            spanInfo.setSpan(RelativeSizeSpan(1.25f),
                    0, info.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.info.text = spanInfo
            holder.itemView.setOnClickListener {
                GzJAnalysisHelper.eventCount(context, "更多门店_区域_门店列表")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -2 and -1 are the placeholder values of flag_empty and 1 is the header; every other
        // value becomes a store row.
        return when (viewType) {
            -2 -> VhEmpty(ViewUtils.addListLoadingView(context))
            -1 -> VhEmpty(
                    ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无门店"))
            1 -> VhHeader(inflater.inflate(R.layout.layout_fm_home_more_search, parent, false))
            else -> VhCont(inflater.inflate(R.layout.item_home_club_list_cont, parent, false))
        }
    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)

    inner class VhHeader(val v: View) : RecyclerView.ViewHolder(v)

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val cover: CornerImageView = v.findViewById<View>(R.id.item_home_club_list_cont_iv_cover) as CornerImageView
        val info: TextView = v.findViewById<View>(R.id.item_home_club_list_cont_tv_info) as TextView
    }

}
