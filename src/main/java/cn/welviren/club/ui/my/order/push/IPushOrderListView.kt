/*
 * Declares the callbacks a presenter uses to hand a pushed-order list page, a cancel result or a
 * failure back to its view.
 */
package cn.welviren.club.ui.my.order.push

import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.checkout.PushOrderListBean
import com.lzy.okgo.model.Response

interface IPushOrderListView {
    fun onDeletedOrder(response: Response<String>?, position: Int, pushOrderId: String)

    fun onLoaded(respose: BaseDataRespose<List<PushOrderListBean>>?)

    fun onFailed(e: Throwable, code: Int)
}
