/*
 * Base for activities that update shown user info when a broadcast arrives. init registers a
 * receiver for one action. The receiver hands the parcelable info to the subclass's
 * updateUserInfo, and destroy unregisters it.
 */
package cn.welviren.club.ui.msg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.ui.BaseActivityKotWrapper

abstract class MsgDetailBaseActivity : BaseActivityKotWrapper() {

    abstract fun updateUserInfo(userInfo: MomentUserBasicInfoBean)

    override fun init() {
        registerReceiver(br, IntentFilter().also {
            it.addAction("sunpig.action_moment_update_user_info")
        })
    }

    private val br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action ?: "") {
                "sunpig.action_moment_update_user_info" -> {
                    val userInfo = intent?.getParcelableExtra<MomentUserBasicInfoBean>("moment_update_user_info")
                    // Broadcasts that lack the extra are ignored.
                    userInfo?.apply { updateUserInfo(this) }
                }
            }

        }
    }

    override fun destroy() {
        super.destroy()
        unregisterReceiver(br)
    }


}
