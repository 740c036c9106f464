/*
 * Sends the friendship check used by GzConversationActivity; the caller's callback receives the
 * raw response.
 */
package cn.welviren.club.ui.moments.im;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * 私聊界面 数据
 */
public class GzConversationModel extends BaseMomentsModel {

    private static final String TAG = "GzConversationModel";


    /**
     * 检查两个人的关系
     *
     * @param followId
     * @param callback
     */
    public void checkRelation(String followId, GzStringCallback callback) {
        // Posts the stored user id with followId as the other user; the caller parses the
        // relationship field from the reply.
        GzOkgo.instance()
                .tips("[圈子] 查看两人关系")
                .params("userId", GzSpUtil.instance().userId())
                .params("followId", followId)
                .post(GzConfig.instance().MOMENTS_USER_RELATION, callback);
    }
}
