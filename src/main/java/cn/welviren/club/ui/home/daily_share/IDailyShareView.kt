package cn.welviren.club.ui.home.daily_share

import e.j.a.j.e_2

/**
 * Results from DailySharePresenter for the basic share info request.
 */
interface IDailyShareView {

    fun onLoaded(response: e_2<String>?)

    fun onFailed()
}
