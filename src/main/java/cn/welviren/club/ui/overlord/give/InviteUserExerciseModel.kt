/*
 * Builds the four gift-card requests on the GzOkgo builder. Each request gets a tips label and
 * this model's tag, and passes its raw result to the caller's GzStringCallback. The signed-in user
 * id and the brand id are read from GzSpUtil, not taken from callers.
 */
package cn.welviren.club.ui.overlord.give

import cn.welviren.club.GzConfig
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil

class InviteUserExerciseModel : BaseModel() {

    /**
     * Submits a card gift to the given mobile number, sent as the user stored in GzSpUtil; the
     * other arguments go out as params without change.
     */
    fun confirm(phone: String, storeId: String, membersipcardId: String, type: String, bagId: String, callback: GzStringCallback) {
        GzOkgo.instance()
            .tips("[赠卡] 赠卡提交")
            .tag(getTag())
            .params("userId", GzSpUtil.instance().userId())
            .params("mobile", phone)
            .params("storeId", storeId)
            .params("membersipcardId", membersipcardId)
            .params("type", type)
            .params("bagId", bagId)
            .post(GzConfig.instance().CLUB_MY_GIVE_MEMBER_CARD, callback)
    }

    /**
     * Fetches card details for a store and bag, using the stored brandId as clubId; unlike the
     * other three, this one goes through postg.
     */
    fun confirmCardInfo(storeId: String, bagId: String, callback: GzStringCallback) {
        GzOkgo.instance()
            .tips("[赠卡] 赠卡页面霸王卡信息")
            .tag(tag)
            .params("storeId", storeId)
            .params("clubId", GzSpUtil.instance().brandId())
            .params("bagId", bagId)
            .postg(GzConfig.instance().CLUB_MY_GIVE_MEMBER_CARD_OVERLORD_INFO, callback)
    }

    /**
     * Sends only the stored userId.
     */
    fun confirmCardInfo2(callback: GzStringCallback) {
        GzOkgo.instance()
            .tips("[赠卡] 查询会员当月分享次数和剩余可分享次数")
            .tag(tag)
            .params("userId", GzSpUtil.instance().userId())
            .post(GzConfig.instance().CLUB_MY_GIVE_MEMBER_CARD_OVERLORD_INFO2, callback)
    }

    /**
     * Also sends only the stored userId, to the card-right endpoint.
     */
    fun confirmMemberCardRight(callback: GzStringCallback) {
        GzOkgo.instance()
            .tips("[赠卡] 手机号校验活力值")
            .tag(tag)
            .params("userId", GzSpUtil.instance().userId())
            .post(GzConfig.instance().CLUB_MY_GIVE_MEMBER_CARD_RIGHT, callback)
    }
}
