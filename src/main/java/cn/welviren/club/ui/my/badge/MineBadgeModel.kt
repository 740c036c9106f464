/*
 * Builds the badge POST requests through GzOkgo. Each request carries the model's tag and a tips
 * label, posts to an endpoint from GzConfig and hands the reply to the caller's callback.
 */
package cn.welviren.club.ui.my.badge

import cn.welviren.club.GzConfig
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil

class MineBadgeModel : BaseModel() {


    /**
     * 获取勋章tabs
     */
    fun tabs(memberId: String, callback: GzStringCallback) {
        // Only memberId is sent.
        GzOkgo.instance()
            .tag(tag)
            .tips("[勋章] 我的勋章 tabs")
            .params("memberId", memberId)
            .post(GzConfig.instance().BADGE_MINE_HEAD_INFO, callback)
    }

    /**
     * 获取勋章墙
     */
    fun wall(memberId: String, callback: GzStringCallback) {
        // medalType and type are both fixed at 1 here, whoever memberId is.
        GzOkgo.instance()
            .tag(tag)
            .tips("[勋章] 勋章墙")
            .params("medalType", 1)
            .params("memberId", memberId)
            .params("type", 1)
            .post(GzConfig.instance().BADGE_WALL_LIST_1907, callback)
    }


    /**
     * 我的勋章
     */
    fun badgeWall(memberId: String, badgeType: String, callback: GzStringCallback) {
        // type is 0 when memberId is the signed-in user and 1 otherwise, so viewing your own wall
        // sends 0.
        GzOkgo.instance()
            .tag(tag)
            .tips("[勋章] 勋章墙")
            .params("medalType", badgeType)
            .params("memberId", memberId)
            .params("type", if (memberId == GzSpUtil.instance().userId()) 0 else 1)
            .post(GzConfig.instance().BADGE_WALL_LIST_1907, callback)
    }
}
