/*
 * Shows a cash red-packet balance and its history: row 0 is a header with the total from cash and
 * a rules button, and each later row shows one entry from list. getItemViewType picks the row
 * kind, onCreateViewHolder inflates it, and onBindViewHolder fills it. Because of the header,
 * position p reads list[p - 1]. Callers set cash directly, so the total is not computed from the
 * entries.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.MyRedpacketCashListBean
import cn.welviren.club.ui.web.HtmlActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.ViewUtils

import java.util.Locale

class MyRedpacketCashListAdapter(val context: Context, val list: ArrayList<MyRedpacketCashListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Total balance shown in the header, formatted to 2 decimals when bound.
     */
    var cash = 0.00
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The extra 1 is the header row at position 0.
     */
    override fun getItemCount(): Int = list.size + 1

    /**
     * Position 0 is always the header (type 1); other rows use emptyFlag, where -1 gives the empty
     * placeholder and values other than -1 and 1 give an entry row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return 1
        return list[position - 1].emptyFlag
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (h is VhHeader) {
            // Three lines: the formatted total, a label, and a note starting "注: "; the spans
            // below find the line boundaries with indexOf.
            val sourceStr = String.format(Locale.CHINESE, "%s\n总金额(元)\n注: 现金红包不支持退款与提现", GzCharTool.formatNum4SportRecord(cash, 2))
            val span = SpannableString(sourceStr)
            // The total (text before the first newline) is drawn at 3x size and bold, and the
            // middle label line keeps the default style.
            span.setSpan(RelativeSizeSpan(3.0f), 0, sourceStr.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, sourceStr.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // From the note marker to the end, the text is shrunk to 73% and greyed.
            span.setSpan(RelativeSizeSpan(0.73f), sourceStr.indexOf("注: "), sourceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_grey_500)),
                    sourceStr.indexOf("注: "),
                    sourceStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            h.tvCash.text = span
            // The listener is set again on each bind and opens HtmlActivity with a title and page
            // address passed as extras.
            h.btnTip.setOnClickListener {
                val intent = Intent(context, HtmlActivity::class.java)
                        .putExtra("adsTitle", "现金红包使用规则")
                        .putExtra("adsUrl", "http://h5.example/protocol/redPacket.html")
                context.startActivity(intent)
            }
        } else if (h is VhNor) {
            val bean = list[position - 1]
            val sourceStr = String.format(Locale.CHINESE, "%s\n%s", bean.name, bean.regdate)
            val span = SpannableString(sourceStr)
            // The entry name (first line) is enlarged 1.25x, bolded and darkened, and the date
            // line keeps the default style.
            span.setSpan(RelativeSizeSpan(1.25f), 0, sourceStr.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, sourceStr.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_grey_900)),
                    0,
                    sourceStr.indexOf("\n"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            h.tvName.text = span
            // Positive prices get a "+" and use Double's own text, so 5.0 shows "+5.0" and -2.5
            // shows "-2.5". Zero and NaN fail both tests and show "0".
            h.tvValue.text = when {
                bean.price > 0.0 -> "+" + bean.price
                bean.price < 0.0 -> "${bean.price}"
                else -> "0"
            }
            // Only positive amounts get the accent color; zero and negative amounts use the dark
            // grey.
            h.tvValue.setTextColor(
                    if (bean.price > 0.0) Color.parseColor("#FFEA6601") else context.resources.getColor(R.color.color_grey_900)
            )
            // The last entry sits at position list.size because of the header, so only it hides
            // its divider.
            h.split.visibility = if (position == list.size) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                val empty = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无红包余额")
                VhEmpty(empty)
            }
            1 -> {
                // The header uses its own layout, unlike the code-built header of the store list.
                val header = inflater.inflate(R.layout.header_my_redpacket_cash, parent, false)
                VhHeader(header)
            }
            else -> {
                VhNor(inflater.inflate(R.layout.item_my_redpacket_cash_list, parent, false))
            }
        }
    }

    class VhHeader(v: View) : RecyclerView.ViewHolder(v) {
        val tvCash: TextView = v.findViewById(R.id.header_my_redpacket_cash_text)
        val btnTip: ImageView = v.findViewById(R.id.header_my_redpacket_cash_btn_tip)
    }

    class VhNor(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.item_my_redpacket_cash_tv_name)
        val tvValue: TextView = v.findViewById(R.id.item_my_redpacket_cash_tv_value)
        val split: View = v.findViewById(R.id.item_my_redpacket_cash_split)
    }

    class VhEmpty(v: View) : RecyclerView.ViewHolder(v)

}
