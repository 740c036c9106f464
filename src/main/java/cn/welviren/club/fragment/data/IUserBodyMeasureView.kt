package cn.welviren.club.fragment.data

import e.j.a.j.e_2

/**
 * Presenter results: the raw string response on success, or a failure.
 */
interface IUserBodyMeasureView {

    fun onLoaded(data: e_2<String>?)
    fun onFailed()

}
