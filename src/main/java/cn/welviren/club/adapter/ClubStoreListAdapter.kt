/*
 * Shows club stores in a RecyclerView as a single-choice list. Checking one row's radio button
 * clears the earlier choice and reports the picked store to the registered ClubDataCallLisener.
 * Each item's flag_empty value chooses an empty, loading or store row, and store rows mirror the
 * bean's isSelected flag. Selection state lives in the beans' isSelected fields, which both the
 * bind code and the check listener read and write.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.bean.LoginClubStoreListBean
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.CornerImageView

/**
 * 俱乐部门店 - 单选(cb)列表
 */
class ClubStoreListAdapter(val context: Context, var list: ArrayList<LoginClubStoreListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clubData: ClubDataCallLisener? = null
    val TAG = ClubStoreListAdapter::class.java.simpleName
    val inflater = LayoutInflater.from(context)
    /**
     * Defaults to the first store's id, or empty for an empty list; the !! means a first item with
     * a null storeId throws at construction.
     */
    var selectedStoreId = if (list.isNotEmpty()) list[0].storeId!! else ""
    /**
     * Holds the previously selected list index plus one, for example 3 when index 2 was selected,
     * and is handed to notifyItemChanged as an adapter position.
     */
    var defaultPosition: Int? = 1


    override fun getItemCount(): Int = list.size
    override fun getItemViewType(i: Int): Int = list[i].flag_empty

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VhCont) {

            val bean = list[position]
            GzImgLoader.instance().displayImgDontAnim(context, bean.storePic, holder.cover, R.mipmap.icon_place_holder_rect)
            holder.storeAddress.text = bean.addr
            holder.storeName.text = bean.storeName
            holder.storeLocation.text = bean.getLocation()

            // Detaches the old listener first, so setting isChecked on a recycled holder does not
            // fire the previous row's selection logic.
            holder.cbStoreSelected.setOnCheckedChangeListener(null)
            holder.cbStoreSelected.isChecked = bean.isSelected!!

            holder.cbStoreSelected.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(p0: CompoundButton, isChecked: Boolean) {

                    // Only a check reacts; unchecking is ignored here, so the earlier choice is
                    // cleared by the loop below instead.
                    if (isChecked) {
                        clubData?.onLoadData(bean)

                        GzLog.e(TAG, "the element at---- $position is \$ p0.adapterPosition ------isChecked-$isChecked")

                        // Clears the first bean still marked selected and stops, so at most one
                        // earlier choice is reset per check.
                        for((index,item) in list.withIndex()){

                            GzLog.e(TAG,"the element at $index is $item")

                            if(item.isSelected!!){//寻找之前的选中的元素
                                item.isSelected = !item.isSelected!!
                                list[index]=item
                                defaultPosition=index+1

                                break
                            }
                        }


                        // After 50 ms on the calling thread's looper, marks the checked row's bean
                        // selected and rebinds the previous row with the radio button id as
                        // payload; with no payload overload of onBindViewHolder, that row is fully
                        // rebound.
                        Handler().postDelayed(object : Runnable{
                            override fun run() {
                                list[(holder as VhCont).adapterPosition-1].isSelected = true
                                //刷新之前选中的条目
                                notifyItemChanged(defaultPosition!!, R.id.cb_select_store)
                            }

                        },50)

                    }
                }

            })

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1: 空数据, -2: 加载中
        val v = when (viewType) {
            -1 -> ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "附近暂无俱乐部")
            -2 -> ViewUtils.addListLoadingView(context)
            else -> {
                inflater.inflate(R.layout.item_login_club_store_list, parent, false)
            }
        }
        return when (viewType) {
            -1 -> VhEmpty(v)
            -2 -> VhEmpty(v)
            else -> {
                VhCont(v)
            }
        }
    }


    inner class VhHeader(val v: View) : RecyclerView.ViewHolder(v) {

    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v) {

    }

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val cover = v.findViewById<View>(R.id.ci_club_store_cover) as CornerImageView
        val storeName = v.findViewById<View>(R.id.tv_store_name) as TextView
        val storeAddress = v.findViewById<View>(R.id.tv_store_address) as TextView
        val storeLocation = v.findViewById<View>(R.id.tv_store_location) as TextView
        val cbStoreSelected = v.findViewById<View>(R.id.cb_select_store) as RadioButton
    }

    /**
     * Keeps the passed list itself rather than a copy, and recomputes neither selectedStoreId nor
     * defaultPosition.
     */
    public fun refreshUI(data: ArrayList<LoginClubStoreListBean>) {
        list = data
        notifyDataSetChanged()
    }

    //接口回调
    interface ClubDataCallLisener {
        fun onLoadData(data: LoginClubStoreListBean)
    }

    public fun setClubDataLisener(clubDataCallLisener: ClubDataCallLisener) {
        clubData = clubDataCallLisener
    }

}
