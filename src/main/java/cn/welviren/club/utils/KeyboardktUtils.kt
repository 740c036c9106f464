/*
 * Wraps InputMethodManager calls that hide, show or toggle the soft keyboard, and each call looks
 * the manager up from the given view's context.
 */
package cn.welviren.club.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardktUtils {

    //隐藏键盘
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val binder = view.windowToken
        manager.hideSoftInputFromWindow(binder, 0)
    }

    //显示键盘
    fun showKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view takes focus first because showSoftInput targets the view that should receive
        // the input.
        view.requestFocus()
        manager.showSoftInput(view, 0)
    }

    //切换键盘显隐状态
    fun toggleSoftInput(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.toggleSoftInput(0, 0)
    }

}
