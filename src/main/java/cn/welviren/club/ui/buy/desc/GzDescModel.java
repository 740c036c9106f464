/*
 * Builds four server requests for description texts through the shared GzOkgo builder, and each
 * one reports to the given callback. Purchase notes are sent with getg, carrying the store id,
 * club id, the stored user id and the agreement type. Coupon rules and redeem rules are
 * parameterless posts. The usage notice is a post carrying the coupon id under the key couponsId.
 */
package cn.welviren.club.ui.buy.desc;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class GzDescModel extends BaseModel
{

    /**
     * 购买说明
     *
     * @param type    agreementType
     * @param storeId 门店id
     * @param clubId  俱乐部id
     */
    void descOrderPay(String type, String storeId, String clubId, GzStringCallback l)
    {
        // userId is read from GzSpUtil when the request is built instead of being passed in; null
        // store or club ids are passed on as they are.
        GzOkgo.instance().params("storeId", storeId)
                .params("clubId", clubId)
                .params("userId", GzSpUtil.instance().userId())
                .params("agreementType", type)
                .tips("[下单] 购买说明")
                .getg(GzConfig.instance().ORDER_CHECKOUT_DESC, l);
    }

    /**
     * 优惠券规则
     */
    void descCoupon(GzStringCallback l)
    {
        GzOkgo.instance().tips("优惠券规则").post(GzConfig.instance().SELF_COUPON_RULE, l);
    }

    /**
     * 兑码说明
     */
    void descRedeemCode(GzStringCallback l)
    {
        GzOkgo.instance().tips("兑换说明").post(GzConfig.instance().SELF_REDEEM_RULE, l);
    }

    /**
     * 红包(优惠券) 使用须知
     *
     * @param couponId 优惠券id
     */
    void descRedpacket(String couponId, GzStringCallback l)
    {
        // The single coupon id is sent under the plural key couponsId.
        GzOkgo.instance().tips("红包(优惠券) 使用须知")
                .params("couponsId", couponId)
                .post(GzConfig.instance().SELF_REDPACKET_NOTICE, l);
    }
}
