/*
 * Builds the four coin POST requests. Each one sends the stored user id as member and hands the
 * response to the caller's callback. The tips text labels each request; the endpoint comes from
 * GzConfig.
 */
package cn.welviren.club.ui.my.coin;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

class SunpigCoinModel extends BaseModel {

    /**
     * The first call takes no extra parameters beyond member.
     */
    void coinIndex(GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[圈币] 首页")
                .params("member", GzSpUtil.instance().userId())
                .post(GzConfig.instance().COIN_INDEX, callback);
    }

    void convertToCoin(GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[圈币] 积分兑换圈币")
                .params("member", GzSpUtil.instance().userId())
                .post(GzConfig.instance().COIN_INTEGRAL_TO_COIN, callback);
    }

    /**
     * num is fixed at 15, so callers only choose the page.
     */
    void history(int page, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[圈币] 使用记录")
                .params("member", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().COIN_USING_HISTORY, callback);
    }

    void tasksList(GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[圈币] 任务列表")
                .params("member", GzSpUtil.instance().userId())
                .post(GzConfig.instance().COIN_TASKS_LIST, callback);
    }

}
