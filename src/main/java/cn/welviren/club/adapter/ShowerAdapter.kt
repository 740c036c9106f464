/*
 * Shows a list of shower items in a RecyclerView, with a placeholder row for entries flagged as
 * empty. Each item's flag_empty value becomes its view type. onCreateViewHolder turns that type
 * into either the placeholder or an inflated content row, and onBindViewHolder fills content rows
 * with name, price and validity text. Tapping a content row sends a user whose state is -1 into
 * the one-key login flow, and passes anyone else to the registered click listener. refreshUI
 * replaces the whole list and redraws it.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.bean.ShowerBean
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.CornerImageView

/**
 * 淋浴适配器
 */
class ShowerAdapter(
        val context :Context,
        var list :ArrayList<ShowerBean>
) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val TAG = ShowerAdapter::class.java.simpleName
    /**
     * Stays null until setOnItemClickLisener is called; while it is null, taps by logged-in users
     * do nothing.
     */
    var onItemOrChildClick :OnItemOrChildClick<ShowerBean> ?= null
    val inflater = LayoutInflater.from(context)


    override fun getItemCount(): Int = list.size

    /**
     * In onCreateViewHolder, a value of -1 yields the placeholder holder and any other value
     * yields a content row.
     */
    override fun getItemViewType(position: Int): Int = list[position].flag_empty

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VhCont -> {
                val data = list[position]
                holder.tvShowerName.text = data?.name
                holder.tvPrice.text = data?.getPriceText()
                holder.tvAvalidTimes.text = data?.getAvalidTime()
                // A fresh listener is attached on each bind, replacing whatever this recycled
                // holder had before.
                holder.itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        // 未登录时先走登录
                        if(GzSpUtil.instance().userState() == -1){
                            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context)
                        }else{
                            if (onItemOrChildClick != null) {
                                // The position is read from the holder at click time, while data
                                // is the item captured when this row was bound.
                                onItemOrChildClick?.onItemClick(this@ShowerAdapter, holder.adapterPosition, data)
                            }
                        }

                    }
                })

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
                val v = inflater.inflate(R.layout.item_fm_h5_shower, parent, false)
                VhCont(v)
            }

        }
    }

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val tvShowerCover = v.findViewById<View>(R.id.item_shower_cr_img) as CornerImageView
        val tvShowerName = v.findViewById<View>(R.id.tv_item_shower_name) as TextView
        val tvAvalidTimes = v.findViewById<View>(R.id.item_tv_shower_expiration_date) as TextView
        val tvPrice = v.findViewById<View>(R.id.item_tv_shower_list_price) as TextView
    }
    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)

    fun refreshUI(data: ArrayList<ShowerBean>) {
        /**
         * Keeps the caller's list object itself rather than a copy, so later changes the caller
         * makes to it appear on the next redraw.
         */
        this.list = data
        notifyDataSetChanged()
    }

    fun setOnItemClickLisener(onItemOrChildClick: OnItemOrChildClick<ShowerBean>) {
        this.onItemOrChildClick = onItemOrChildClick
    }
}
