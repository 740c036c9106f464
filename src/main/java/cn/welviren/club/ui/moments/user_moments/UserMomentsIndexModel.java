/*
 * Posts the user-feed request for the signed-in user with the friend id, date and msgInfoId passed
 * in, asking for 15 items, and hands the raw response to the callback.
 */
package cn.welviren.club.ui.moments.user_moments;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class UserMomentsIndexModel extends BaseMomentsModel {

    void userIndexData(int page, String friendId, String date, String pageId, GzStringCallback callback) {
        GzOkgo.instance().tips("[圈子] 个人主页")
                .params("userId", GzSpUtil.instance().userId())
                .params("date", date)
                .params("friendId", friendId)
                .params("msgInfoId", pageId)
                .params("page", 1)
                .params("num", "15")
                .post(GzConfig.instance().MOMENTS_USER_INDEX, callback);
    }
}
