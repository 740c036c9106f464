/*
 * Renders booked lessons in one of three row layouts chosen by each item's state, plus a
 * placeholder row for any other state. onCreateViewHolder maps the state to a holder class.
 * onBindViewHolder first fills the fields every row shares through VhBase, then the fields of the
 * specific subclass. Action buttons pass the clicked item to a single listener that the host sets
 * with setOnItemBtnClickListener; until it is set, clicks do nothing. The constructor's type
 * argument is fixed for the adapter's life and decides how rows in state 1 or 2 behave.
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
import cn.welviren.club.bean.FmLessonSortListBean
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView

class FmLessonSortListAdapter(val context: Context, val type: Int, val datas: ArrayList<FmLessonSortListBean>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: OnItemBtnClickListener? = null

    override fun getItemCount(): Int = datas.size

    /**
     * The state is used directly as the view type, so values 0 to 3 must match the cases in
     * onCreateViewHolder; any other value gets the placeholder row.
     */
    override fun getItemViewType(position: Int): Int = datas[position].state

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders are not VhBase, so they skip all binding in this method.
        if (holder is VhBase) {
            val bean = datas[position]
            holder.avatar.setImage(bean.image)
            // A null store name becomes empty, and the classroom is appended only for items whose
            // type is 1.
            holder.tvClassRoom.text = "${bean.storeName ?: ""}${if (bean.type == 1) bean.classRoom else ""}"
            var endTime = bean.endTime ?: ""
            // Keeps only what follows the first space, so "X 18:30" becomes "18:30"; a value
            // without a space is used whole.
            if (endTime.contains(" ")) endTime = endTime.substring(endTime.indexOf(" ") + 1)
            holder.tvInfo.text =
                    "${bean.coachName} | ${GzCharTool.convertLessonSortInfo(bean.startTime ?: "", endTime)}"
            holder.tvName.text = bean.curriculumName
        }

        if (holder is VhUnconfirm) {
            val bean = datas[position]
            holder.tvLessonCount.text = "${bean.times}节"
            holder.btnFunction.text = "取消预约"
            holder.btnFunction.setTextColor(context.resources.getColor(R.color.color_moment_user_index_theme))
            holder.btnFunction.setBackgroundResource(R.drawable.shape_corner18_stroke1_f7b500)
            holder.btnFunction.setOnClickListener { listener?.onItemBtnClick(bean) }
        } else if (holder is VhUnreview) {
            val bean = datas[position]
            holder.tvLessonRemainder.text = "${bean.times}节"
            // Branches on the adapter's type, not the item's; for any type other than 1 or 2 the
            // button is left as it is.
            when (type) {
                1 ->
                {
                    holder.btnFunction.text = "取消预约"
                    // cancel == 1 gives the highlighted look, and the click handler below forwards
                    // only in that case, so a grey button ignores taps.
                    if (bean.cancel == 1) {
                        holder.btnFunction.setTextColor(context.resources.getColor(R.color.color_moment_user_index_theme))
                        holder.btnFunction.setBackgroundResource(R.drawable.shape_corner18_stroke1_f7b500)
                    } else {
                        holder.btnFunction.setTextColor(context.resources.getColor(R.color.color_grey_430))
                        holder.btnFunction.setBackgroundResource(R.drawable.shape_corner15_solid_f9f9f9)
                    }
                    holder.btnFunction.setOnClickListener { if (bean.cancel == 1) listener?.onItemBtnClick(bean) }
                }
                2 ->
                {
                    holder.btnFunction.text = "评价"
                    holder.btnFunction.setOnClickListener { listener?.onItemBtnClick(bean) }
                }
            }
        } else if (holder is VhReviewed) {
            val bean = datas[position]
            holder.tvLessonRemainder.text = "${bean.times}节"
            // A null level shows zero stars; a non-numeric string makes toFloat throw
            // NumberFormatException.
            holder.ratingBar.rating = (bean.serviceLeval ?: "0.0").toFloat()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> VhUnconfirm(inflater.inflate(R.layout.item_lesson_list_filter_type_unconfirm, parent, false))
            // States 1 and 2 share one layout; their difference comes only from the adapter's type
            // during binding.
            1, 2 -> VhUnreview(inflater.inflate(R.layout.item_lesson_list_filter_type_unreview, parent, false))
            3 -> VhReviewed(inflater.inflate(R.layout.item_lesson_list_filter_type_reviewed, parent, false))
            else ->
            {
                // The placeholder view is built in code rather than inflated and has none of the
                // VhBase fields.
                object : RecyclerView.ViewHolder(ViewUtils.addListEmptyView(
                    context, R.mipmap.icon_place_holder_failed, "暂无课程")) {}
            }
        }
    }

    /**
     * Holds the header views whose ids appear in all three row layouts, looked up once per holder
     * instead of on every bind.
     */
    private open class VhBase(v: View) : RecyclerView.ViewHolder(v) {
        val avatar = v.findViewById<GzAvatarView>(R.id.item_lesson_list_filter_type_iv_coachavatar)
        val tvName = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_tv_lessonname)
        val tvInfo = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_tv_lessoninfo)
        val tvClassRoom = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_tv_classroom)
    }

    private class VhUnconfirm(v: View) : VhBase(v) {
        val tvLessonCount = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_tv_lessoncount)
        val btnFunction = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_btn_function)
    }

    private class VhUnreview(v: View) : VhBase(v) {
        val tvLessonRemainder = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_tv_lessson_remainder)
        val btnFunction = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_btn_function)
    }

    private class VhReviewed(v: View) : VhBase(v) {
        val ratingBar = v.findViewById<RatingBar>(R.id.item_lesson_list_filter_type_rating)
        val tvLessonRemainder = v.findViewById<TextView>(R.id.item_lesson_list_filter_type_tv_lessson_remainder)
    }

    interface OnItemBtnClickListener {
        fun onItemBtnClick(bean: FmLessonSortListBean)
    }

    /**
     * Replaces any earlier listener; the click handlers read this field at click time, so a
     * listener set after binding still receives clicks.
     */
    fun setOnItemBtnClickListener(listener: OnItemBtnClickListener) {
        this.listener = listener
    }
}
