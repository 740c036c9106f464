/*
 * Binds course beans into a RecyclerView, choosing an empty placeholder or a course card from each
 * item's flag_empty value. getItemViewType reads the flag, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills only content holders with name, type icon, cover, type,
 * strength and price. A row click is then passed to the optional OnItemOrChildClick. refreshUI
 * swaps in a new list and redraws every row.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.bean.CourseListBean
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.CornerImageView

class CourseListAdapter(
        val context: Context,
        var list: ArrayList<CourseListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = CourseListAdapter::class.java.simpleName
    val inflater = LayoutInflater.from(context)

    /**
     * Null means row clicks are ignored.
     */
    var onItemOrChildClick: OnItemOrChildClick<CourseListBean>? = null

    /**
     * The !! throws if an item's flag_empty is null; -1 yields the empty row.
     */
    override fun getItemViewType(i: Int): Int = list[i].flag_empty!!
    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is VhCont) {
            val data = list[position]

            ViewUtils.setDrawables(context, holder.tvCourseName, 0, data.getCourseTypeIcon())

            holder.tvCourseName.text = data.name
            GzImgLoader.instance().displayImg(context, data.image, holder.ivCourseCover, R.mipmap.icon_place_holder_rect)
            holder.tvCourseType.text = data.getCourseExciseType()
            holder.tvCourseDuration.text = data.getStrengthType()
            holder.tvCoursePrice.text = data.getCoursePrice()

            // A new listener is set on each bind; the position is read when the row is clicked,
            // while data is the bean captured at bind time.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (onItemOrChildClick != null) onItemOrChildClick!!.onItemClick(this@CourseListAdapter, holder.adapterPosition, data)
                }
            })

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val c: RecyclerView.ViewHolder
        // Only -1 gets the empty view; every other type, including -2, inflates a course card.
        when (viewType) {
            // 空数据
            -1 -> {
                val v = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                c = VhEmpty(v)
            }
            else -> {
                val v = inflater.inflate(R.layout.item_h5_fm_course_list, parent, false)
                c = VhCont(v)
            }
        }
        return c
    }

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val ivCourseCover = v.findViewById<View>(R.id.item_course_list_cr_img) as CornerImageView
        val tvCourseName = v.findViewById<View>(R.id.item_tv_course_list_name) as TextView
        val tvCourseType = v.findViewById<View>(R.id.item_tv_course_list_type) as TextView
        val tvCourseDuration = v.findViewById<View>(R.id.item_tv_course_list_expiration_date) as TextView
        val tvCoursePrice = v.findViewById<View>(R.id.item_tv_course_list_price) as TextView

    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)

    /**
     * Adopts the given list without copying and redraws all rows.
     */
    public fun refreshUI(data: ArrayList<CourseListBean>) {
        list = data
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier listener, the same as assigning onItemOrChildClick directly.
     */
    public fun setOnItemClickLisener(onItemOrChildClick: OnItemOrChildClick<CourseListBean>) {
        this.onItemOrChildClick = onItemOrChildClick
    }
}
