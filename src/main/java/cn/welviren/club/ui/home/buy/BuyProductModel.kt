/*
 * Builds the requests behind the purchase screens: coach list, leave list, product list and leave
 * confirmation. Each one is sent through GzOkgo with the caller's callback, using getg for the
 * lists and postg for the confirmation, and the endpoints are read from GzConfig constants. None
 * of these requests sets a tag. The list requests that page fix the page size at 15.
 */
package cn.welviren.club.ui.home.buy

import cn.welviren.club.GzConfig
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil

/**
 * H5购买页面
 */
class BuyProductModel : BaseModel() {

    /**
     * 获取私教列表
     */
    fun getCoachList(clubId: String, storeId: String, page: Int, stringCallback: GzStringCallback) {
        // The page number is sent as given, and num fixes each page at 15 coaches.
        GzOkgo.instance()
            .params("clubId", clubId)
            .params("storeId", storeId)
            .params("page", page)
            .params("num", 15)
            .tips("私教列表")
            .getg(GzConfig.BUY_COACH_LIST, stringCallback)
    }

    /**
     * 获取请假列表
     */
    fun getLeaveList(clubId: String, stringCallback: GzStringCallback) {
        // The member id is taken from the stored user id at call time, so the caller supplies only
        // the club.
        GzOkgo.instance()
            .params("clubId", clubId)
            .params("memberId", GzSpUtil.instance().userId())
            .tips("请假列表")
            .getg(GzConfig.BUY_LEAVE_LIST, stringCallback)
    }

    /**
     * 获取商品列表
     */
    fun getProductList(
        clubId: String,
        storeId: String,
        coachId: String,
        page: Int,
        type: String,
        stringCallback: GzStringCallback
    ) {
        // Parameters accumulate on one builder, so the coach filter can be added before the shared
        // ones. Only when type is exactly "course" is coachId sent; for any other type the coachId
        // argument is ignored even if it is non-empty.
        val okGo = GzOkgo.instance()
        if (type == "course")
            okGo.params("coachId", coachId)
        okGo.params("clubId", clubId)
            .params("storeId", storeId)
            .params("page", page)
            .params("productType", type)
            .params("num", 15)
            .tips("商品列表").getg(GzConfig.BUY_PRODUCT_LIST, stringCallback)
    }

    /**
     * 确认 请假
     */
    fun okLeave(
        clubId: String,
        orderId: String,
        startDate: String,
        duration: String,
        stringCallback: GzStringCallback
    ) {
        // The start date and duration are sent as the strings the caller gives, with no parsing or
        // checking here, and no member id is attached.
        GzOkgo.instance()
            .params("clubId", clubId)
            .params("orderId", orderId)
            .params("startDate", startDate)
            .params("duration", duration)
            .tips("请假")
            .postg(GzConfig.BUY_LEAVE_OK, stringCallback)
    }

}
