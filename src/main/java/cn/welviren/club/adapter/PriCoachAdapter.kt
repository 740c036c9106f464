/*
 * Displays a list of coach beans in a RecyclerView, using each bean's flag_empty value as its view
 * type: -1 builds an empty-list placeholder and any other value builds a coach card. Binding fills
 * the name, sex icon, rating, text fields and avatar, and sends two kinds of click to the shared
 * onItemOrChildClick callback. A click on the whole row goes to onItemClick, and a click on the
 * buy button goes to onItemChildClick only after a login-state check. refreshUI swaps in a new
 * list and redraws every row.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.PriCoachBean
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView

import java.util.ArrayList

/**
 * 私教教练列表 adapter
 */
class PriCoachAdapter(val context: Context, var list: ArrayList<PriCoachBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = PriCoachAdapter::class.java.simpleName

    val inflater = LayoutInflater.from(context)

    var onItemOrChildClick: OnItemOrChildClick<PriCoachBean>? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the bean, so onCreateViewHolder decides between
        // placeholder and card from this value alone.
        return list[position].flag_empty
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only VhCont is bound; the empty placeholder carries no data.
        when (holder) {
            is VhCont -> {
                val data = list[position]
                holder.run {

                    tvCoachName.text = data.name

                    ViewUtils.setDrawables(context, tvCoachName, 2, data.getSexIcon())
                    // evaluationScore is force-unwrapped, so a bean with a null score throws here.
                    rbRatingBar.rating = data.evaluationScore!!
                    tvStrong.text = data.getStrong()
                    tvSubTitle.text = data.getEvalutionCount()
                    ivAvatar.setImage(data.avatar)

                    // Listeners are set again on every bind, so a recycled view reports the bean
                    // it currently shows, and adapterPosition is read at click time rather than
                    // captured.
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (onItemOrChildClick != null) {
                                onItemOrChildClick!!.onItemClick(this@PriCoachAdapter, holder.adapterPosition, data)
                            }
                        }
                    })

                    tvBuy.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // A user state of -1 opens the one-key login flow and returns, so the
                            // callback is not invoked for that click.
                            if (GzSpUtil.instance().userState() == -1) {
                                OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context)
                                return
                            }
                            if (onItemOrChildClick != null) {
                                onItemOrChildClick!!.onItemChildClick(holder.adapterPosition, data)
                            }
                        }

                    })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                // The placeholder is built in code rather than inflated, and it is not attached to
                // the parent.
                val layout = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                VhEmpty(layout)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_h5_fm_coachs, parent, false)
                VhCont(view)
            }
        }
    }

    /**
     * The caller's list is held by reference, so later changes to it appear on the next redraw.
     */
    fun refreshUI(data: ArrayList<PriCoachBean>) {
        this.list = data
        notifyDataSetChanged()
    }

    fun setOnItemClickLisener(onItemOrChildClick: OnItemOrChildClick<PriCoachBean>) {
        this.onItemOrChildClick = onItemOrChildClick
    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)

    /**
     * Child views are looked up once per holder and reused across binds.
     */
    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {

        val ivAvatar = v.findViewById<View>(R.id.item_fm_coach_rcl_iv_cover) as GzAvatarView
        val tvCoachName = v.findViewById<View>(R.id.item_fm_coach_rcl_name) as TextView
        val rbRatingBar = v.findViewById<View>(R.id.item_fm_coach_rcl_rating_bar) as RatingBar
        val tvSubTitle = v.findViewById<View>(R.id.item_fm_coach_rcl_tv_subtitle) as TextView //被体验人数
        val tvStrong = v.findViewById<View>(R.id.item_fm_coach_rcl_tv_strong) as TextView
        val tvBuy = v.findViewById<View>(R.id.item_fm_coach_rcl_tv_buy) as TextView

    }

}
