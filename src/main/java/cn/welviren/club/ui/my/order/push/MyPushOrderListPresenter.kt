/*
 * Connects the pushed-order screen to its data sources. Cancellation goes through
 * MyPushOrderListModel with a string callback, while the list is fetched in a coroutine on
 * baseScope through GzApiFactory. Each outcome is passed to the attached IPushOrderListView via
 * mvpView, so attach must come before any call.
 */
package cn.welviren.club.ui.my.order.push

import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.checkout.PushOrderListBean
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.BasePresenter
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.net.apis.GzApiFactory
import com.lzy.okgo.model.Response
import kotlinx.coroutines.launch

class MyPushOrderListPresenter : BasePresenter<IPushOrderListView>() {

    private val model = MyPushOrderListModel()
    override fun getModel4Tag(): BaseModel = model

    /**
     * 推送订单 -- 取消推送
     */
    fun pushOrderCancel(type: Int, orderId: String, position: Int, pushOrderId: String) {
        // Only orderId goes into the request; position and pushOrderId are carried through
        // unchanged to onDeletedOrder.
        model.pushOrderCancel(type, orderId, object : GzStringCallback() {
            override fun onError(response: Response<String>) {
                super.onError(response)
                // HTTP errors reach the view with code -1.
                mvpView.onFailed(Throwable("Error"), -1)
            }

            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)
                // Success is forwarded only when isDataAvailable() returns true.
                if (isDataAvailable()) {
                    mvpView.onDeletedOrder(response, position, pushOrderId)
                }
            }
        })
    }

    /**
     * 推单 -- 列表
     */
    fun pushOrderList(page: Int) {
        baseScope.launch {
            val respose: BaseDataRespose<List<PushOrderListBean>> = apiHandleData {
                // Page size is 15, and the ids are read from GzSpUtil each time a page is
                // requested.
                GzApiFactory.pushOrderAPI.pushOrderList(
                        GzSpUtil.instance().brandId(),
                        GzSpUtil.instance().userId(),
                        page, 15)
            } as BaseDataRespose<List<PushOrderListBean>>
            // A response that fails isSuccessK goes to onFailed with the server message and
            // errorCode, which in the activity also rolls back a load-more page.
            if (respose.isSuccessK()) {
                mvpView.onLoaded(respose)
            } else {
                mvpView.onFailed(Throwable(respose.message), respose.errorCode)
            }
        }
    }


}
