/*
 * Builds the network requests behind the personal page. Each method reads the stored user id, and
 * sometimes the store and brand ids, from GzSpUtil. It adds them as parameters to a GzOkgo request
 * with a log label, then sends the request to a GzConfig address and hands the caller's callback
 * straight through, so results arrive only in that callback. Only preBadge and checkPushOrderCount
 * attach this model's tag; the other three requests go out untagged.
 */
package cn.welviren.club.fragment.self;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

public class FmUserSelfModel extends BaseModel {
    public FmUserSelfModel() {
    }


    public void userSelfInfo(final StringCallback callback) {

        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("[我的] 个人资料")
                .post(GzConfig.instance().SELF_BASIC_INFO_180613, callback);
    }

    /**
     * 获取课程数量
     */
    public void userSelfNum(final StringCallback callback) {

        // The "clubId" parameter is filled from the stored brand id, not from a separate club
        // value. Unlike the plain post calls around it, this request is sent with postg.
        GzOkgo.instance()
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .tips("[鬼工我的] DSKDPJ数量")
                .postg(GzConfig.instance().SELF_CLASS_NUM, callback);
    }

    /**
     * Package-private, so only classes in this package, such as the presenter, can request the
     * card list.
     */
    void myOverLordCardList(final StringCallback callback) {

        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("[霸王卡管理] 列表")
                .post(GzConfig.instance().CLUB_MY_OVERLORD_CARD_LIST, callback);
    }

    public void preBadge(GzStringCallback callback) {

        // The stored user id is sent under the name "memberId" here, while the other requests send
        // it as "userId".
        GzOkgo.instance()
                .tag(getTag())
                .tips("[我的] 预览勋章")
                .params("memberId", GzSpUtil.instance().userId())
                .params("type", 0)
                .post(GzConfig.instance().BADGE_PREVIEW_LIST_1907, callback);
    }

    public void checkPushOrderCount(GzStringCallback callback) {
        // This is the only request in the class that goes out through getg.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[我的] 获取推单数量")
                .params("userId", GzSpUtil.instance().userId())
                .params("clubId", GzSpUtil.instance().brandId())
                .getg(GzConfig.instance().GG_MY_PUSH_ORDER_COUNT, callback);
    }

}
