/*
 * Sends three POST requests to share endpoints through the GzOkgo builder. Each request carries
 * the model's inherited tag, a log label and the stored user id. The server reply goes unchanged
 * to the caller's GzStringCallback, so parsing is up to the presenter's view.
 */
package cn.welviren.club.ui.home.daily_share

import cn.welviren.club.GzConfig
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil

class DailyShareModel : BaseModel() {

    /**
     * 获取分享需要的信息
     */
    fun shareBasicInfo(
        sdate: String,
        callback: GzStringCallback
    ) {
        GzOkgo.instance()
            .tips("[每日分享] 基本信息").tag(tag)
            .params("userId", GzSpUtil.instance().userId())
            .post(GzConfig.instance().SHARE_DAILY, callback)
    }

    /**
     * 数据分享获取封面
     */
    fun shareDataCover(
        shareImgId: String,
        txtId: String,
        callback: GzStringCallback
    ) {
        // The text id is sent as copywritingId and the image id as shareId, so callers must pass
        // the image id first and the text id second.
        GzOkgo.instance()
            .tips("[数据分享] 所需封面与鸡汤").tag(tag)
            .params("userId", GzSpUtil.instance().userId())
            .params("copywritingId", txtId)
            .params("shareId", shareImgId)
            .post(GzConfig.instance().SHARE_DATA_COVER, callback)
    }

    /**
     * 获取数据分享所需数据
     */
    fun shareDataInfo(date: String, callback: GzStringCallback) {
        // The date string is forwarded as given under "date", with no formatting here.
        GzOkgo.instance()
            .tips("[数据分享] 所需数据").tag(tag)
            .params("userId", GzSpUtil.instance().userId())
            .params("date", date)
            .post(GzConfig.instance().SHARE_DATA_DETAIL, callback)
    }


}
