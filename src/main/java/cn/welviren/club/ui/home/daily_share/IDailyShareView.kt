/*
 * Receives either the raw share-info reply or a failure signal from the presenter.
 */
package cn.welviren.club.ui.home.daily_share

import com.lzy.okgo.model.Response

interface IDailyShareView {

    fun onLoaded(response: Response<String>?)

    fun onFailed()
}
