/*
 * Presenter for the laboratory settings screen: each public method starts a request through one
 * SettingLaboratoryModel and passes the string response to the attached view. Failures go to
 * onFailed or onErrors, and successes go to onGetLaboratory or onGetIntegral. Success results
 * reach the view only while isDataAvailable() is true, but error results are forwarded without
 * that check.
 */
package cn.welviren.club.ui.settings;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class SettingLaboratoryPresenter extends BasePresenter<ISettingLaboratory> {
    private static final String TAG = "SettingLaboratoryPresenter";
    /**
     * Created once in the constructor and also returned by getModel4Tag, so the base presenter
     * sees the same model instance that issues both requests.
     */
    private SettingLaboratoryModel model;

    public SettingLaboratoryPresenter() {
        model = new SettingLaboratoryModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 实验室
     */
    public void getLaboratoryActivity() {
        model.LaboratoryActivity(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 电商活动Failed\n" + response.body());
                getMvpView().onFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // Drops the response when the view can no longer take data, for example after the
                // screen closes before the request returns.
                if (isDataAvailable()) {
                    getMvpView().onGetLaboratory(response);
                }
            }
        });
    }

    //得到积分
    public void getLaboratorIntegral() {
        model.LaboratoryIntegral(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 获取积分Failed\n" + response.body());
                getMvpView().onErrors(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onGetIntegral(response);
                }
            }
        });
    }
}
