/*
 * Opens the review composer for the current moment after dropping rapid taps and stopping
 * tourists; a successful publish reloads the page through the activity's onSwipeRefresh so the new
 * review appears.
 */
package cn.welviren.club.ui.moments.detail

import android.view.View

import cn.welviren.club.callback.GzDialogPublishReviewCallback
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.widget.GzBtmDialogPublishReview

/**
 * desc   : 发评论按钮
 *
 */
class PublishReviewClickListener: View.OnClickListener
{
    private var activity: MomentDetailKtActivity

    constructor(activity: MomentDetailKtActivity)
    {
        this.activity = activity
    }

    override fun onClick(v: View)
    {
        if (SysUtils.isFastDoubleClick()) return
        if (!this.activity.presenter.checkUserNotTourist()) return

        // A null detailBean or msginfoId falls back to an empty id, and the dialog still opens.
        val momentInfoId = this.activity.detailBean?.msginfoId ?: ""
        GzBtmDialogPublishReview.with(this.activity, momentInfoId)
                .listener(object : GzDialogPublishReviewCallback
                {
                    override fun onPublished()
                    {
                        this@PublishReviewClickListener.activity.onSwipeRefresh()
                    }
                })
                .show(this.activity.supportFragmentManager)
    }

}
