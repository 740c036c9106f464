/*
 * Builds the HTTP requests for group-class and private-coach reservations. Each method reads the
 * user id and brand id (and sometimes the store id) from GzSpUtil, adds the caller's arguments as
 * parameters, and sends the request to a URL taken from GzConfig. The response goes to the
 * caller's StringCallback. Every request is tagged with this model's getTag(), and the presenter
 * returns this model from getModel4Tag(). Requests use the getg/postg or getcard/postcard senders
 * depending on the endpoint.
 */
package cn.welviren.club.fragment.club.reserve;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.callback.StringCallback;

public class FmClubReserveModel extends BaseModel
{
    /**
     * The user id is sent as "userId" here, while the reservation calls send it as "memberId". The
     * store comes from the caller, not from the stored store id.
     */
    public void reserveTkList(String searchDate, String storeId,  StringCallback callback)
    {
        GzOkgo.instance().tag(getTag())
                .tips("[预约] 团课列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .params("searchDate", searchDate)
                .params("clubId", GzSpUtil.instance().brandId())
                .getg(GzConfig.instance().CLUB_RESERVE_TK_LIST, callback);
    }

    /**
     * Posts the reservation for one schedule entry. Only the schedule id comes from the caller;
     * the member and brand ids are read at call time.
     */
    public void reserveTk(String scheduleId, StringCallback callback)
    {
        GzOkgo.instance().tips("[预约] 团课")
                .tag(getTag())
                .params("memberId", GzSpUtil.instance().userId())
                .params("scheduleId", scheduleId)
                .params("clubId", GzSpUtil.instance().brandId())
                .postg(GzConfig.instance().CLUB_RESERVE_TUANKE, callback);
    }

    /**
     * 获取私教已约的日期
     * <p>
     * clubId(string): 品牌id ,
     * coachId(string): 教练id ,
     * memberId(string): 会员id ,
     * searchDate(string): 日期
     */
    public void reservableDates(String searchDate, String coachId, StringCallback callback)
    {
        // Both the coach and the date come from the caller, so the same coach can be queried for
        // any date.
        GzOkgo.instance().tips("[预约] 私教查询已约日期")
                .tag(getTag())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("memberId", GzSpUtil.instance().userId())
                .params("coachId", coachId)
                .params("searchDate", searchDate)
                .getg(GzConfig.instance().CLUB_RESERVABLE_COACH_DATE_LIST, callback);
    }

    /**
     * 首页团课列表
     */
    public void reserveHomeTkList(String searchDate, String storeId, StringCallback callback)
    {
        // Takes the same parameters as reserveTkList but targets the home-page endpoint through
        // getcard.
        GzOkgo.instance().tag(getTag())
                .tips("[预约] 首页团课列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .params("searchDate", searchDate)
                .params("clubId", GzSpUtil.instance().brandId())
                .getcard(GzConfig.instance().CLUB_RESERVE_TK_LIST_HOME, callback);
    }

    /**
     * 私教预约列表
     */
    public void reserveCoachList(StringCallback callback)
    {
        // The store here is the one saved in GzSpUtil, not a caller argument, so the list follows
        // the user's stored store.
        GzOkgo.instance().tag(getTag())
                .tips("[预约] 私教列表")
                .params("memberId", GzSpUtil.instance().userId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("storeId", GzSpUtil.instance().storeId())
                .getg(GzConfig.instance().CLUB_RESERVE_COACH_LIST, callback);
    }

    /**
     * 私教预约
     * clubId(string): 品牌id ,
     * courseType(string): 课程类型(person：私教) ,
     * memberId(string): 会员id ,
     * storeId(string): 会所id
     */
    public void reserveCoach(String coachId, String bookTime, String orderId, StringCallback callback)
    {
        // courseType is always "person" on this endpoint. orderId, coachId and bookTime are passed
        // through unchanged from the caller.
        GzOkgo.instance()
                .params("orderId", orderId)
                .params("memberId", GzSpUtil.instance().userId())
                .params("coachId", coachId)
                .params("bookTime", bookTime)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("courseType", "person")
                .params("clubId", GzSpUtil.instance().brandId())
                .tips("[预约] 私教").tag(getTag())
                .postg(GzConfig.instance().CLUB_RESERVE_COACH, callback);
    }

    /**
     * 获取用户可用门店
     * <p>
     * clubId(string): 品牌id ,
     * userId(string): 会员id
     */
    public void acailableStore(StringCallback callback)
    {
        // Sent as a POST through postcard with only the brand and user ids, so the result depends
        // entirely on the stored login.
        GzOkgo.instance()
                .tips("[团课] 通店门店")
                .tag(getTag())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId",GzSpUtil.instance().userId())
                .postcard(GzConfig.instance().CLUB_MEMBER_AVAILABLE_STORE, callback);
    }

}
