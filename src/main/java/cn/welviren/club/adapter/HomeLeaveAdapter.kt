/*
 * Displays leave cards as fixed-size tiles scaled from the screen, or a placeholder row when an
 * item's empty_flag is -1. Each card's text views are filled by methods on the bean itself, and
 * its icon is loaded through the shared image loader. refreshUI swaps the whole backing list and
 * redraws every row.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.LeaveCardBean
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils

class HomeLeaveAdapter(val context: Context, var list: ArrayList<LeaveCardBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = HomeLeaveAdapter::class.java.simpleName
    val inflater = LayoutInflater.from(context)
    /**
     * Both sizes are computed once at construction and truncated. Width is 92% of the screen width
     * and height is 27% of the screen height, so a 1080 x 1920 screen gives 993 x 518.
     */
    val mWidth = (SysUtils.getScreenWidth(context) * 0.92f).toInt()
    val mHeight = (SysUtils.getScreenHeight(context) * 0.27f).toInt()

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val tvAvalidAndTimes: TextView =
            v.findViewById<View>(R.id.tv_avalid_times) as TextView
        val tvCardName: TextView = v.findViewById<View>(R.id.tv_card_name) as TextView
        val tvCardPrice: TextView = v.findViewById<View>(R.id.tv_card_price) as TextView
        val ivCardIcon: ImageView = v.findViewById<View>(R.id.iv_card_bg) as ImageView
        val ivCardType: TextView = v.findViewById<View>(R.id.tv_card_type) as TextView
    }

    override fun getItemCount(): Int = list.size

    /**
     * -1 selects the placeholder; every other value yields a card.
     */
    override fun getItemViewType(position: Int): Int = list[position].empty_flag

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VhCont) {
            //请假卡item内容
            val bean = list[position]
            // The bean writes its own values into each view, so the text formatting lives in
            // LeaveCardBean and not in this adapter.
            bean.setItemCardName(holder.tvCardName)
            bean.setItemCardValidTimeOrPrice(holder.tvCardPrice)
            bean.setItemCardRemindVacation(holder.tvAvalidAndTimes)
            bean.setItemCardType(holder.ivCardType)
            GzImgLoader.instance().displayImgByCorner(context, bean.getCardIcon(), holder.ivCardIcon, 4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 ->
            {
                VhEmpty(
                    ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                )
            }
            else ->
            {
                val view = inflater.inflate(R.layout.item_home_leave_card_new, parent, false)
                // New params replace the ones set by inflation. They force every card to the
                // precomputed size, with 4 dp margins on the left and right, so neighbouring cards
                // sit 8 dp apart.
                val params = RecyclerView.LayoutParams(mWidth, mHeight)

                params.setMargins(
                    SysUtils.dp2px(context, 4f), 0, SysUtils.dp2px(context, 4f),
                    0
                )
                view!!.layoutParams = params
                VhCont(view)
            }
        }
    }

    fun refreshUI(data: ArrayList<LeaveCardBean>) {
        // Keeps the passed list itself rather than a copy, so later changes the caller makes to it
        // show after the next notify. notifyDataSetChanged rebinds every row.
        list = data
        notifyDataSetChanged()
    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)
}
