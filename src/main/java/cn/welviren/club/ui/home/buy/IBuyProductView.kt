/*
 * Callbacks through which BuyProductPresenter returns raw list responses, parsed leave results and
 * failure messages to the purchase view.
 */
package cn.welviren.club.ui.home.buy

import cn.welviren.club.bean.BaseRespose

import com.lzy.okgo.model.Response

/**
 * H5购买页面
 */

interface IBuyProductView {
    fun onDataLoaded(response: Response<String>)

    fun onLoadLeaveSuccess(data: BaseRespose)

    fun onLoadFailed(message:String?)
}
