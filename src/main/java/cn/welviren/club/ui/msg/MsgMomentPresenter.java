/*
 * Runs moment-message requests through one MsgDetailModel, either to load a page of the list or to
 * delete one message. A success reaches MsgMomentView only when isDataAvailable() holds; a failure
 * calls onLoadFailed whenever a view is attached.
 */
package cn.welviren.club.ui.msg;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

/**
 * 圈子消息: loads the moment messages page by page (MsgDetailModel.msgMomentList) and deletes one.
 */
public class MsgMomentPresenter extends BasePresenter<MsgMomentView> {

    private final MsgDetailModel model = new MsgDetailModel();

    public void loadMomentMessages(int page) {
        model.msgMomentList(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onListLoaded(response);
            }
        });
    }

    public void deleteMessage(String messageId, int position) {
        model.msgDelete(messageId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getMvpView() != null) getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // position is the caller's value from when the delete was requested, passed back
                // unchanged so the view knows which row the answer belongs to.
                if (isDataAvailable()) getMvpView().onDeleteResult(response, position);
            }
        });
    }

    /**
     * Gives the base presenter the same model that issues this presenter's requests.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }
}
