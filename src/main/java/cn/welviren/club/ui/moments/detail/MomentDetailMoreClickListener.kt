/*
 * Handles taps on the detail page's overflow button by filling the activity's shared bottom sheet
 * with the given labels and acting on the chosen one. The choice is matched by label text, so
 * rightDialogList must hold the exact strings checked in onClickItem; any other label does
 * nothing. Deleting goes straight to the presenter, while blocking and reporting first pass the
 * presenter's tourist and registration checks and then open their dialogs with ids taken from the
 * activity's detailBean.
 */
package cn.welviren.club.ui.moments.detail

import android.view.View

import cn.welviren.club.utils.GzBlockUserDialog
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzReportUserDialog
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.widget.GzDialogBottomSheet

/**
 * desc   : 详情页操作菜单 (删除动态 / 屏蔽 / 举报)
 *
 */
class MomentDetailMoreClickListener: View.OnClickListener
{
    private var activity: MomentDetailKtActivity
    // Read back by the tapped index, so it must be the same list that was handed to the sheet.
    private var rightDialogList: ArrayList<String>

    constructor(activity: MomentDetailKtActivity, rightDialogList: ArrayList<String>)
    {
        this.activity = activity
        this.rightDialogList = rightDialogList
    }

    override fun onClick(v: View)
    {
        // Rapid repeat taps are dropped before the sheet is built.
        if (SysUtils.isFastDoubleClick()) return

        // If btmDialog is null, the null-checked chain stops here and no sheet is shown.
        this.activity.btmDialog
                ?.data(this.rightDialogList)
                ?.listener(object : GzDialogBottomSheet.OnItemClickListener
                {
                    override fun onClickItem(position: Int)
                    {
                        val item = rightDialogList[position]
                        when (item)
                        {
                            "删除动态" ->
                            {
                                // detailBean is passed to the presenter even when it is null.
                                this@MomentDetailMoreClickListener.activity
                                        .presenter.delete(this@MomentDetailMoreClickListener.activity.detailBean)
                            }

                            "屏蔽" ->
                            {
                                // A failed check returns from onClickItem, so no dialog opens.
                                if (!this@MomentDetailMoreClickListener.activity.presenter.checkUserNotTourist()) return
                                if (!this@MomentDetailMoreClickListener.activity.presenter.checkUserNotRegisterAndHistory()) return

                                // A missing detail bean or member id falls back to an empty id.
                                val userId = this@MomentDetailMoreClickListener.activity.detailBean?.memberId ?: ""
                                // The displayed name is chosen by GzCharTool from the remark name
                                // and nickname.
                                val member = GzCharTool.parseRemarkOrNickname(this@MomentDetailMoreClickListener.activity.detailBean?.nickName, this@MomentDetailMoreClickListener.activity.detailBean?.remarkName)
                                GzBlockUserDialog.attach(this@MomentDetailMoreClickListener.activity)
                                        .target(userId, member)
                                        .play()
                            }

                            "举报" ->
                            {
                                if (!this@MomentDetailMoreClickListener.activity.presenter.checkUserNotTourist()) return
                                if (!this@MomentDetailMoreClickListener.activity.presenter.checkUserNotRegisterAndHistory()) return

                                // The report targets the moment's msginfoId, or an empty id when
                                // it is missing.
                                val subId = this@MomentDetailMoreClickListener.activity.detailBean?.msginfoId ?: ""
                                GzReportUserDialog.with()
                                        .target(subId)
                                        .play(this@MomentDetailMoreClickListener.activity.supportFragmentManager)
                            }
                        }
                    }
                })
                ?.play()
    }
}
