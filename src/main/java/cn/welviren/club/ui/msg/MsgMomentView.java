/*
 * Callbacks from MsgMomentPresenter; a delete result carries back the row position the request was
 * made for.
 */
package cn.welviren.club.ui.msg;

import com.lzy.okgo.model.Response;

/**
 * 圈子消息列表页面回调
 */
public interface MsgMomentView {

    /* 消息列表 */
    void onListLoaded(Response<String> response);

    /* 删除一条消息的结果 */
    void onDeleteResult(Response<String> response, int position);

    void onLoadFailed();
}
