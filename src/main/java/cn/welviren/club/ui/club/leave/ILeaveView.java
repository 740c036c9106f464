package cn.welviren.club.ui.club.leave;

import e.j.a.j.e_2;

/**
 * Callbacks from UserLeavePresenter; onSuccess is used for both leave submit and leave cancel.
 */
public interface ILeaveView {
    // 请假提交 / 取消请假
    void onSuccess(e_2<String> data);

    // 请假界面信息
    void onLeaveDetail(e_2<String> data);

    // 请假记录
    void onRecordLoaded(e_2<String> data);

    // 数据加载失败
    void onLoadFailed(String err);
}
