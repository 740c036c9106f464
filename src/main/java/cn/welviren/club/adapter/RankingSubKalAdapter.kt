/*
 * Shows a ranking list with a fixed header at position 0 followed by one row per ListBean, so
 * every list index is shifted by one against the adapter position. The header renders headerData,
 * covering the member's own figure, store rank and total count. Each row renders rank, name with a
 * sex icon, avatar and a number whose format and unit depend on mode. mode is changed only through
 * setMode and is read only during binding, so it must be set before setNewData or another notify
 * for the new unit to show. setNewData replaces both the rows and the header together.
 */
package cn.welviren.club.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.FmRankingSubListBean
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale

/**
 * 排行子模块
 */
class RankingSubKalAdapter(
        val context: Context,
        var headerData: FmRankingSubListBean.DataBean,//头部数据
        var list: ArrayList<FmRankingSubListBean.ListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /*
    1：跑步，
    0：卡里路，
    2：重量
     */
    private var mode = 0

    val inflater = LayoutInflater.from(context)
    /**
     * Prints at most two fraction digits and drops trailing zeros, with no grouping: 1234.5 gives
     * "1234.5", 3.0 gives "3", and 2.456 gives "2.46".
     */
    val df = DecimalFormat("#######.##")

    val assets = context.assets

    override fun getItemCount(): Int {
        // The extra item is the header row.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header; other positions read one index back, so position 3
        // reads list[2].
        return if (position == 0) 1
        else list[position - 1].flag_empty
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (holder) {
            is VhHeader -> {
                holder.run {
                    // When the ranking number is zero, the rank uses smaller text and shows "-/-",
                    // and the total is left blank.
                    rankDataSub.textSize = if (headerData.isRankingNumZero) 12f else 21f
                    // The font is loaded from assets on every header bind.
                    val typeData = Typeface.createFromAsset(assets, "fonts/Eras_Bold_ITC.ttf")
                    rankDataSub.typeface = typeData
                    rankData.typeface = typeData

                    if (headerData.pic != null) rankHeader.setImage(headerData.pic)

                    rankDataType.text = when (mode) {
                        0 -> "卡路里/kal"
                        2 -> "重量/kg"
                        else -> "里程/km"
                    }

                    rankName.text = GzCharTool.parseRemarkOrNickname(headerData.memberName, "")
                    // headerData.number is formatted with the shared two-decimal pattern.
                    rankData.text = df.format(headerData.number)
                    rankDataSub.text = if (headerData.isRankingNumZero) "-/-" else headerData.storeNum
                    rankAllData.text = if (headerData.isRankingNumZero) "" else "/" + headerData.allNum
                }
            }

            is VhCont -> {
                // Rows also create the font each time they are bound.
                val typeData = Typeface.createFromAsset(assets, "fonts/Eras_Bold_ITC.ttf")
                holder.tvDataType?.typeface = typeData
                holder.tvData?.typeface = typeData
                val data = list[pos - 1]

                holder.run {
                    tvLevel?.visibility = View.GONE
                    Typeface.createFromAsset(assets, "fonts/din_bold.otf")
                    tvIndex?.typeface = typeData
                    // Because the header takes position 0, pos equals the rank: pos 1 (list[0])
                    // gets the gold icon and color, and pos 4 onward get grey text and the -1
                    // drawable id.
                    when (pos) {
                        1 -> {
                            ViewUtils.setDrawables(context, tvIndex, 1, R.mipmap.icon_ranking_first)
                            tvIndex?.setTextColor(Color.parseColor("#F7B500"))
                        }
                        2 -> {
                            ViewUtils.setDrawables(context, tvIndex, 1, R.mipmap.icon_ranking_second)
                            tvIndex?.setTextColor(Color.parseColor("#728496"))
                        }
                        3 -> {
                            ViewUtils.setDrawables(context, tvIndex, 1, R.mipmap.icon_ranking_third)
                            tvIndex?.setTextColor(Color.parseColor("#BE9F8A"))
                        }
                        else -> {
                            ViewUtils.setDrawables(context, tvIndex, 1, -1)
                            tvIndex?.setTextColor(Color.parseColor("#B1B2C3"))
                        }
                    }
                    // The rank shown is the adapter position, not a field of the bean, so the list
                    // must already be in rank order.
                    tvIndex?.text = "$pos"

                    when (mode) {
                        0 -> tvDataType?.text = "/kcal"
                        1 -> tvDataType?.text = "/km"
                        2 -> tvDataType?.text = "/kg"
                    }

                    tvName?.text = GzCharTool.parseRemarkOrNickname(data.memberName, data.remarkName)
                    // An empty number shows "0". In mode 1 a value is printed with two fixed
                    // decimals in the device locale ("5" becomes "5.00"); other modes use df
                    // ("12.50" becomes "12.5"). A non-numeric string throws here.
                    tvData?.text = if (TextUtils.isEmpty(data.number)) "0" else if (mode == 1) "%.2f".format(Locale.getDefault(), data.number.toFloat()) else df.format(data.number.toDouble())
                    avatar.setImage(data.pic)

                    // An unknown sex maps to -1, meaning no icon.
                    val drawable_r_id = when (data.sex) {
                        "男" -> R.mipmap.icon_male_online
                        "女" -> R.mipmap.icon_female_online
                        else -> -1
                    }
                    if (drawable_r_id != -1) {
                        val drawable_right = context.resources.getDrawable(drawable_r_id)
                        // setCompoundDrawables does not size the drawable, so bounds are set from
                        // its minimum size. The else branch clears any icon left on a recycled
                        // row.
                        drawable_right.setBounds(0, 0, drawable_right.minimumWidth, drawable_right.minimumHeight)
                        tvName?.setCompoundDrawables(null, null, drawable_right, null)
                    } else {
                        tvName?.setCompoundDrawables(null, null, null, null)
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, tp: Int): RecyclerView.ViewHolder {
        // View type 0 is a normal row, 1 is the header, and any other value builds the empty
        // placeholder with its string resource.
        return when (tp) {
            0 -> {
                val view = inflater.inflate(R.layout.item_fm_ranking_sub_list, parent, false)
                VhCont(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.header_ranking_sub_list, parent, false)
                VhHeader(view)
            }
            else -> {
                val empty = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, context.resources.getString(R.string.sunpig_tip_ranking_list_empty))
                VhEmpty(empty)
            }
        }
    }

    /**
     * Nothing is redrawn here; the new mode shows only when rows are next bound.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Both data sets are replaced before a single full redraw, so the header and rows never show
     * mismatched data.
     */
    fun setNewData(list: ArrayList<FmRankingSubListBean.ListBean>, headerData: FmRankingSubListBean.DataBean) {
        this.list = list
        this.headerData = headerData
        notifyDataSetChanged()
    }

    inner class VhHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rankHeader: GzAvatarView = itemView.findViewById(R.id.header_ranking_sub_tv_avatar)
        val rankDataType: TextView = itemView.findViewById(R.id.header_ranking_sub_tv_data_type)     //数据类型
        val rankName: TextView = itemView.findViewById(R.id.header_ranking_sub_tv_name)              //姓名
        val rankLevel: TextView = itemView.findViewById(R.id.header_ranking_sub_tv_level)             //等级
        val rankDataSub: TextView = itemView.findViewById(R.id.header_ranking_sub_tv_whole_data_rank) //整理-我的排行
        val rankData: TextView = itemView.findViewById(R.id.header_ranking_sub_tv_data)               //整理-我的数据
        val rankAllData: TextView = itemView.findViewById(R.id.header_ranking_sub_tv_whole_data)      //整理-整体数据

    }

    inner class VhEmpty(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class VhCont(view: View) : RecyclerView.ViewHolder(view) {

        val avatar: GzAvatarView = itemView.findViewById(R.id.item_fm_ranking_sub_iv_avatar)
        /**
         * These lookups are nullable and binding uses safe calls, so a layout without one of these
         * ids simply skips that field; avatar is non-null.
         */
        val tvIndex: TextView? = itemView.findViewById(R.id.item_fm_ranking_sub_tv_index)
        val tvName: TextView? = itemView.findViewById(R.id.item_fm_ranking_sub_tv_name)
        val tvLevel: TextView? = itemView.findViewById(R.id.item_fm_ranking_sub_tv_level)
        val tvData: TextView? = itemView.findViewById(R.id.item_fm_ranking_sub_tv_data)
        val tvDataType: TextView? = itemView.findViewById(R.id.item_fm_ranking_sub_tv_data_type)

    }
}
