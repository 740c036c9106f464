package cn.welviren.club.ui.msg;

import e.j.a.j.e_2;

/**
 * 圈子消息列表页面回调
 */
public interface MsgMomentView {

    /* 消息列表 */
    void onListLoaded(e_2<String> response);

    /* 删除一条消息的结果 */
    void onDeleteResult(e_2<String> response, int position);

    void onLoadFailed();
}
