/*
 * Builds the two requests that load the user's own collected posts and liked posts. Both send the
 * same parameters and differ only in tip text and URL.
 */
package cn.welviren.club.fragment.moments.likes;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * Description: 动态列表[ 我的 ] 网络请求
 */
public class FmMineFavoLikeModel extends BaseMomentsModel {


    /**
     * 我的 收藏
     */
    void mineFavoList(int curr_page, String date, String msgInfoId, GzStringCallback callback) {
        // curr_page is not sent: page is always 1 and num always "15", so requests differ only by
        // date, msgInfoId and the stored user ID.
        GzOkgo.instance()
                .tips("[圈子] 我的 收藏列表")
                .params("page", 1)
                .params("num", "15")
                .params("msgInfoId", msgInfoId)
                .params("date", date)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_MY_FAVORATE_LIST, callback);
    }


    /**
     * 我的赞
     */
    void mineLikeList(int curr_page, String date, String msgInfoId, GzStringCallback callback) {
        // Same parameters as mineFavoList; only the tip and the URL differ.
        GzOkgo.instance()
                .tips("[圈子] 我的 点赞列表")
                .params("page", 1)
                .params("num", "15")
                .params("msgInfoId", msgInfoId)
                .params("date", date)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_MY_LIKE_LIST, callback);
    }


}
