/*
 * Base activity for Kotlin screens. onCreate sets the subclass layout, records a weak reference in
 * ActivityManagers, runs preInit, subscribes to NetStateBroadcast and then calls init. Network
 * callbacks keep isCommonNetworkActive current. Teardown cancels GzOkgo requests tagged with
 * requestTag and unregisters from both registries; it runs once, in onStop when finishing or else
 * in onDestroy, with destroyDone preventing a repeat.
 */
package cn.welviren.club.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import cn.welviren.club.async.NetStateBroadcast
import cn.welviren.club.callback.INetstateListener
import cn.welviren.club.utils.ActivityManagers
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.refresh.GzPullToRefresh

import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference
import java.lang.reflect.Type

/**
 * Activity kotlin 版基类
 */
abstract class BaseActivityKotWrapper : BaseActivity(), INetstateListener {

    var weakReference: WeakReference<Activity>? = null
    val requestTag: String = this.javaClass.simpleName

    /**
     * 由网络广播接收器回调更新是否与公网连接
     */
    var isCommonNetworkActive: Boolean = true


    override fun onCreate(p: Bundle?) {
        super.onCreate(p)
        SysUtils.keepFontSize(this)
        // The layout is set before preInit and init so that both can look up views.
        setContentView(layoutResId())
        weakReference = WeakReference(this)
        ActivityManagers.addActivity(weakReference)
        preInit()
        //广播
        NetStateBroadcast.setNetStateListener(this)
        init()
    }


    abstract fun layoutResId(): Int

    fun preInit() {}

    abstract fun init()

    override fun destroy() {
        ActivityManagers.removeActivity(weakReference)
        NetStateBroadcast.removeNetStateListener(this)
    }

    /**
     * Lets late callbacks skip UI work once finish has been called or the activity is gone.
     */
    fun isDestory() : Boolean = isFinishing || isDestroyed


    open fun showLogoutDialogs() {
        // Uses the activity at the top of the ActivityManagers stack rather than this one.
        SysUtils.isAllShowDialog(ActivityManagers.getTop().get() as Context)
    }


    /**
     * 网络状态发生变化时回调
     */
    override fun onNetState(isCommonNetworking: Boolean) {
        GzLog.e("BaseActivityKotWrapper", "网络连接状态变化 $isCommonNetworking")
        isCommonNetworkActive = isCommonNetworking
    }

    /**
     * 完成刷新操作
     * @param refreshType 刷新状态，1 为下拉刷新，其他为加载更多
     */
    fun actionRefreshCompleted(refreshType: Int, refresh: View?) {
        // A refreshType of 1 calls refreshComplete and any other value, such as 2, calls
        // loadMoreComplete. A null view, or a view of any other type, is ignored.
        if (refresh != null) {
            if (refresh is GzRefreshLayout) {
                if (refreshType == 1) {
                    refresh.refreshComplete()
                } else {
                    refresh.loadMoreComplete()
                }
            } else if (refresh is GzPullToRefresh) {
                if (refreshType == 1) {
                    refresh.refreshComplete()
                } else {
                    refresh.loadMoreComplete()
                }
            }
        }
    }


    inline fun <reified T> genericType(): Type {
        // The anonymous subclass keeps the reified T, so genericType<List<String>>() still carries
        // the element type for Gson.
        return object : TypeToken<T>() {}.type
    }

    /**
     * 扩展intent，方便使用：通过 bundle 存取 parcelable 的额外参数
     */
    fun <T : Parcelable> Intent.getParcelExtra(key: String?): T? {
        val bl: Bundle? = this.getBundleExtra("base_user_data_detail_bundle")
        // Returns null if the wrapper bundle or the key is absent.
        return bl?.getParcelable(key)
    }

    fun Intent.putParcelExtra(key: String, parcel: Parcelable): Intent {
        val bl: Bundle = Bundle().apply {
            putParcelable(key, parcel)
        }
        // Each call replaces the whole wrapper bundle, so after two calls only the second key can
        // be read.
        this.putExtra("base_user_data_detail_bundle", bl)
        return this
    }


    /**
     * 页面结束时取消请求
     */
    override fun onStop() {
        super.onStop()
        // Plain backgrounding keeps requests running; only a finishing or destroyed activity is
        // torn down here.
        if (isFinishing || isDestroyed){
            GzOkgo.instance().cancelWithTag(requestTag)
            destroy()
            destroyDone = true
        }
    }

    private var destroyDone = false

    /**
     * 页面销毁时（包括未 finish 的重建）取消请求并移除记录，onStop 已做过的不再做
     */
    override fun onDestroy() {
        // Covers the cases where onStop did not tear down, such as destruction for recreation
        // without finish.
        if (!destroyDone) {
            GzOkgo.instance().cancelWithTag(requestTag)
            destroy()
        }
        super.onDestroy()
    }



}
