/*
 * Builds the network requests for the my-lesson screens: the day's lesson list, the calendar date
 * states, booking cancellations, appraisal tags and submission, and the sorted lesson list with
 * its note. Each method chains parameters onto a GzOkgo builder, tags the request with the model's
 * getTag() value and sends the raw response to the caller's GzStringCallback. Session values
 * (userId, storeId, and the brand id sent as clubId) are read from GzSpUtil at call time. Some
 * methods take storeId from the caller instead.
 */
package cn.welviren.club.ui.my.lesson;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class MyLessonModel extends BaseModel {


    //获取课程列表
    public void lessonList(String date, GzStringCallback callback) {
        // The day text is sent unchanged as "time"; the caller is responsible for formatting it.
        GzOkgo.instance()
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("time", date)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .tips("[鬼工我的课程] 课程列表")
                .postg(GzConfig.instance().SELF_MY_LESSONS, callback);
    }


    //日历日历状态
    public void calendarDatesStatus(String date, GzStringCallback callback) {
        GzOkgo.instance()
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("time", date)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .tips("[鬼工我的课程] 日历状态")
                .postg(GzConfig.instance().SLEF_MY_LESSON_DATE_STATUS, callback);
    }


    //取消预约 - 私教课/团操课
    public void cancelCoachCourse(String seatId, int courseType, GzStringCallback callback) {
        // The seat id is sent under the key "expendId".
        GzOkgo.instance()
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("expendId", seatId)
                .params("courseType", courseType)
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .tips("[取消预约] " + (courseType == 1 ? "团操课" : "私教"))
                .postg(GzConfig.instance().SELF_CANCEL_COACH_COURSE_GG, callback);
    }


    //取消预约 - 团课
    public void cancelTuankeCourse(String seatId, String storeId, GzStringCallback callback) {
        // Unlike the other calls here, this one sends the caller's storeId and no clubId, and it
        // uses post rather than postg. The seat id goes out as "expendingId".
        GzOkgo.instance()
                .tag(getTag())
                .params("expendingId", seatId)
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .tips("[团课] 取消预约")
                .post(GzConfig.instance().SELF_CANCEL_TK_COURSE, callback);
    }

    //评价标签列表(课程 or 教练)
    void appraiseTagLoad(String storeId, int courseType, GzStringCallback callback) {
        GzOkgo.instance()
                .tag(getTag())
                .params("courseType", (courseType == 0 ? "appraise" : "curriculum"))
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .params("clubId", GzSpUtil.instance().brandId())
                .tips("鬼工评价标签列表")
                .postg(GzConfig.instance().SELF_APPRAISE_TAGS, callback);
    }


    //评价
    void appraiseSubmit(String epxendId, String storeId, String appraisecon, int level, GzStringCallback callback) {
        // The key is sent exactly as "epxendId". level is sent as a decimal string, so 4 becomes
        // "4".
        GzOkgo.instance()
                .tag(getTag())
                .params("userId", GzSpUtil.instance().userId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("epxendId", epxendId)
                .params("level", String.valueOf(level))
                .params("storeId", storeId)
                .params("appraisecon", appraisecon)
                .tips("鬼工评价")
                .postg(GzConfig.instance().SELF_APPRAISE_SUBMIT_1, callback);
    }

    public void lessonSortList(int sort, int page, int num, GzStringCallback callback) {
        // sort goes out as "type" and page as a string, while num stays an int parameter.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[鬼工我的课程] 课程列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params("clubId", GzSpUtil.instance().brandId())
                .params("type", String.valueOf(sort))
                .params("page", String.valueOf(page))
                .params("num", num)
                .postg(GzConfig.instance().SELF_MY_LESSONS_SORT, callback);
    }


    public void lessonSortListInfo(GzStringCallback callback) {
        // Sends only the brand id and a fixed type of 0, with no user or store id.
        GzOkgo.instance()
                .tag(getTag())
                .tips("[鬼工我的课程] 待上课备注")
                .params("clubId", GzSpUtil.instance().brandId())
                .params("type", 0)
                .postg(GzConfig.instance().SELF_MY_LESSONS_SORT_INFO, callback);
    }


}
