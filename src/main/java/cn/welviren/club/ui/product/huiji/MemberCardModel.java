/*
 * Builds the three network requests behind the membership card screen with the shared GzOkgo
 * builder: a detail lookup by membership id, a detail lookup by card id, and a pre-purchase check.
 * Each call passes its reply straight to the caller's GzStringCallback, so the model keeps no
 * state.
 */
package cn.welviren.club.ui.product.huiji;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class MemberCardModel extends BaseModel {

    //会籍卡详情
    public void memberCardDetail(String membercardId, GzStringCallback cb) {
        GzOkgo.instance()
                .params("membershipId", membercardId)
                .tips("会籍卡详情")
                .post(GzConfig.instance().MEMBER_CARD_DETAIL, cb);
    }

    //会籍卡详情
    public void memberCardDetailGg(String cardId, String storeId, String clubId, GzStringCallback cb) {
        // The card id goes into the URL path, not a parameter. The member id is read from the
        // stored login each time the call is made.
        GzOkgo.instance()
                .params("clubId", clubId)
                .params("memberId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .tips("会籍卡详情201912")
                .getcard(GzConfig.instance().MEMBER_CARD_DETAIL_GG + "card/" + cardId, cb);
    }

    //购买会籍校验
    public void puyMemberCardeSelect(String storeId, String productId, String price, GzStringCallback cb) {
        // The user id and the brand id (sent as clubId) come from stored login data; store,
        // product and price come from the caller.
        GzOkgo.instance()
                .tips("购买会籍-霸王卡校验")
                .params("userId", GzSpUtil.instance().userId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("storeId", storeId)
                .params("productId", productId)
                .params("price", price)
                .getg(GzConfig.instance().MAIN_PUY_MEMBER_CARD_SELECT, cb);
    }
}
