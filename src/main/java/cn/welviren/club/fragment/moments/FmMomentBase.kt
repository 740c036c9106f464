/*
 * Bridges two in-app broadcasts to subclass hooks. A receiver registered once the view is created
 * reads a parcelable extra from each matching intent and hands it to updateMoment or
 * updateUserInfo, and onDestroy unregisters it. Subclasses supply the layout through layoutId,
 * which onCreateView inflates without attaching it to the container.
 */
package cn.welviren.club.fragment.moments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.welviren.club.bean.moment.MomentUserBasicInfoBean
import cn.welviren.club.bean.moment.MomentsMainListBean
import cn.welviren.club.fragment.BaseKtLazyFragment

abstract class FmMomentBase : BaseKtLazyFragment() {

    /**
     * A null or unrecognised action falls through the when with no effect, and an intent whose
     * extra is missing calls neither hook.
     */
    private val br = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action ?: ""
            when (action) {
                "sunpig.action_moment_data_update" -> {
                    val update = intent?.getParcelExtra<MomentsMainListBean>("moment_update")
                    update?.let { this@FmMomentBase.updateMoment(it) }
                }
                "sunpig.action_moment_update_user_info" -> {
                    val update = intent?.getParcelableExtra<MomentUserBasicInfoBean>("moment_update_user_info")
                    update?.let { this@FmMomentBase.updateUserInfo(it) }
                }
            }
        }
    }

    abstract fun updateMoment(update: MomentsMainListBean)
    abstract fun updateUserInfo(update: MomentUserBasicInfoBean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    /**
     * Pairs with the registration in onViewCreated, so the receiver stops delivering once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        context.unregisterReceiver(br)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app, and both
        // actions listed here match the branches in onReceive.
        context?.registerReceiver(br, IntentFilter().apply {
            addAction("sunpig.action_moment_data_update")
            addAction("sunpig.action_moment_update_user_info")
        }, Context.RECEIVER_NOT_EXPORTED)
    }

    abstract fun layoutId(): Int

    override fun onInvisible() {

    }

}
