/*
 * Builds the three POST requests of the redemption flow on GzOkgo. Each carries the stored userId
 * and passes the raw string response to the caller's StringCallback. Verification adds the code,
 * the stored location coordinates and a fixed platform tag. Store selection adds the code and the
 * store id. The record request adds the page, given as text, with a fixed page size of 15 rows.
 * Each request sets its own tips label.
 */
package cn.welviren.club.ui.my.redeem;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

class RedeemVerifyModel extends BaseModel {

    //券码验证
    void redeemVerify(String code, StringCallback rd) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("redeem", code)
                .params("locateX", GzSpUtil.instance().userLocX())
                .params("locateY", GzSpUtil.instance().userLocY())
                .params("from_type", "android")
                .tips("[验证兑换码] 验证")
                .post(GzConfig.instance().SELF_REDEEM_VERIFY, rd);
    }

    //兑换码选择门店
    void redeemSureClub(String code, String storeId, StringCallback rd) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("redeem", code)
                .params("storeId", storeId)
                .tips("[验证兑换码] 选择门店")
                .post(GzConfig.instance().SELF_REDEEM_SELECT_CLUB, rd);
    }

    //兑换记录
    void redeemRecord(String page, StringCallback rd) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", "15")
                .tips("[验证兑换码] 兑换码记录")
                .post(GzConfig.instance().SELF_REDEEM_RECORD, rd);
    }


}
