/*
 * Builds the two POST requests behind the block list through GzOkgo. The first fetches one page of
 * blocked entries, 15 per page, for the stored user ID. The second removes a single entry by its
 * bl_Id. Both hand the response to the caller's GzStringCallback without changing it.
 */
package cn.welviren.club.ui.moments.block_list

import cn.welviren.club.GzConfig
import cn.welviren.club.callback.GzStringCallback
import cn.welviren.club.utils.BaseModel
import cn.welviren.club.utils.GzOkgo
import cn.welviren.club.utils.GzSpUtil

class MomentsBlockModel : BaseModel() {

    fun blockList(page: Int, callback: GzStringCallback) {
        GzOkgo.instance()
                .tips("[圈子] 移除黑名单")
                .params("page", page)
                .params("num", "15")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_BLOCK_LIST, callback)

    }

    fun removeUser(blockId: String, callback: GzStringCallback) {
        GzOkgo.instance()
                .tips("[圈子] 移除黑名单")
                .params("bl_Id", blockId)
                .post(GzConfig.instance().MOMENTS_BLOCK_REMOVE, callback)
    }


}
