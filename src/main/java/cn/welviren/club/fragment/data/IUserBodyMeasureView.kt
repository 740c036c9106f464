/*
 * View contract for presenter results: raw response on success, or failure.
 */
package cn.welviren.club.fragment.data

import com.lzy.okgo.model.Response

interface IUserBodyMeasureView {

    fun onLoaded(data: Response<String>?)
    fun onFailed()

}
