/*
 * A drop-down popup for choosing a topic from a list of strings shown in a RecyclerView. `data()`
 * fills the shared list and sizes the window to 50dp per row. `current()` sets which row is drawn
 * highlighted. `show()` dims the host Activity window and places the popup under the target.
 * Tapping a row calls the listener and then `dismiss()`, which undoes the dimming.
 */
package cn.welviren.club.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder

/**
 * Describe:动态主页话题选择弹框
 *
 */
class GzPopupDialogMomentHome(cont: Context) : PopupWindow(cont) {

    companion object {
        fun with(context: Context) = GzPopupDialogMomentHome(context)
    }

    /**
     * The adapter holds this same list instance, so clearing it, refilling it and calling
     * `notifyDataSetChanged` refreshes the rows.
     */
    private val datas = ArrayList<String>()
    /**
     * This is read when rows are bound, so `current()` should be called before rows are shown for
     * the highlight to match.
     */
    private var curPosition = 0

    private var rv: RecyclerView

    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: String?)
    }

    init {
        contentView = LayoutInflater
            .from(cont)
            .inflate(R.layout.layout_popup_dialog_moment_home_title, null, false)

        rv = contentView.findViewById(R.id.layout_popup_dialog_moment_home_list)
        rv.layoutManager = LinearLayoutManager(cont)
        rv.setHasFixedSize(true)

        rv.adapter = object : UnicoRecyAdapter<String>(contentView.context, datas, R.layout.item_pw_bottom_list) {
            override fun convert(holder: UnicoViewsHolder?, t: String?, position: Int) {
                val splitLine = holder?.getView<View>(R.id.item_pw_btm_split_line)
                val rbPower = holder?.getView<TextView>(R.id.item_pw_btm_tv_content)
                splitLine?.setBackgroundColor(context.resources.getColor(R.color.color_grey_70))
                // Only the last row hides its divider.
                splitLine?.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
                rbPower?.textSize = 16f
                // The row at `curPosition` gets the darker text colour.
                rbPower?.setTextColor(
                        Color.parseColor(
                                if (position == curPosition)
                                    "#333333"
                                else
                                    "#646364"
                        )
                )
                rbPower?.let {
                    it.layoutParams = it.layoutParams.apply {
                        this@GzPopupDialogMomentHome.height = ViewUtils.dp2px(context, 47f)
                    }
                }
                rbPower?.text = t ?: ""
            }

            override fun itemClickObtain(v: View?, data: String?, position: Int) {
                listener?.onItemClick(position, data)

                // The listener runs before the dismiss. The dismiss goes through the override
                // below, which restores the window alpha.
                this@GzPopupDialogMomentHome.dismiss()
            }

        }

        // Being focusable and outside-touchable with a transparent background lets a tap outside
        // the popup close it.
        this.apply {
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true

            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        update()
    }

    fun data(items: Array<String>): GzPopupDialogMomentHome {
        // An empty array leaves the previous items and height unchanged.
        if (items.isEmpty()) return this

        if (datas.isNotEmpty()) datas.clear()
        datas.addAll(items)

        rv.adapter?.notifyDataSetChanged()

        //set pw height
        val dividerHeight = (datas.size - 1) * 1
        val adapterContentHeight = ViewUtils.dp2px(contentView.context, datas.size * 50f)
        this.height = adapterContentHeight + dividerHeight
        this.update()

        return this
    }

    fun current(curPosition: Int): GzPopupDialogMomentHome {
        this.curPosition = curPosition
        return this
    }

    fun show(target: View) {
        this.show(target, 0)
    }

    fun show(target: View, xOff: Int) {
        if (contentView.context is Activity) {
            //背景变暗
            val activity = contentView.context as Activity
            // The Activity window gets the dim-behind flag and its alpha drops to 0.70. This only
            // happens when the context is an Activity.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = activity.window.attributes.apply {
                alpha = 0.70f
            }
        }
        // The popup is shifted left by half of 140dp minus half the target's width, so a
        // 140dp-wide popup sits centred under the target. At density 1 with a 60px target, the
        // shift is -(70 - 30) = -40. The target must already be measured.
        this.showAsDropDown(target, -(ViewUtils.dp2px(contentView.context, 140f) / 2 - target.measuredWidth / 2), 0)
    }

    fun listen(listener: OnItemClickListener): GzPopupDialogMomentHome {
        this.listener = listener
        return this
    }

    /**
     * This reverses the changes from `show()`: it clears the dim flag and sets alpha back to 1. It
     * does so only for an Activity context.
     */
    override fun dismiss() {
        super.dismiss()

        if (contentView.context is Activity) {
            val activity = contentView.context as Activity
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = activity.window.attributes.let {
                it.alpha = 1f
                it
            }
        }
    }

}
