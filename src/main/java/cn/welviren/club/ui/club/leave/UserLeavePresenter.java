/*
 * Connects ILeaveView screens to UserLeaveModel. Each public method starts one request and wraps
 * its result in a GzStringCallback. A success reply reaches the attached view only while
 * isDataAvailable() returns true. An error is logged with its body and then passed to onLoadFailed
 * with the response message. The view must be attached, as UserLeaveActivity does with attach,
 * before any request is made.
 */
package cn.welviren.club.ui.club.leave;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

/**
 * 请假界面
 */
public class UserLeavePresenter extends BasePresenter<ILeaveView> {
    private static final String TAG = "UserLeavePresenter";

    private UserLeaveModel model;

    /**
     * One model per presenter, created here and exposed through getModel4Tag.
     */
    public UserLeavePresenter() {
        model = new UserLeaveModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void leaveSubmit(String startTime, int leaveDay, String membershipId) {
        // The server reply is not parsed here: the raw body goes to the view, which decides
        // success from its status field.
        model.leaveSubmit(startTime, leaveDay, membershipId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 请假提交Failed\n" + response.body());
                // Unlike onSuccess, the error path does not check isDataAvailable before calling
                // the view.
                getMvpView().onLoadFailed(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Calling the base method first keeps whatever the base callback does on success.
                // The view is called only if the presenter still has data available.
                if (isDataAvailable())
                    getMvpView().onSuccess(response);
            }
        });
    }

    /**
     * A success reply goes to onRecordLoaded; UserLeaveActivity's version of that method is empty.
     */
    public void leaveRecordList(int page) {
        model.leaveRecordList(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 请假记录Failed\n" + response.body());
                getMvpView().onLoadFailed(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onRecordLoaded(response);
            }
        });
    }

    /**
     * Also called again by UserLeaveActivity after the record screen returns result code 1021.
     */
    public void leaveDetail() {
        model.leaveDetail(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 请假详情Failed\n" + response.body());
                getMvpView().onLoadFailed(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable())
                    getMvpView().onLeaveDetail(response);
            }
        });
    }

    /**
     * A success reply goes to the same onSuccess as leaveSubmit, so a view cannot tell a cancel
     * reply from a submit reply by the callback alone.
     */
    public void leaveCancel(String leaveDetailId) {
        model.leaveCancel(leaveDetailId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 取消请假Failed\n" + response.body());
                getMvpView().onLoadFailed(response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onSuccess(response);
                }
            }
        });
    }
}
