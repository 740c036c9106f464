/*
 * Builds this feature's three requests with GzOkgo. Each carries a log label from tips, the
 * caller's store id, and the brand id read from GzSpUtil. The reply goes straight to the given
 * callback, and the model keeps no state of its own.
 */
package cn.welviren.club.ui.product.refinement_coach_lesson;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class RefineCoachLessonModel extends BaseModel {

    /**
     * 课程列表
     */
    void coachLessonList(int page, String storeId, GzStringCallback cb){
        // The page size is fixed at 15. The page value is sent as given, with no check of its
        // range.
        GzOkgo.instance()
                .tips("[鬼工精品私教课] 列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("page", page)
                .params("num", 15)
                .postg(GzConfig.instance().REFINEMENT_COACH_LESSON_LIST, cb);
    }

    /**
     * Sent through getg, while the other two requests use postg. It reuses the same tips label as
     * coachLessonDetail, so the two calls cannot be told apart in the log.
     */
    void coachLessonBwkSelect(String storeId, GzStringCallback cb){
        GzOkgo.instance()
                .tips("[鬼工精品私教课] 详情")
                .params("storeId", storeId)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("userId", GzSpUtil.instance().userId())
                .getg(GzConfig.instance().MAIN_PUY_ClASS_SELECT, cb);
    }

    /**
     * 课程详情
     */
    void coachLessonDetail(String appstyleId, String storeId, GzStringCallback cb){
        // Unlike the other two calls, this one sends no userId. The lesson is chosen by
        // appstyleId.
        GzOkgo.instance()
                .tips("[鬼工精品私教课] 详情")
                .params("storeId", storeId)
                .params("clubId", GzSpUtil.instance().brandId())
                .params("appstyleId", appstyleId)
                .postg(GzConfig.instance().REFINEMENT_COACH_LESSON_DETAIL, cb);
    }

}
