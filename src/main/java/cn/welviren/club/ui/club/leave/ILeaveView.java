/*
 * Declares the callbacks through which the leave presenter hands server responses, or a load
 * failure, back to its screen.
 */
package cn.welviren.club.ui.club.leave;

import com.lzy.okgo.model.Response;

public interface ILeaveView {
    // 请假提交 / 取消请假
    void onSuccess(Response<String> data);

    // 请假界面信息
    void onLeaveDetail(Response<String> data);

    // 请假记录
    void onRecordLoaded(Response<String> data);

    // 数据加载失败
    void onLoadFailed(String err);
}
