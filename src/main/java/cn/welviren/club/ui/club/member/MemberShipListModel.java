/*
 * Builds GET requests for membership card data through GzOkgo and hands each response to the
 * caller's callback. Every request carries the club id from GzSpUtil.brandId(), and the two paged
 * ones ask for 15 rows per page.
 */
package cn.welviren.club.ui.club.member;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class MemberShipListModel extends BaseModel {

/*
* 会籍卡列表
* */
        void memberShipCardList(int page,String  storeId,GzStringCallback callback){
        // Store id and page come from the caller, and productType is fixed to card.
        GzOkgo.instance()
                .params("storeId", storeId)
                .params("productType", "card")
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", "15")
                .tips("[鬼工会籍卡] 列表")
                .getcard(GzConfig.instance().MEMBER_SHIP_CARD_LIST, callback);
    }


    //会籍卡使用详情列表
    void getMembershipDetailList(int page, String buyId,int type, GzStringCallback callback){
        GzOkgo okgo = GzOkgo.instance();
            // Only type 1 adds cardType=cash; store and user ids come from GzSpUtil rather than
            // from the caller.
            if(type==1){
                okgo.params("cardType", "cash");
            }
        okgo.params("buyId", buyId)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("userId", GzSpUtil.instance().userId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", "15")
                .tips("[鬼工会籍卡] 列表使用详情")
                .getg(GzConfig.instance().MEMBER_SHIP_CARD_USED_DETAIL_LIST, callback);
    }

        /**
         * Not paged: only the club and team ids are sent.
         */
        void getMembershipGroupList(String teamId, GzStringCallback callback) {
            GzOkgo.instance()
                    .params("clubId", GzSpUtil.instance().brandId())
                    .params("teamId", teamId)
                    .tips("[鬼工会籍卡] 团体卡成员列表")
                    .getg(GzConfig.instance().MEMBER_SHIP_CARD_TEAMMEMBER_LIST, callback);
        }
}
