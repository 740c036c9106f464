/*
 * Shows a dialog telling the user that private coaching lessons are waiting to be reviewed.
 * Callers chain instance().lessonCount(n).go(context); lessonCount only shapes the message text,
 * and go builds, wires and shows a new Dialog on every call. The go button closes the dialog and
 * opens MyLessonSortListActivity with the sort-mode extra set to 2.
 */
package cn.welviren.club.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import cn.welviren.club.R
import cn.welviren.club.ui.my.lesson.MyLessonSortListActivity
import cn.welviren.club.widget.GzTextView

class GzTipUnreviewLessonDialog {

    companion object {
        fun instance(): GzTipUnreviewLessonDialog = GzTipUnreviewLessonDialog()
    }

    private var lessonCount = 0

    /**
     * 设置课程数目,若不大于0则不显示数目
     */
    fun lessonCount(count: Int): GzTipUnreviewLessonDialog {
        this.lessonCount = count
        return this
    }

    /**
     * 显示
     */
    fun go(context: Context) {
        val dialog = Dialog(context, R.style.DialogNor)
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_tip_unreview_lesson, null, false)

        val tvRemain = view.findViewById<GzTextView>(R.id.layout_dialog_unreview_lesson_tv_remain)
        val tvCancel = view.findViewById<TextView>(R.id.layout_dialog_unreview_lesson_btn_cancel)
        val tvGo = view.findViewById<TextView>(R.id.layout_dialog_unreview_lesson_btn_go)

        // A count of 0 or less uses the message without a number; a count of 3 puts 3 into the
        // text.
        tvRemain.text =
            if (lessonCount > 0) "您有${lessonCount}条私教课待评价快去给教练打分吧！"
            else "您有私教课待评价快去给教练打分吧！"

        tvCancel.setOnClickListener { dialog.dismiss() }
        tvGo.setOnClickListener {
            // Ignores the tap when SysUtils.isFastDoubleClick() reports true, so a quick second
            // tap does not start the activity twice.
            if (SysUtils.isFastDoubleClick()) return@setOnClickListener
            dialog.dismiss()
            context.startActivity(Intent(context, MyLessonSortListActivity::class.java)
                .putExtra("sunpig_my_lesson_sort_mode", 2)
            )
        }

        dialog.setContentView(view)
        dialog.show()
    }

}
