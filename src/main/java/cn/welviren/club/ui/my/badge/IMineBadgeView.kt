/*
 * Callbacks a badge screen gets from MineBadgePresenter: a loaded response or a failure.
 */
package cn.welviren.club.ui.my.badge

import com.lzy.okgo.model.Response

interface IMineBadgeView {

    fun onLoaded(response: Response<String>?)

    fun onFailed()

}
