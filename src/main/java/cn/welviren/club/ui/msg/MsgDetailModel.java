package cn.welviren.club.ui.msg;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class MsgDetailModel extends BaseModel {
    void msgDetailList(int page, int type, GzStringCallback cb) {
        GzOkgo.instance().params("userId", GzSpUtil.instance().userId())
                .params("type", type)
                .params("page", String.valueOf(page))
                .params("num", "15")
                .tips("[消息] 列表")
                .post(GzConfig.instance().USER_MSG_DETAIL, cb);
    }

    /**
     * Unlike msgDetailList, this adds clubId (taken from brandId) and storeId, and sends through
     * postg to USER_MSG_DETAILGG instead of post. Page size is still 15.
     */
    void msgDetailList_GG(int page, int type, GzStringCallback cb) {
        GzOkgo.instance().params("userId", GzSpUtil.instance().userId())
                .params("type", type)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("page", String.valueOf(page))
                .params("num", "15")
                .tips("[鬼工消息] 列表")
                .postg(GzConfig.instance().USER_MSG_DETAILGG, cb);
    }

    //    我的朋友圈消息
    void msgMomentList(int page, GzStringCallback cb) {
        // Same endpoint as msgDetailList, but type is fixed at 30 and page is sent as an int, not
        // a string.
        GzOkgo.instance().params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", "15")
                .params("type", 30)
                .tips("[消息] 列表")
                .post(GzConfig.instance().USER_MSG_DETAIL, cb);
    }

    void msgDelete(String messageId, GzStringCallback cb) {
        GzOkgo.instance().params("messageId", messageId)
                .params("userId", GzSpUtil.instance().userId())
                .tips("[消息] 删除")
                .post(GzConfig.instance().USER_MSG_DEL, cb);
    }

    /**
     * This request and the ones after it carry getTag(). msgDetailList, msgDetailList_GG,
     * msgMomentList and msgDelete do not.
     */
    void detail190524(int page, int msgType, int type, String date, GzStringCallback cb) {
        GzOkgo.instance().tips("[消息] 详情")
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .params("type", type)
                .params("date", date)
                .params("msgType", msgType)
                .post(GzConfig.instance().USER_MSG_DETAIL_190524, cb);
    }

    /**
     * The tip reads 0 as follow and any other value as unfollow. The presenter only ever passes 0
     * or 1.
     */
    public void momentsFollowOne(int type, String followId, GzStringCallback cb) {
        GzOkgo.instance().tag(getTag())
                .tips("[消息] 我的粉丝 " + (type == 0 ? "关注" : "取消关注"))
                .params("type", type)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("followId", followId)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MOMENTS_FOLLOW_ORNOR, cb);
    }

    void box(GzStringCallback cb) {
        GzOkgo.instance().tips("[消息] 消息盒子")
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().USER_MSG_BOX, cb);
    }

    public void allRead(GzStringCallback cb) {
        GzOkgo.instance()
                .tag(getTag())
                .tips("[消息] 一键已读")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().USER_MSG_ALL_READ, cb);
    }

    /**
     * Sends the user id under memberId, not userId. The tip marks this as the status update made
     * when the detail screen is left.
     */
    public void update(int msgType, int type, GzStringCallback cb) {
        GzOkgo.instance().tag(getTag())
                .tips("[消息] 详情退出 更新后台状态")
                .params("memberId", GzSpUtil.instance().userId())
                .params("msgType", msgType)
                .params("type", type)
                .post(GzConfig.instance().USER_MSG_FINISH_DETAIL, cb);
    }

    /**
     * 多多商城 消息通知列表
     */
    public void getBoxDDMall(GzStringCallback cb) {
        // Uses baseGet with its own base and path constants instead of post on
        // GzConfig.instance(). The user id goes as memberId, with fixed from and platform values.
        GzOkgo.instance().tag(getTag())
                .tips("[多多商城] 消息")
                .params("memberId", GzSpUtil.instance().userId())
                .params("from", "lddLogin")
                .params("platform", "android")
                .baseGet(GzConfig.LDD_MALL_DUODUO_MALL_MESSAGE, GzConfig.LDD_DD_MALL_MSG_LIST, cb);
    }


}
