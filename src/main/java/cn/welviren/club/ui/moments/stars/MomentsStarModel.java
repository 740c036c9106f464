/*
 * Posts the list requests behind the stars screen: likes on a post, and follow or fan lists. Each
 * request asks for 15 rows and passes the date of the last loaded row as its paging cursor.
 */
package cn.welviren.club.ui.moments.stars;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class MomentsStarModel extends BaseMomentsModel {


    //点赞列表
    public void likesList(int page, String listId, String date, String msgInfoId, GzStringCallback callback) {
        // Sends listId as userId, whereas starsList sends the signed-in user as userId and listId
        // as a separate field.
        GzOkgo.instance().tips("[圈子] 点赞列表")
                .params("userId", listId)
                .params("page", 1)
                .params("num", "15")
                .params("msgInfoId", msgInfoId)
                .params("date", date)
                .post(GzConfig.instance().MOMENTS_LIKE_LIST, callback);

    }

    void followerList(GzStringCallback callback) {
    }

    /**
     * 圈子关注／粉丝列表
     * type=0 关注列表, 其余为粉丝列表
     */
    void starsList(int page, int type, String listId, String date, GzStringCallback callback) {
        GzOkgo.instance().tips("[圈子] " + (type == 0 ? "关注" : "粉丝") + "列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("listId", listId)
                .params("type", type)
                .params("num", "15")
                .params("page", 1)
                .params("date", date)  //最本条的date
                .post(GzConfig.instance().MOMENTS_FOLLOWER_LIST, callback);

    }


}
