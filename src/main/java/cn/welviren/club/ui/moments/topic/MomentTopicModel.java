/*
 * Builds and sends the two topic requests for the moments screens through the shared GzOkgo
 * helper. Each request is tagged with the base model's tag and reports to the caller's callback.
 */
package cn.welviren.club.ui.moments.topic;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class MomentTopicModel extends BaseMomentsModel {


    /**
     * 获取话题列表
     */
    void topics(int page, String type, GzStringCallback callback) {
        // Page size is fixed at 15, and the type string is sent unchanged, so the select screen's
        // value "1" reaches the server as it is.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] 话题 -> 列表")
                .params("type", type)
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().MOMENT_TOPIC_LIST, callback);
    }

    /**
     * 话题详情
     */
    void topicDetail(int page, String topicId, String date, String lastInfoVal, GzStringCallback callback) {
        // Adds the stored user id, and sends lastInfoVal under the key msgInfoId next to date,
        // with the same fixed page size of 15.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] 话题详情")
                .params("page", page)
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId())
                .params("date", date)
                .params("msgInfoId", lastInfoVal)
                .params("topicId", topicId)
                .post(GzConfig.instance().MOMENT_TOPIC_DETAIL, callback);
    }
}
