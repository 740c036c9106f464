/*
 * Sends the request for the current user's card list and returns the raw response to the caller's
 * callback.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

public class MyOverlordCardListModel extends BaseModel {
    /**
     * Posts the stored user id to the list endpoint; the tips text labels the request, and success
     * or error is reported only through the callback passed in.
     */
    void myOverLordCardList(StringCallback callback) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("[霸王卡管理] 列表")
                .post(GzConfig.instance().CLUB_MY_OVERLORD_CARD_LIST, callback);
    }
}
