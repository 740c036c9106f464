/*
 * Posts the current user's id, read from GzSpUtil at send time, to the moments friends-list
 * address and hands the raw response to the caller's ResponseCallback, tagged with the contacts
 * screen's name.
 */
package cn.welviren.club.ui.moments.friends;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.ResponseCallback;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * 圈子联系人(好友)列表请求
 */
public class MomentsContactsPresenter {

    public void requestContacts(ResponseCallback callback) {
        GzOkgo.instance().tips("[圈子] 圈子联系人")
                .tag("MomentsContactsActivity")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_FRIENDS_LIST, callback);
    }
}
