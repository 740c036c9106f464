package cn.welviren.club.ui.my.badge

import e.j.a.j.e_2

/**
 * Implemented by the activity; the presenter calls onLoaded only after isDataAvailable() passes.
 */
interface IMineBadgeView {

    fun onLoaded(response: e_2<String>?)

    fun onFailed()

}
