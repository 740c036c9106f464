/*
 * Loads the current user's info through FmUserSelfModel and passes the raw body to the attached
 * RefreshCallback. A success is forwarded only while isDataAvailable() holds and a view is
 * attached. An error is logged with its body and forwarded whenever a view is attached.
 */
package cn.welviren.club.fragment.self;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

/**
 * The older Me tab's presenter: loads the user's info over FmUserSelfModel and hands the body
 * (or the failure) to its RefreshCallback.
 */
public class SelfPresenter extends BasePresenter<RefreshCallback> {

    private static final String TAG = "SelfPresenter";

    /**
     * Returned from getModel4Tag, so the base presenter sees this model as the holder of the
     * request tag.
     */
    private final FmUserSelfModel model = new FmUserSelfModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void loadUserInfo() {
        model.userSelfInfo(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable() && null != getMvpView()) getMvpView().onUserInfoLoaded(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 获取用户信息Failed\n" + response.body());
                if (null != getMvpView()) getMvpView().onUserInfoError(response.body());
            }
        });
    }
}
