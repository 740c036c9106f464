/*
 * Builds and sends the paged requests behind the club detail screens. There is one method per kind
 * of purchase (coach lessons, leave, lockers, membership cards, showers, group classes), and most
 * kinds also have a history or usage variant. Most methods start a fresh chain from
 * GzOkgo.instance() and attach storeId, brandId (sent as clubId) and userId, all read from
 * GzSpUtil at call time. They add the page and a fixed num of 15, then pass the caller's callback
 * to a GzOkgo send method with a GzConfig endpoint. Nothing is kept between calls, so results
 * reach the caller only through that callback.
 */
package cn.welviren.club.ui.club.detail;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * 功能：会所详细信息
 */
public class MineInfo4ClubModel extends BaseModel
{
    //基础分页请求
    private void infoBase(int page, String tip, String url, GzStringCallback callback) {
        GzOkgo.instance()
                .tips(tip)
                .params("page", page)
                .params("num", 15)
                .params("memberId", GzSpUtil.instance().userId())
                .post(url, callback);
    }

    //教练
    void info4Coach(int page, GzStringCallback callback) {
        // The ids are read from GzSpUtil when the request is built, not passed in, so a request
        // made after the stored user or store changes carries the new ids. With page 2 the request
        // carries page=2 and num=15. It is labelled with tag and sent through postcard, the same
        // pairing as info4Locker.
        GzOkgo.instance()
                .tag("[鬼工健身房] 私教详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postcard(GzConfig.instance().CLUB_DETAIL_COACH, callback);
    }

    //私教历史详情
    void info4CoachHistory(int page, GzStringCallback callback) {
        // Same parameters as info4Coach, but sent through postg to CLUB_DETAIL_COACH_HISTORY.
        GzOkgo.instance()
                .tag("[鬼工健身房] 私教历史详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postg(GzConfig.instance().CLUB_DETAIL_COACH_HISTORY, callback);
    }

    //私教课详情
    void info4CoachUsing(int page, String coachBuyId, GzStringCallback callback) {
        // coachBuyId picks the purchased coach package whose usage is listed. It is forwarded
        // without any check, so whatever the caller passes goes into the request as given. This
        // one is labelled with tips rather than tag.
        GzOkgo.instance()
                .tips("[鬼工健身房] 私教使用详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .params("coachBuyId", coachBuyId)
                .postg(GzConfig.instance().CLUB_DETAIL_COACH_LESSON, callback);
    }

    //假期
    void info4Leave(int page, GzStringCallback callback) {
        // Current leave list, labelled with tips and sent through postcard. The parameter set
        // matches the coach list; only the call order of params differs.
        GzOkgo.instance()
                .tips("[鬼工健身房] 假期详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId())
                .postcard(GzConfig.instance().CLUB_DETAIL_LEAVE, callback);
    }

    //假期历史详情
    void info4LeaveHistory(int page, GzStringCallback callback) {
        // The only method here that sends through getg. The other history lists use postg.
        GzOkgo.instance()
                .tips("[鬼工健身房] 假期历史详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId())
                .getg(GzConfig.instance().CLUB_DETAIL_LEAVE_HISTORY, callback);
    }

    //假期使用详情
    void info4LeaveUsing(int page, String memberShipBuyId, GzStringCallback callback) {
        // memberShipBuyId selects the membership purchase whose leave usage is listed. Like the
        // other ids, it is forwarded unchecked.
        GzOkgo.instance()
                .tips("[鬼工健身房] 假期使用详情")
                .params("page", page)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId())
                .params("memberShipBuyId", memberShipBuyId)
                .postg(GzConfig.instance().CLUB_DETAIL_LEAVE_USING, callback);
    }

    //储物柜
    void info4Locker(int page, GzStringCallback callback) {
        // Locker list, labelled with tag and sent through postcard.
        GzOkgo.instance()
                .tag("[鬼工健身房] 出租柜详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postcard(GzConfig.instance().CLUB_DETAIL_LOCKER, callback);
    }

    //储物柜历史记录
    void info4LockerHistory(int page, GzStringCallback callback) {
        // Locker history, with the same parameters as info4Locker but sent through postg to
        // CLUB_DETAIL_LOCKER_HISTORY.
        GzOkgo.instance()
                .tag("[鬼工健身房] 出租柜历史详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postg(GzConfig.instance().CLUB_DETAIL_LOCKER_HISTORY, callback);

    }

    //会籍卡
    void info4MemberCard(int page, int type, GzStringCallback callback) {
        // type picks the endpoint, and nothing else changes. 0 sends to CLUB_DETAIL_MEMBERCARD,
        // and any other value, for example 1 or -1, sends to CLUB_DETAIL_GROUP_CARD.
        GzOkgo.instance()
                .tag("[鬼工健身房] 会籍卡详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postg(type == 0 ? GzConfig.instance().CLUB_DETAIL_MEMBERCARD : GzConfig.instance().CLUB_DETAIL_GROUP_CARD, callback);
    }

    //会籍卡历史
    void info4MemberCardHistory(int page, GzStringCallback callback) {
        // Takes no type, so there is a single history endpoint whichever card list the screen was
        // showing.
        GzOkgo.instance()
                .tag("[鬼工健身房] 会籍卡历史详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postg(GzConfig.instance().CLUB_DETAIL_MEMBERCARD_HISTORY, callback);
    }

    //沐浴
    void info4Shower(int page, GzStringCallback callback) {
        // Shower list, sent through postg rather than postcard, unlike the coach, leave, locker
        // and group class current lists.
        GzOkgo.instance()
                .tag("[鬼工健身房] 沐浴详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postg(GzConfig.instance().CLUB_DETAIL_SHOWER, callback);
    }

    //沐浴历史详情
    void info4ShowerHistory(int page, GzStringCallback callback) {
        // Shower history: the same parameters and send method as info4Shower, with a different
        // endpoint.
        GzOkgo.instance()
                .tag("[鬼工健身房] 沐浴历史详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", 15)
                .postg(GzConfig.instance().CLUB_DETAIL_SHOWER_HISTORY, callback);
    }

    //沐浴使用详情
    void info4ShowerUsing(int page, String productBuyId, GzStringCallback callback) {
        // productBuyId selects the purchased shower product whose usage is listed. It is labelled
        // with tips, like the other usage requests.
        GzOkgo.instance()
                .tips("[鬼工健身房] 沐浴使用详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId())
                .params("productBuyId", productBuyId)
                .postg(GzConfig.instance().CLUB_DETAIL_SHOWER_USING, callback);
    }

    //团操课
    void info4TuanCao(int page, GzStringCallback callback) {
        // Group class list, labelled with tips and sent through postcard.
        GzOkgo.instance()
                .tips("[鬼工健身房] 团操使用详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId())
                .postcard(GzConfig.instance().CLUB_DETAIL_TUAN_CAO, callback);
    }

    //团操课历史
    void info4TuancaoHistory(int page, GzStringCallback callback) {
        // Group class history, sent through postg to CLUB_DETAIL_TUAN_CAO_HISTORY.
        GzOkgo.instance()
                .tips("[鬼工健身房] 团操历史详情")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId())
                .postg(GzConfig.instance().CLUB_DETAIL_TUAN_CAO_HISTORY, callback);
    }

    //霸王卡详情
    void infoOverlordCardDetail(String voucherId, GzStringCallback callback) {
        // Not paged. It sends only userId and voucherId, with no storeId, clubId, page or num,
        // through post. So the voucher is looked up by its id and the user alone.
        GzOkgo.instance()
                .tips("[会籍卡界面]霸王卡详情")
                .params("userId", GzSpUtil.instance().userId())
                .params("voucherId", voucherId)
                .post(GzConfig.instance().CLUB_DETAIL_OVER_DETAIL, callback);
    }
}
