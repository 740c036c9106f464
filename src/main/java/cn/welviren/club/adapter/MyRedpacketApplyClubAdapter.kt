/*
 * Fills a RecyclerView with a list of stores: row 0 is a header showing a store count, and each
 * later row shows one bean from list. getItemViewType picks the row kind, onCreateViewHolder
 * builds a matching holder, and onBindViewHolder fills it. Because of the header, adapter position
 * p reads list[p - 1]. The header count comes from the count field, which callers set apart from
 * list, so it is not derived from list.size.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.MyRedpacketApplyClubListBean
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.ViewUtils

import java.util.Locale

class MyRedpacketApplyClubAdapter(val context: Context, val list: ArrayList<MyRedpacketApplyClubListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable inflater used only for store rows; if it is null, a bare View is inflated in its
     * place.
     */
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Store total shown in the header; it stays at 0 until a caller sets it, and 0 hides the
     * header text.
     */
    var count = 0

    /**
     * The extra 1 is the header row at position 0.
     */
    override fun getItemCount(): Int = list.size + 1

    /**
     * Position 0 is always type 1 (the header); other rows take the bean's emptyFlag, where -1
     * builds the empty placeholder and any other value except 1 builds a store row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return 1
        return list[position - 1].emptyFlag
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (h is VhHeader) {
            val view = h.itemView as TextView
            view.text = String.format(Locale.CHINESE, "共%d家门店", count)
            // INVISIBLE rather than GONE keeps the 34dp header height, so rows do not shift when
            // the count changes between 0 and non-zero.
            view.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
        } else if (h is VhNor) {
            val bean = list[position - 1]
            // Name and address are joined by a newline, so the first newline marks where the
            // address styling begins.
            val sourceStr = String.format(
                    Locale.CHINESE,
                    "%s\n%s",
                    bean.storeName,
                    bean.address
            )
            val span = SpannableString(sourceStr)
            // Shrinks everything from the newline to the end (the address) to 80% size; the grey
            // span below covers the same range.
            span.setSpan(
                    RelativeSizeSpan(0.8f),
                    sourceStr.indexOf("\n"),
                    sourceStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_grey_500)),
                    sourceStr.indexOf("\n"),
                    sourceStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            h.tvName.text = span
            // The last store row is at position list.size because of the header, so only that row
            // hides its divider.
            h.split.visibility = if (position == list.size) View.GONE else View.VISIBLE
            // distances is treated as kilometres: 0.05 shows "<100m", while 0.1 or more is
            // formatted to 2 places with a "km" suffix.
            h.tvDistance.text = if (bean.distances < 0.1) "<100m" else "${GzCharTool.formatNum4SportRecord(bean.distances, 2)}km"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                // Placeholder built for a bean whose emptyFlag is -1.
                val empty = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无门店")
                VhEmpty(empty)
            }
            1 -> {
                // Header is a plain TextView built in code, 34dp tall and 16dp padded left and
                // right, so it needs no layout file.
                val textView = TextView(context)
                val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils.dp2px(context, 34f)
                )
                textView.layoutParams = params
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.setPadding(
                        ViewUtils.dp2px(context, 16f),
                        0,
                        ViewUtils.dp2px(context, 16f),
                        0
                )
                textView.text = "共0家门店"
                VhHeader(textView)
            }
            else -> {
                VhNor(inflater?.inflate(R.layout.item_my_redpacket_apply_club_list, parent, false) ?: View(context))
            }
        }
    }

    class VhEmpty(v: View) : RecyclerView.ViewHolder(v)

    class VhHeader(v: View) : RecyclerView.ViewHolder(v)

    class VhNor(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Store name and address, styled as one span.
         */
        val tvName: TextView = v.findViewById(R.id.item_my_redpacket_club_tv_name)
        val tvDistance: TextView = v.findViewById(R.id.item_my_redpacket_club_tv_distance)
        /**
         * Bound here but not read in onBindViewHolder.
         */
        val rootDistance: FrameLayout = v.findViewById(R.id.item_my_redpacket_club_distance_root)
        val split: View = v.findViewById(R.id.item_my_redpacket_club_split)
    }
}
