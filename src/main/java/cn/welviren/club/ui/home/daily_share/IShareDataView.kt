package cn.welviren.club.ui.home.daily_share

import e.j.a.j.e_2

/**
 * Only views implementing this receive the data and cover responses.
 */
interface IShareDataView : IDailyShareView {
    fun onCoverLoaded(response: e_2<String>?)
}
