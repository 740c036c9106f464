package cn.welviren.club.ui.events

import e.j.a.j.e_2

/**
 * Callbacks that receive raw string responses from TmpEventPresenter.
 */
interface ITmpEventsView {
    fun onConfirm(response: e_2<String>?)
    fun onFailed()
    fun onLoaded(response: e_2<String>?)
}
