/*
 * Base activity for moment screens that listens for two in-app broadcast actions and forwards
 * their parcelable payloads to the abstract updateMoment and updateUserInfo hooks. The receiver is
 * registered in init and unregistered in destroy, so subclasses overriding either must call super
 * to keep the pair balanced.
 */
package cn.welviren.club.ui.moments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.ui.BaseActivityKotWrapper

/**
 * 朋友圈module基础
 */
abstract class MomentModuleBaseActivity : BaseActivityKotWrapper() {


    private val br = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action becomes an empty string, which matches no branch and is
            // ignored.
            val action = intent?.action ?: ""
            when (action) {
                "sunpig.action_moment_data_update" -> {
                    val update: MomentsMainListBean? = intent?.getParcelExtra("moment_update")
                    // Missing extras are dropped, so the hooks only ever receive non-null beans.
                    if (null != update) {
                        updateMoment(update)
                    }
                }

                "sunpig.action_moment_update_user_info" -> {
                    val user: MomentUserBasicInfoBean? = intent?.getParcelableExtra("moment_update_user_info")
                    if (null != user) {
                        updateUserInfo(user)
                    }
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
        unregisterReceiver(br)
    }

    override fun init() {
        IntentFilter().apply {
            addAction("sunpig.action_moment_data_update")
            addAction("sunpig.action_moment_update_user_info")
        }.let {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions.
            registerReceiver(br, it, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    abstract fun updateMoment(moment: MomentsMainListBean)
    abstract fun updateUserInfo(userInfo: MomentUserBasicInfoBean)
}
