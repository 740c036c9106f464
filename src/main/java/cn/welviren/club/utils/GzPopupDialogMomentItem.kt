/*
 * A popup window, shown as a drop-down under a tapped view, that lists the actions for one moment
 * item. target() decides the rows. If the given user id equals the stored current user id, there
 * is one delete row; otherwise there are block and report rows. show() dims the host Activity
 * before opening, and dismiss() undoes that dimming. Tapping a row closes the popup and then calls
 * the listener set by listen() with the row position and label, so target() and listen() should
 * both run before show().
 */
package cn.welviren.club.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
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
import android.content.Context

/**
 * 圈子 : 动态item弹框 popupwindow
 */
@SuppressLint("InflateParams")
class GzPopupDialogMomentItem(cont: Context)
    : PopupWindow(cont) {

    /**
     * Each entry is an icon resource id (0 means no icon) paired with a label. target() clears and
     * refills this same list, then notifies the adapter built on it.
     */
    private val datas: ArrayList<Pair<Int, String>> = ArrayList()
    private lateinit var rv: RecyclerView

    private var listener: OnItemClickListener? = null

    init {
        contentView = LayoutInflater.from(cont).inflate(
                R.layout.layout_popup_dialog_moments_item_block, null, false)
        rv = contentView.findViewById(R.id.layout_popup_dialog_moment_home_list)
        rv.layoutManager = LinearLayoutManager(cont)
        rv.setHasFixedSize(true)
        rv.adapter = object : UnicoRecyAdapter<Pair<Int, String>>(contentView.context,
                datas, R.layout.item_popup_dialog_moment_item) {
            override fun convert(holder: UnicoViewsHolder?, t: Pair<Int, String>?, position: Int) {
                // Margins are set, or reset to 0, on every bind because rows are recycled between
                // positions.
                var lps = holder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams
                lps?.let {
                    // The first row gets a top margin of minus 10dp, which pulls it up into the
                    // popup's padding.
                    it.topMargin = if (position == 0) -ViewUtils.dp2px(context, 10f) else 0
                }
                // With more than one row, the last row gets a bottom margin of minus 8dp. With a
                // single row, only the top margin applies.
                if (list.size > 1) {
                    lps?.let {
                        it.bottomMargin =
                                if (position == list.size - 1) -ViewUtils.dp2px(context, 8f) else 0
                    }
                }
                holder?.itemView?.layoutParams = lps
                val tvCont = holder?.getView(R.id.item_pw_btm_tv_content) as TextView?
                val divider: View? = holder?.getView(R.id.item_pw_btm_split_line)
                divider?.setBackgroundColor(context.resources.getColor(R.color.color_grey_70))
                // The divider is hidden under the final row. For example, with two rows only
                // position 0 shows it.
                divider?.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
                tvCont?.textSize = 16f
                tvCont?.setTextColor(Color.parseColor("#333333"))
                // An icon is drawn only for a nonzero resource id. setCompoundDrawables needs
                // explicit bounds, so they are set to the drawable's minimum size first.
                if (t?.first != 0) {
                    if (tvCont != null) {
                        val drawable = cont.resources.getDrawable(t?.first ?: 0)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        tvCont.setCompoundDrawables(drawable, null, null, null)
                    }
                    tvCont?.compoundDrawablePadding = ViewUtils.dp2px(context, 8f)
                }
                tvCont?.text = t?.second ?: ""
            }

            override fun itemClickObtain(v: View?, t: Pair<Int, String>?, position: Int) {
                // The popup closes first, so the dim is already cleared when the listener runs.
                dismiss()
                listener?.onItemClick(position, t?.second ?: "")
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = ViewUtils.dp2px(cont, 5f).toFloat()
        }
        // Being outside-touchable, focusable and having a background drawable lets a touch outside
        // or the back key close the popup.
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0))
        update()
    }

    /**
     * Every close path, including row clicks and outside touches, goes through here, so the
     * Activity's dim flag and full alpha are always restored.
     */
    override fun dismiss() {
        super.dismiss()
        if (contentView.context is Activity) {
            val activity = contentView.context as Activity
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val lp = activity.window.attributes
            lp.alpha = 1.0f
            activity.window.attributes = lp
        }
    }

    fun listen(listener: OnItemClickListener): GzPopupDialogMomentItem {
        this.listener = listener
        return this
    }

    fun show(target: View) {
        show(target, 0)
    }

    /**
     * Works as a toggle: calling this while the popup is open closes it instead of reopening it.
     */
    fun show(target: View, gravity: Int) {
        if (isShowing) {
            dismiss()
        } else {
            if (contentView.context is Activity) {
                val activity = contentView.context as Activity
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val lp = activity.window.attributes
                // An alpha of 0.8 together with FLAG_DIM_BEHIND fades the host window while the
                // popup is up.
                lp.alpha = 0.8f
                activity.window.attributes = lp
            }
            showAsDropDown(target)
        }
    }

    fun target(targetUserId: String): GzPopupDialogMomentItem {
        if (datas.isNotEmpty()) {
            datas.clear()
        }
        if (targetUserId == GzSpUtil.instance().userId()) {
            datas.add(Pair(R.mipmap.icon_moments_item_dialog_del, "删除动态"))
        } else {
            datas.add(Pair(R.mipmap.icon_moments_item_dialog_block, "屏蔽"))
            datas.add(Pair(R.mipmap.icon_moments_item_dialog_report, "举报"))
        }
        rv.adapter?.notifyDataSetChanged()
        return this
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, cont: String)
    }

    companion object {
        fun with(context: Context): GzPopupDialogMomentItem {
            return GzPopupDialogMomentItem(context)
        }
    }
}
