/*
 * Loads a fragment's data only once its view exists and it is visible to the user. Two flags drive
 * this. The prepared flag is set in onViewCreated after initView and cleared in onDestroyView. The
 * visible flag follows setUserVisibleHint. lazyLoad calls data() only when both flags are true, so
 * whichever of the two events comes last starts the load. Losing visibility calls onInvisible
 * instead. The class also helps end refresh or load-more on two refresh widgets and carries a
 * Parcelable in an Intent through one fixed bundle key.
 */
package cn.welviren.club.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import cn.welviren.club.utils.GzLog
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.refresh.GzPullToRefresh
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 *
 * Describe :    Kotlin 的懒加载
 */
abstract class BaseKtLazyFragment : BaseFragmentWrapper() {

    private val TAG: String = javaClass.simpleName
    private var ktfmIsPrepared = false
    private var ktfmIsVisible = false

    protected abstract fun initView()

    /**
     * 初始化完毕之后
     */
    open fun afterInitView() {}

    protected abstract fun data()

    protected abstract fun onInvisible()

    /**
     * 刷新结束
     */
    fun actionRefreshCompleted(type: Int, view: View?) {
        // A type of 1 ends a refresh, and any other value ends a load-more. A null view or any
        // other view type is ignored.
        if (null != view) {
            if (view is GzRefreshLayout) {
                if (type == 1) {
                    view.refreshComplete()
                } else {
                    view.loadMoreComplete()
                }
            } else if (view is GzPullToRefresh) {
                if (type == 1) {
                    view.refreshComplete()
                } else {
                    view.loadMoreComplete()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GzLog.d(TAG, "onViewCreated: Fragment For Kotlin\n")
        initView()
        // The flag is set only after initView, so data() never runs before the views exist.
        // Calling lazyLoad here covers the case where the fragment became visible before its view
        // was created.
        ktfmIsPrepared = true
        lazyLoad()
        // afterInitView runs after lazyLoad, so data() may already have been called by this point.
        afterInitView()
    }

    override fun onDestroyView() {
        // Clearing the flag stops a later visibility change from calling data() after the view is
        // gone.
        ktfmIsPrepared = false
        super.onDestroyView()
    }

    fun lazyLoad() {
        GzLog.d(TAG, "lazyLoad: Fragment For Kotlin lazyload\nktfmIsPrepared=$ktfmIsPrepared ktfmIsVisible=$ktfmIsVisible")
        if (ktfmIsVisible && ktfmIsPrepared) {
            data()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        GzLog.d(TAG, "setUserVisibleHint: Fragment For Kotlin isVisible to User\nisVisibleToUser=$isVisibleToUser ktfmIsVisible=$ktfmIsVisible ktfmIsPrepared=$ktfmIsPrepared")
        if (!userVisibleHint) {
            ktfmIsVisible = false
            onInvisible()
        } else {
            ktfmIsVisible = true
            lazyLoad()
        }
    }

    /**
     * Kotlin 对Parcelable 的支持
     */
    fun <T : Parcelable> Intent.getParcelExtra(key: String?): T? {
        // Reads from the nested bundle that putParcelExtra writes, and returns null if the bundle
        // or the key is absent.
        return getBundleExtra("base_user_data_detail_bundle")?.getParcelable(key)
    }

    fun Intent.putParcelExtra(key: String, parcel: Parcelable): Intent {
        val bundle = Bundle().apply { putParcelable(key, parcel) }
        // Each call replaces the whole bundle, so only the last parcel put on the same Intent
        // survives.
        putExtra("base_user_data_detail_bundle", bundle)
        return this
    }

    fun getKtfmIsVisible() = ktfmIsVisible

    fun setKtfmIsVisible(mKtfmIsVisible: Boolean) {
        ktfmIsVisible = mKtfmIsVisible
    }

    fun getKtfmIsPrepared() = ktfmIsPrepared

    fun setKtfmIsPrepared(mKtfmIsPrepared: Boolean) {
        ktfmIsPrepared = mKtfmIsPrepared
    }

    fun isFmPreparedAndVisible() = ktfmIsVisible && ktfmIsPrepared

    /**
     * Returns true when there is no activity, or when the activity is finishing or destroyed.
     */
    fun isDestory() = !(activity?.isDestroyed == false && activity?.isFinishing == false)

    /**
     * 泛型解析
     */
    inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

}
