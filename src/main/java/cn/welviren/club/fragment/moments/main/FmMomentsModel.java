/*
 * Builds and posts the moments list requests through the GzOkgo builder. Each request is tagged
 * with getTag() and carries the logged-in user id read from GzSpUtil. index and momentsMainList
 * both post to MOMENTS_MOUDLE_INDEX with different parameter sets, while momentActivities posts to
 * MOMENTS_ACTIVITIES. All three ask for 15 items per page and hand the response straight to the
 * caller's callback.
 */
package cn.welviren.club.fragment.moments.main;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.moments.BaseMomentsModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class FmMomentsModel extends BaseMomentsModel {

    //首页接口
    /**
     * type	int	是	榜单(1:推荐，2:关注，3:精选，4:同品牌，5:本店)
     * page	int	是	页码
     * num	int	是	每页数据条数
     * userId	int	是	当前登陆用户id
     */
    void index(int page,int type,String date, GzStringCallback callback) {
        // The label only feeds the log tip; a type outside 1 to 5 leaves it empty, but the request
        // is still sent with that type.
        String typeStr="";
        switch (type){
            case 1:typeStr="推荐";break;
            case 2:typeStr="关注";break;
            case 3:typeStr="精选";break;
            case 4:typeStr="同品牌";break;
            case 5:typeStr="本店";break;
        }
        GzOkgo okgo = GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] 首页 -> "+typeStr)
                .params("type", type)
                .params("page", page)
                .params("date", date)
                .params("num", 15)
                .params("userId", GzSpUtil.instance().userId());
        // The store id is sent only for types 4 and 5, so type 3 sends just type, page, date, num
        // and userId.
        if (type==4 || type==5){
            okgo.params("storeId", GzSpUtil.instance().storeId());
        }
        okgo.post(GzConfig.instance().MOMENTS_MOUDLE_INDEX, callback);
    }

    /**
     * 活动列表
     */
    /*
     * userId	登录用户ID
     * page	页码
     * num	每页记录数量
     */
    void momentActivities(int page, GzStringCallback callback) {
        GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] 活动列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("page", page)
                .params("num", "15")
                .post(GzConfig.instance().MOMENTS_ACTIVITIES, callback);
    }

    /**
     * 圈子/关注人列表
     */
    void momentsMainList(int page, int type, String date, String msgInfoId, GzStringCallback callback) {
        GzOkgo okgo = GzOkgo.instance()
                .tag(getTag())
                .tips("[圈子] " + (type == 1 ? "圈子" : "关注人") + "列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("type", type)
                .params("date", date)
                .params("page", page)
                .params("msgInfoId", msgInfoId)
                .params("num", "15");

        // Any type except 2 adds an empty circleId: type 1 sends circleId as an empty string,
        // while type 2 leaves the key out.
        if (type != 2) {
            okgo.params("circleId", "");
        }

        okgo.post(GzConfig.instance().MOMENTS_MOUDLE_INDEX, callback);
    }

}
