/*
 * Builds the three daily check-in requests for the event screen and sends them through GzOkgo with
 * the model's inherited tag, returning the raw server reply to the caller's callback unparsed.
 * Each request reads the current user id from GzSpUtil when it is called, not when the model is
 * created.
 */
package cn.welviren.club.ui.events

import cn.welviren.club.GzConfig
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil

class TmpEventModel : BaseModel() {

    /**
     * 每日打卡 签到动作
     */
    fun dailyCheckConfirm(callback: GzStringCallback) {
        // The check-in action and the check-in data request both send the user id under the key
        // memberId.
        GzOkgo.instance()
                .tips("[活动-每日打卡] 签到动作")
                .tag(tag)
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().EVENT_1908_DAILY_CHECK_ACTION, callback)
    }

    /**
     * 每日打卡 获取数据
     */
    fun dailyCheckData(callback: GzStringCallback) {
        GzOkgo.instance()
                .tips("[活动-每日打卡] 数据")
                .tag(tag)
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().EVENT_1908_DAILY_CHECK_DATA, callback)
    }

    /**
     * 每日打卡 红包详情列表
     */
    fun dailyCheckRedpacketDetail(page: Int, callback: GzStringCallback) {
        // The red packet detail list sends the same user id under userId instead, passes page
        // through unchanged, and fixes the page size at 15 items.
        GzOkgo.instance()
                .tips("[活动] 签到红包详情")
                .tag(tag)
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().REDPACKET_SIGNED_DETAIL, callback)
    }

}
