/*
 * Callbacks for the load, confirm and failure results of string responses.
 */
package cn.welviren.club.ui.events

import com.lzy.okgo.model.Response

interface ITmpEventsView {
    fun onConfirm(response: Response<String>?)
    fun onFailed()
    fun onLoaded(response: Response<String>?)
}
