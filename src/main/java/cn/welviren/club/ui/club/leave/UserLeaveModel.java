/*
 * Builds the leave endpoints' form requests and sends them as POSTs through GzOkgo. Each request
 * adds the stored user id, and results go to the caller's GzStringCallback. Numeric arguments are
 * sent as decimal strings. None of these methods parses a reply; that is left to the callback.
 */
package cn.welviren.club.ui.club.leave;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class UserLeaveModel extends BaseModel {
    //请假提交
    public void leaveSubmit(String startTime, int leaveDay, String membershipId, GzStringCallback callback) {
        GzOkgo
                .instance()
                .params("startDate", startTime)
                .params("leaveDays", String.valueOf(leaveDay))
                .params("userId", GzSpUtil.instance().userId())
                .params("membershipId", membershipId)
                .tips("[请假] 提交请假")
                .post(GzConfig.instance().CLUB_USER_LEAVE_APPLY, callback);
    }


    //请假记录
    public void leaveRecordList(int page, GzStringCallback callback) {
        GzOkgo
                .instance()
                .params("userId", GzSpUtil.instance().userId())
                .params("page", String.valueOf(page))
                .params("num", "15")
                .tips("[请假] 记录")
                .post(GzConfig.instance().CLUB_USER_LEAVE_RECORD, callback);

    }


    //请假主接口
    public void leaveDetail(GzStringCallback callback) {
        GzOkgo
                .instance()
                .params("userId", GzSpUtil.instance().userId())
                .tips("[请假] 主数据")
                .post(GzConfig.instance().CLUB_USER_LEAVE_DATA, callback);
    }

    //取消请假
    public void leaveCancel(String leaveDetailId, GzStringCallback callback) {
        GzOkgo.instance()
                .params("leaveDetailId", leaveDetailId)
                .params("userId", GzSpUtil.instance().userId())
                .tips("[请假] 取消请假")
                .post(GzConfig.instance().CLUB_USER_LEAVE_CANCEL, callback);

    }


}
