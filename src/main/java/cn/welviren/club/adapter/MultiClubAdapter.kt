/*
 * Renders a list of clubs behind a fixed search header, so the adapter reports one more row than
 * the backing list and shifts every data position down by one. getItemViewType hands back each
 * bean's flag_empty unchanged, and onCreateViewHolder maps that code to a holder: 0 becomes a club
 * card, 1 the search header, and anything else an empty-state placeholder. Only club cards get
 * behaviour at bind time.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.MultiClubListBean
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.CornerImageView

class MultiClubAdapter constructor(
        val context: Context,
        val list: ArrayList<MultiClubListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the constructor context and reused for every holder inflation.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The extra row is the search header, so an empty list still yields one row.
     */
    override fun getItemCount(): Int = list.size + 1
    /**
     * Position 0 is always type 1 (header); position i reads list[i - 1], e.g. position 3 uses the
     * third bean.
     */
    override fun getItemViewType(i: Int): Int {
        if (i == 0) return 1
        return list[i - 1].flag_empty
    }

    /**
     * Binding dispatches on the holder class rather than the view type; header and empty holders
     * need nothing bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is VhEmpty -> {
            }
            is VhHeaderSearch -> {
            }
            is VhCont -> {
                // Every card opens the same detail screen, passing the store id kept in GzSpUtil
                // rather than anything from the bound bean.
                holder.itemView.setOnClickListener {
                    context.startActivity(Intent(context, ClubDetailActivity::class.java)
                            .putExtra("sunpig_club_id",GzSpUtil.instance().storeId()))
                }
            }
        }
    }

    /**
     * The type codes here must match the bean flag_empty values: 0 for a real club, any other
     * value besides 1 for the empty placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder =
            when (i) {
                0 -> VhCont(inflater.inflate(R.layout.item_multi_club_list, parent, false))
                1 -> VhHeaderSearch(inflater.inflate(R.layout.layout_fm_home_more_search, parent, false))
                else -> VhEmpty(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无门店"))
            }


    /**
     * Looks up the card's child views once so that rebinding can reuse them.
     */
    inner class VhCont constructor(v: View) : RecyclerView.ViewHolder(v) {
        val ivCover: CornerImageView = v.findViewById(R.id.item_multi_club_iv_cover)
        val tvScore: TextView = v.findViewById(R.id.item_multi_club_tv_score)
        val tvName: TextView = v.findViewById(R.id.item_multi_club_tv_club_name)
        val tvPrice: TextView = v.findViewById(R.id.item_multi_club_tv_card_price)
        val tvAddr: TextView = v.findViewById(R.id.item_multi_club_tv_club_addr)
        val tvDistance: TextView = v.findViewById(R.id.item_multi_club_tv_distance)
    }

    inner class VhEmpty constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class VhHeaderSearch constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
