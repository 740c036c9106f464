/*
 * Shows the clubs matched for a login, each with a cover, distance, name and member badge, plus
 * empty and loading placeholders. Each bean's flag_empty doubles as the view type, so
 * onCreateViewHolder picks a placeholder or a club row from it, and onBindViewHolder fills only
 * club rows. A tap either reports the club's store and member ids to the CallClubData listener or
 * opens the store list for the club's brand, depending on the flag set through setIsMultiClub.
 * Callers swap data in with refreshUI and should set the listener and mode before any row is
 * tapped.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.LoginClubListBean
import cn.welviren.club.ui.home.search.SearchActivity
import cn.welviren.club.ui.login.club.LoginStoreListActivity
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.ViewUtils

import java.util.ArrayList

/**
 * 功能：多匹配员工的会所列表
 */
class LoginClubListAdapter(val context: Context, var list: ArrayList<LoginClubListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read when a row is tapped, not when it is bound, so switching mode takes effect on visible
     * rows without a rebind.
     */
    private var isMultiClub = false
    /**
     * Passed unchanged as extras to the store list and read at tap time; both stay "0" unless the
     * caller assigns them.
     */
    var locateX: String? = "0"
    var locateY: String? = "0"

    override fun getItemCount() = list.size
    override fun getItemViewType(position: Int) = list[position].flag_empty

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VhHeader) {
            holder.itemView.setOnClickListener {
                context.startActivity(Intent(context, SearchActivity::class.java))
            }
        } else if (holder is VhCont) {
            val bean = list[position]
            GzImgLoader.instance().displayImg(context, bean.brandPic, holder.cover, R.mipmap.icon_place_holder_rect)

            holder.clubLocation.text = "${bean.distances}km"
            holder.clubName.text = bean.getClubName()
            // The badge shows when any of three conditions holds, and the inner branches rank
            // normal status above history, and history above a card count. memberStatus is matched
            // by substring, so a status of "10" contains "0" and gets the normal icon even though
            // it also contains "1".
            if (bean.cardNum > 0 || bean.memberStatus?.contains("0") == true || bean.memberStatus?.contains("1") == true) {
                holder.memberType.visibility = View.VISIBLE
                if (bean.memberStatus?.contains("0") == true) {
                    //正常会员身份
                    holder.memberType.setBackgroundResource(R.mipmap.icon_nomal_member)
                } else if (bean.memberStatus?.contains("1") == true) {
                    //历史会员身份
                    holder.memberType.setBackgroundResource(R.mipmap.icon_history_member)
                } else if (bean.cardNum > 0) {
                    //吧员身份
                    holder.memberType.setBackgroundResource(R.mipmap.icon_member_bwk)
                }
            } else {
                holder.memberType.visibility = View.GONE
            }

            holder.itemView.setOnClickListener {
                // In multi-club mode the tap is silently dropped when storeId or memberId is null;
                // otherwise callClubData must already be set, because it is dereferenced with !!.
                if (isMultiClub) {
                    //多会所列表返回
                    bean.storeId?.let { storeId ->
                        bean.memberId?.let { memberId ->
                            callClubData!!.callClubData(storeId, memberId)
                        }
                    }
                } else {
                    //跳转门店列表
                    context.startActivity(
                            Intent(context, LoginStoreListActivity::class.java)
                                    .putExtra("brandId", bean.brandId)
                                    .putExtra("locateX", locateX)
                                    .putExtra("locateY", locateY))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type of -1 builds the "no clubs" placeholder and -2 builds the loading view;
        // every other flag_empty value gets a club row.
        return when (viewType) {
            -1 -> {
                val emptyView = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无俱乐部")
                VhEmpty(emptyView)
            }
            -2 -> {
                val loadviewH = ViewUtils.addListLoadingView(context)
                VhEmpty(loadviewH)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_login_register_club_list, parent, false)
                VhCont(view)
            }
        }
    }

    /**
     * Keeps the caller's list object rather than a copy and redraws every row.
     */
    fun refreshUI(data: ArrayList<LoginClubListBean>) {
        this.list = data
        notifyDataSetChanged()
    }

    fun setIsMultiClub(isMultiClub: Boolean) {
        this.isMultiClub = isMultiClub
    }


    inner class VhHeader(val v: View) : RecyclerView.ViewHolder(v) {}

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val cover = v.findViewById<View>(R.id.iv_club_cover) as ImageView
        val memberType = v.findViewById<View>(R.id.tv_member_type) as TextView
        val clubName = v.findViewById<View>(R.id.tv_club_name) as TextView
        val clubLocation = v.findViewById<View>(R.id.tv_club_location) as TextView
    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)


    var callClubData: CallClubData? = null

    interface CallClubData {
        fun callClubData(storeId: String, bindId: String)
    }


    fun setClubLisenerData(callClubData: CallClubData) {
        this.callClubData = callClubData
    }

}
