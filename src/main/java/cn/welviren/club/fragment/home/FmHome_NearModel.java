/*
 * Builds the home screen's network requests, each one a chain of calls on a fresh
 * GzOkgo.instance() ending in a post, postcard, getg or postg call that delivers the reply to the
 * caller's GzStringCallback. Most requests read the user id, store id or brand id from GzSpUtil at
 * call time, so a request sends whatever is stored when it is made. A few take those values from
 * their arguments instead. Only mainTouristClubId and dailyCheckData tag their request with
 * BaseModel's getTag().
 */
package cn.welviren.club.fragment.home;

import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class FmHome_NearModel extends BaseModel {

    /**
     * clubId is filled from the stored brandId, and userId is sent only when the stored value is
     * non-empty, so a logged-out user still gets a request without that key.
     */
    public void gghomeList(GzStringCallback callback) {
        GzOkgo okgo = GzOkgo.instance().tips("[gg首页] 列表")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId());
        String userId = GzSpUtil.instance().userId();
        if (!TextUtils.isEmpty(userId)) {
            okgo.params("userId", userId);
        }
        okgo.postcard(GzConfig.instance().BANNER_LIST, callback);
    }

    /**
     * The tourist variant takes clubId from its argument and sends userId whatever the stored
     * value is, even when it is empty.
     */
    public void gghomeListTourist(String club, GzStringCallback callback) {
        GzOkgo okgo = GzOkgo.instance().tips("[gg首页游客模式] 列表")
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", club);
        okgo.params("userId", GzSpUtil.instance().userId());
        okgo.postcard(GzConfig.instance().BANNER_LIST_TOURIST, callback);
    }

    public void userInfo(GzStringCallback callback) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("首页获取基本信息")
                .post(GzConfig.instance().MAIN_USER_BASIC_INFO, callback);
    }

    /**
     * Sends the caller's coordinates and city unchanged; this method and dailyCheckData are
     * package-private, so only code in this package can call them.
     */
    void mainTouristClubId(String locx, String locy, String city, GzStringCallback callback) {
        GzOkgo.instance().tag(getTag())
                .params("locatex", locx)
                .params("locatey", locy)
                .params("city", city)
                .tips("游客模式首页获取俱乐部")
                .post(GzConfig.instance().MAIN_TOURIST_CLUB, callback);
    }

    /**
     * The user id is sent under the key memberId here, as in canShowShare, instead of userId.
     */
    void dailyCheckData(GzStringCallback callback) {
        GzOkgo.instance().tips("[活动-每日打卡] 数据")
                .tag(getTag())
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().EVENT_1908_DAILY_CHECK_DATA, callback);
    }


    public void canShowShare(GzStringCallback callback) {
        GzOkgo.instance().tips("[首页] 会员是否可以分享红包")
                .params("memberId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().MAIN_HOME_SHARE_CAN_SHOW, callback);
    }

    public void canShowBwkDialog(GzStringCallback callback) {
        GzOkgo.instance().tips("[首页] 检查是否有霸王卡")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().INDEX_OVERLORD_CARD_DIALOG, callback);
    }

    /**
     * 首页附近推荐列表
     *
     * @param callback
     */
    public void homeList(GzStringCallback callback) {
        // Both optional parameters are added only when their stored values are non-empty, so the
        // request may carry neither, one, or both.
        GzOkgo okgo = GzOkgo.instance().tips("[首页] 附近推荐列表");
        String status = GzSpUtil.instance().userHomeState();
        if (!TextUtils.isEmpty(status)) {
            okgo.params("status", status);
        }
        String userid = GzSpUtil.instance().userId();
        if (!TextUtils.isEmpty(userid)) {
            // This key is lowercase userid, unlike the userId used by the other requests here.
            okgo.params("userid", userid);
        }
        okgo.post(GzConfig.instance().HOME_DATA_LIST_1, callback);
    }

    /**
     * 首页切换俱乐部
     *
     * @param callback
     */
    public void homeClubList(GzStringCallback callback) {
        // Overloaded below by homeClubList(int, callback), which sends to a different endpoint
        // with location and paging parameters.
        GzOkgo.instance().params("userId", GzSpUtil.instance().userId())
                .tips("[我的] 切換俱樂部")
                .post(GzConfig.instance().HOME_CLUB_LIST, callback);
    }

    /**
     * 首页 -> 更多 -> 更多门店
     *
     * @param locX
     * @param locY
     * @param callback
     */
    public void homeClubMoreList(String locX, String locY, GzStringCallback callback) {
        // Combines the stored user and brand ids with the caller's coordinates.
        GzOkgo.instance().params("userId", GzSpUtil.instance().userId())
                .params("brandId", GzSpUtil.instance().brandId())
                .params("locatex", locX)
                .params("locatey", locY)
                .tips("[首页] 更多门店")
                .post(GzConfig.instance().HOME_CLUB_MORE_LIST_STORD, callback);
    }


    /**
     * The caller supplies only the booking's expendingId; the user and store come from GzSpUtil.
     */
    public void cancelTuankeCourse(String expendingId, GzStringCallback callback) {
        GzOkgo.instance()
                .params("expendingId", expendingId)
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .tips("[首页] 团课取消预约")
                .post(GzConfig.instance().SELF_CANCEL_TK_COURSE, callback);
    }

    /**
     * type is sent as text, so a type of 1 goes out as lineuptype "1"; storeId is taken from the
     * argument rather than from GzSpUtil.
     */
    public void tkLineUp(int type, String storeId, String styleId, GzStringCallback callback) {
        GzOkgo.instance().params("userId", GzSpUtil.instance().userId())
                .params("lineuptype", String.valueOf(type))
                .params("storeId", storeId)
                .params("styleId", styleId)
                .tips("[首页] 团课排队")
                .post(GzConfig.instance().TK_LINE_UP, callback);
    }

    //购买会籍-霸王卡校验
    public void puyMemberCardeSelect(String storeId, GzStringCallback callback) {
        // This is the only request here sent through getg.
        GzOkgo.instance().tips("购买会籍-霸王卡校验").
                params("userId", GzSpUtil.instance().userId()).
                params("clubId", GzSpUtil.instance().brandId()).
                params("storeId", storeId).
                getg(GzConfig.instance().MAIN_PUY_MEMBER_CARD_SELECT, callback);
    }

    /**
     * Location comes from the stored user coordinates, and the page size is fixed at 15, so page 2
     * sends page "2" with num "15".
     */
    public void homeClubList(int page, GzStringCallback callback) {
        GzOkgo.instance().tips("[鬼工门店] 门店列表")
                .params("locatex", GzSpUtil.instance().userLocX())
                .params("locatey", GzSpUtil.instance().userLocY())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", String.valueOf(page))
                .params("num","15")
                .postg(GzConfig.instance().LDD_HOME_CLUB_LIST, callback);
    }


    /**
     * Unlike most requests here, both ids come from the arguments, so a caller can ask about a
     * user other than the stored one.
     */
    public void homeClubListInfo(String userId,String storeId,GzStringCallback callback){
        GzOkgo.instance().tips("[登录门店] 门店列表会员信息")
                .params("userId",userId)
                .params("storeId",storeId)
                .post(GzConfig.instance().LDD_HOME_CLUB_LIST_INFO,callback);
    }
}
