/*
 * Extends the view contract with the data-share replies, including the cover reply.
 */
package cn.welviren.club.ui.home.daily_share

import com.lzy.okgo.model.Response

interface IShareDataView : IDailyShareView {
    fun onCoverLoaded(response: Response<String>?)
}
