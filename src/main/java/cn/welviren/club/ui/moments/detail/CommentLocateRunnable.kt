/*
 * Grows the comment list container to at least an expected height and, when asked, scrolls the
 * detail page's NestedScrollView so the comment section sits at the top. Views are looked up from
 * MomentDetailKtActivity only when the runnable runs, so the activity's layout must already be
 * set. The scroll is posted to the scroll view rather than done inline, and it sets the activity's
 * isScrolledToPosition flag once issued.
 */
package cn.welviren.club.ui.moments.detail

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import cn.welviren.club.R
import cn.welviren.club.widget.GzRefreshLayout

/**
 * desc   : 定位至评论位置
 *
 */
class CommentLocateRunnable: Runnable
{
    private var activity: MomentDetailKtActivity
    // Minimum height in pixels for the comment list, compared against the refresh layout's current
    // height.
    private var expectHeight: Int
    // When false, only the height adjustment runs and no scroll happens.
    private var isLocate: Boolean

    constructor(activity: MomentDetailKtActivity, height: Int, locate: Boolean)
    {
        this.activity = activity
        this.expectHeight = height
        this.isLocate = locate
    }

    override fun run()
    {
        //高度不足时将评论列表高度设为预期高度
        val refreshLayout = this@CommentLocateRunnable.activity.findViewById<GzRefreshLayout>(R.id.amdk_comment_refresh_layout)
        // The refresh layout is measured but the list root is resized; e.g. a height of 600 with
        // expectHeight 900 sets the root to 900, while 1000 leaves it unchanged.
        if (refreshLayout.height < this@CommentLocateRunnable.expectHeight)
        {
            val layout = this@CommentLocateRunnable.activity.findViewById<FrameLayout>(R.id.amdk_comment_list_root)
            val layoutParam: ViewGroup.LayoutParams = (this@CommentLocateRunnable.activity.findViewById<FrameLayout>(R.id.amdk_comment_list_root)).layoutParams!!
            layoutParam.height = this@CommentLocateRunnable.expectHeight
            layout.layoutParams = layoutParam
        }

        if (this@CommentLocateRunnable.isLocate)
            this@CommentLocateRunnable.activity.findViewById<NestedScrollView>(R.id.amdk_cont_scroll_view)
                    .post(object : Runnable {
                        override fun run() {
                            val sv = this@CommentLocateRunnable.activity.findViewById<NestedScrollView>(R.id.amdk_cont_scroll_view)
                            val llc = this@CommentLocateRunnable.activity.findViewById<LinearLayout>(R.id.amdk_comment_root)
                            // Scrolls to one pixel above the comment root's top, which is measured
                            // relative to that view's parent.
                            sv.scrollTo(0, llc.top - 1)
                            this@CommentLocateRunnable.activity.isScrolledToPosition = true
                        }
                    })
    }
}
