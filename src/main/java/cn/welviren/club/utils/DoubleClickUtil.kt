/*
 * Keeps one last view id and one last click time shared across all views. A click counts as
 * repeated when it is on the same view 0 to 799ms after the previous one, for example 500ms later.
 * Every call updates both values.
 */
package cn.welviren.club.utils

import android.view.View

/**
 * 同一视图在间隔内的重复点击判定
 */
object DoubleClickUtil {

    private const val INTERVAL = 800L

    private var lastViewId = View.NO_ID
    private var lastClickTime = 0L

    /**
     * 同一个视图两次点击间隔小于 800ms 时为重复点击
     */
    fun isFastDoubleClick(view: View): Boolean {
        val now = System.currentTimeMillis()
        val id = view.id
        val fast = id == lastViewId && now - lastClickTime in 0 until INTERVAL
        lastViewId = id
        lastClickTime = now
        return fast
    }
}
