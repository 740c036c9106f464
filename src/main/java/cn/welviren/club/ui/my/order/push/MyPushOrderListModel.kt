/*
 * Builds the pushed-order HTTP requests with GzOkgo, adding the brand, store and user ids stored
 * in GzSpUtil and tagging each request with the model's tag. Results go straight to the
 * GzStringCallback that the caller passes in.
 */
package cn.welviren.club.ui.my.order.push

import cn.welviren.club.GzConfig
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil

class MyPushOrderListModel : BaseModel() {


    /**
     * 推送订单 -- 取消推送
     */
    fun pushOrderCancel(type: Int, orderId: String, callback: GzStringCallback) {
        // clubId is filled from brandId, and pushOrderType is sent as given.
        GzOkgo.instance()
                .tips("[K][推单] 取消订单")
                .tag(tag)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .params("orderId", orderId)
                .params("pushOrderType", type)
                .get(GzConfig.instance().MY_PUSH_ORDER_CANCEL, callback)
    }

    /**
     * 推单 -- 列表
     */
    fun pushOrderList(pageNum: Int, callback: GzStringCallback) {
        // Page size is fixed at 15, matching the presenter's list request.
        GzOkgo.instance()
                .tips("[K][推单] 列表")
                .tag(tag)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("pageNum", pageNum)
                .params("pageSize", 15)
                .getg(GzConfig.instance().GG_MY_PUSH_ORDER_LIST, callback)
    }
}
