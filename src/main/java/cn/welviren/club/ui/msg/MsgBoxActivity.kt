package cn.welviren.club.ui.msg

import android.content.Context
import android.content.Intent

import cn.welviren.club.R
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_msg_box.*

/**
 * Message box, opened from the moments tab and from the self tab: one row per message module
 * (reviews and @, received likes, new fans, system, coach and order messages) above the chat
 * list (GzConversationListFragment in the layout). Each row opens its detail screen.
 */
class MsgBoxActivity : BaseActivityKotWrapper() {

    companion object {
        fun obtain(context: Context) = Intent(context, MsgBoxActivity::class.java)
    }

    override fun layoutResId(): Int = R.layout.activity_msg_box

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_tv_title.text = "消息"
        layout_title_btn_back.setOnClickListener { finish() }

        amb_btn_review_and_at.setOnClickListener { startActivity(MsgDetailReviewAndAtActivity.obtain(this)) }
        amb_btn_received_likes.setOnClickListener { startActivity(MsgDetailReceivedLikeActivity.obtain(this)) }
        amb_btn_follower.setOnClickListener { startActivity(MsgDetailFollowerActivity.obtain(this)) }
        // 3 系统, 4 教练, 5 订单: the types MsgDetailActivity titles and requests by.
        amb_btn_system.setOnClickListener { openDetail(3) }
        amb_btn_coach.setOnClickListener { openDetail(4) }
        amb_btn_order.setOnClickListener { openDetail(5) }
    }

    override fun onResume() {
        super.onResume()
        // The moments message flag is shown until the box has been opened.
        GzSpUtil.instance().putBoolean("sunpig_sp_moment_msg_list_show", false)
    }

    private fun openDetail(type: Int) {
        startActivity(Intent(this, MsgDetailActivity::class.java).putExtra("sunpig_msg_type", type))
    }
}
