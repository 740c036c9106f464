/*
 * Shows a coin-task rule text passed in the intent, falling back to a default line when none is
 * given. Tapping the close button or the root frame finishes the activity.
 */
package cn.welviren.club.ui.popup

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.welviren.club.R
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.StatusBarUtil

/**
 * 描述：活动赚币-规则描述
 */
class GzPw4CoinTaskDesc : BaseActivityKotWrapper()
{
    private val TAG = javaClass.simpleName

    override fun init()
    {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, true)

        findViewById<ImageView>(R.id.agpctd_btn_close).setOnClickListener {
            finish()
        }

        findViewById<FrameLayout>(R.id.agpctd_root).setOnClickListener {
            finish()
        }

        val descContent = intent.getStringExtra("sunpig_coin_task_desc")
        // TextUtils.isEmpty treats null and "" alike, so both cases show the default text.
        val finalContent = if (TextUtils.isEmpty(descContent)) "暂无任务描述" else descContent
        findViewById<TextView>(R.id.agpctd_tv_content).text = finalContent
    }


    override fun onPause()
    {
        // Passing 0 for both animations suppresses the window transition whenever the activity
        // pauses, including when it finishes.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun layoutResId(): Int
    {
        return R.layout.activity_gz_pw4_coin_task_desc
    }
}
