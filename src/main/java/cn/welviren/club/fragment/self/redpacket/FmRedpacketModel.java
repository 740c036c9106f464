/*
 * Builds the POST requests behind the red-packet screens: the coupon list, the cash red-packet
 * list, the coupon detail and the stores a coupon can be used at. Each call takes its parameters,
 * reads the stored user id or location, and passes the response to the caller's GzStringCallback.
 * The paged calls always ask for 15 items per page.
 */
package cn.welviren.club.fragment.self.redpacket;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * @Desc: 红包的Model
 */
public class FmRedpacketModel extends BaseModel {


    /**
     * 红包(优惠券)列表
     *
     * @param couponState 优惠券状态
     */
    void redpacketList(int page, int couponState, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("红包(优惠券) 列表 " + couponState)
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .params("type", couponState)
                .post(GzConfig.instance().SELF_REDPACKET_LIST, callback);
    }

    /**
     * 我的现金红包列表
     *
     * @param page page
     */
    void cashs(int page, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("现金红包")
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().SELF_REDPACKET_CASH_LIST, callback);
    }

    void redpacketDetail(String grantId, String couponsId, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("红包(优惠券) 详情")
                .params("userId", GzSpUtil.instance().userId())
                .params("grantId", grantId)
                .params("couponsId", couponsId)
                .post(GzConfig.instance().SELF_REDPACKET_DETAIL, callback);
    }

    void clubs(int page, String couponsId, GzStringCallback callback) {
        // This request sends the stored user coordinates in place of the user id, together with
        // the coupon id.
        GzOkgo.instance()
                .tips("红包(优惠券) 适用门店")
                .params("locateX", GzSpUtil.instance().userLocX())
                .params("locateY", GzSpUtil.instance().userLocY())
                .params("page", page)
                .params("num", 15)
                .params("couponsId", couponsId)
                .post(GzConfig.instance().SELF_REDPACKET_APPLY_CLUB, callback);
    }

}
