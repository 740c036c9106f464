/*
 * Builds the network requests behind the exercise consumption detail screens. Most methods go
 * through GzOkgo's fluent builder: they add the current userId from GzSpUtil, a page, a page size
 * named num and a log label via tips, then post to a path from GzConfig. The two detailPlus
 * overloads hold the shared shape for the per-category calls. Methods that call tag(getTag()) mark
 * their requests with the tag from BaseModel. The private detail helper instead calls OkGo
 * directly and builds the full address from DOMAIN plus a path.
 */
package cn.welviren.club.ui.data.expend;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class ExpendDataDetailModel extends BaseModel {

    void history181228(int page, int type, GzStringCallback callback) {
        // Here page and num (fixed at 50) go out as ints, whereas detailPlus sends page as a
        // string.
        GzOkgo.instance()
                .tips("[数据] 运动历史")
                .tag(getTag())
                .params("page", page)
                .params("num", 50)
                .params("type", type)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().DATA_HISTORY_181228, callback);
    }

    /**
     * 无氧运动数据详情
     *
     * @param page
     * @param callback
     */
    void detailNoOyx(int page, StringCallback callback) {
        // This method and the next three use the four-argument detailPlus, so the request carries
        // no type and a page size of "15".
        detailPlus(page, "无氧运动  消耗数据", GzConfig.instance().DATA_DETAIL_EXPEND_NO_OYX, callback);
    }

    /**
     * 有氧运动数据详情
     *
     * @param page
     * @param callback
     */
    void detailOyx(int page, StringCallback callback) {
        detailPlus(page, "有氧运动  消耗数据", GzConfig.instance().DATA_DETAIL_EXPEND_OYX, callback);
    }

    /**
     * 团课 数据详情
     *
     * @param page
     * @param callback
     */
    void detailTuanke(int page, StringCallback callback) {
        detailPlus(page, "团课  消耗数据", GzConfig.instance().DATA_DETAIL_EXPEND_TUANKE, callback);
    }

    /**
     * 私教 数据详情
     *
     * @param page
     * @param callback
     */
    void detailCoach(int page, StringCallback callback) {
        detailPlus(page, "私教  消耗数据", GzConfig.instance().DATA_DETAIL_EXPEND_COACH, callback);
    }


    /**
     * 私教课消耗数据列表
     * @param page
     * @param date
     * @param callback
     */
    void detailListCoach(int page,String date,StringCallback callback) {
        // Unlike the other requests, this one also sends storeId, a clubId filled from brandId(),
        // and a date, and it posts through postg rather than post.
        GzOkgo.instance()
                .params("userId",GzSpUtil.instance().userId())
                .params("storeId",GzSpUtil.instance().storeId())
                .params("clubId",GzSpUtil.instance().brandId())
                .params("date",date)
                .params("page",String.valueOf(page))
                .params("num","15")
                .tips("鬼工私教课消耗列表")
                .postg(GzConfig.instance().DATA_DETAIL_EXPEND_COACH_LIST,callback);
    }

    /**
     * 团操课消耗列表
     * @param page
     * @param date
     * @param callback
     */
    void detailListTuanke(int page,String date,StringCallback callback) {
        // Same parameters as detailListCoach; only the label and the GzConfig path differ.
        GzOkgo.instance()
                .params("userId",GzSpUtil.instance().userId())
                .params("storeId",GzSpUtil.instance().storeId())
                .params("clubId",GzSpUtil.instance().brandId())
                .params("date",date)
                .params("page",String.valueOf(page))
                .params("num","15")
                .tips("鬼工团操课消耗列表")
                .postg(GzConfig.instance().DATA_DETAIL_EXPEND_TUANKE_LIST,callback);
    }

    /**
     * 私教数据详情
     *
     * @param page
     * @param type
     * @param callback
     */
    void coachDetail181228(int page, int type, GzStringCallback callback) {
        // type is sent as a string. GzStringCallback is passed where StringCallback is declared, so it must
        // be a subtype of StringCallback.
        detailPlus(page, "[数据] 私教详情", GzConfig.instance().DATA_DETAIL_COACH_181228, String.valueOf(type), callback);
    }

    /**
     * 有氧数据详情
     *
     * @param page
     * @param type
     * @param callback
     */
    void oyxDetail181228(int page, int type, GzStringCallback callback) {
        // Uses the typed detailPlus overload, so each of the *Detail181228 calls asks for up to
        // 100 rows per page.
        detailPlus(page, "[数据] 有氧运动详情", GzConfig.instance().DATA_DETAIL_OYX_181228, String.valueOf(type), callback);
    }

    /**
     * 无氧运动数据详情
     *
     * @param page
     * @param type
     * @param callback
     */
    void noyxDetail181228(int page, int type, GzStringCallback callback) {
        detailPlus(page, "[数据] 无氧运动详情", GzConfig.instance().DATA_DETAIL_NOYX_181228, String.valueOf(type), callback);
    }

    /**
     * 团课 数据详情
     *
     * @param page
     * @param type
     * @param callback
     */
    void tuankeDetail181228(int page, int type, GzStringCallback callback) {
        detailPlus(page, "[数据] 团课详情", GzConfig.instance().DATA_DETAIL_TUANKE_181228, String.valueOf(type), callback);
    }

    /**
     * 无氧运动器械数据详情
     *
     * @param deviceNo 器械deviceNo
     * @param dateStr  日期
     */
    void noOyxInDetail181228(String deviceNo, String dateStr, GzStringCallback callback) {
        // Page is fixed at 1 with num 100, so only the first hundred records for this device and
        // date are requested.
        GzOkgo.instance()
                .tips("无氧运动 器械使用详情")
                .tag(getTag())
                .params("page", 1)
                .params("num", 100)
                .params("deviceNo", deviceNo)
                .params("dateStr", dateStr)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().DATA_DETAIL_NOYX_GROUP_181228, callback);
    }

    /**
     * Typed overload: page is sent as text, num is fixed at the int 100, and the caller's type
     * string is added.
     */
    void detailPlus(int page, String tips, String url, String type, StringCallback callback) {
        GzOkgo.instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("page", String.valueOf(page))
                .params("num", 100)
                .params("type", type)
                .tag(getTag())
                .tips(tips)
                .post(url, callback);
    }

    /**
     * Untyped overload used by detailNoOyx, detailOyx, detailTuanke and detailCoach; here num is
     * the string "15".
     */
    void detailPlus(int page, String tips, String url, StringCallback callback) {
        GzOkgo.instance()
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("page", String.valueOf(page))
                .params("num", "15")
                .tips(tips)
                .post(url, callback);
    }

    /**
     * 无氧运动器械数据详情
     *
     * @param page
     * @param gymId        器械gymId
     * @param dateStr      日期
     */
    void noOyxInDetail(int page, String gymId, String dateStr, GzStringCallback callback) {
        // Pages through device records seven at a time and, unlike noOyxInDetail181228, sets no
        // tag.
        GzOkgo.instance()
                .tips("无氧运动 器械使用详情")
                .params("page", page)
                .params("num", 7)
                .params("deviceNo", gymId)
                .params("dateStr", dateStr)
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().DATA_DETAIL_EXPEND_NO_OYX_DETEAIL, callback);
    }

    /**
     * 运动记录用户数据分析 详情
     *
     * @param url  请求地址
     * @param date 查询运动记录日期
     */
    private void detail(String url, String date, StringCallback callback) {
        // Skips GzOkgo, so no tips label or tag is added, and the url must be a full address,
        // which is why callers prepend DOMAIN.
        OkGo.post(url)
                .params("date", date)
                .params("userId", GzSpUtil.instance().userId())
                .execute(callback);
    }


    //无氧运动数据详情
    void noOyxDataDetail(String date, StringCallback callback) {
        // These four wrappers differ only in the GzConfig path joined to DOMAIN.
        detail(GzConfig.instance().DOMAIN + GzConfig.instance().DATA_EXPEND_NO_OYX, date, callback);
    }

    //有氧运动数据详情
    void oyxDataDetail(String date, StringCallback callback) {
        detail(GzConfig.instance().DOMAIN + GzConfig.instance().DATA_EXPEND_OYX, date, callback);
    }

    //团课 数据详情
    void tuankeDataDetail(String date, StringCallback callback) {
        detail(GzConfig.instance().DOMAIN + GzConfig.instance().DATA_EXPEND_TUANKE, date, callback);
    }

    //私教 数据详情
    void coachDataDetail(String date, GzStringCallback callback) {
        detail(GzConfig.instance().DOMAIN + GzConfig.instance().DATA_EXPEND_COACH, date, callback);
    }

}
