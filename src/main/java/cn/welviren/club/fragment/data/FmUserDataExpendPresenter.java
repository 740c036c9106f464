/*
 * Requests the accumulated-consumption home data through FmUserDataMainModel and passes the reply
 * to the attached IFmUserDataExpendView. The view gets onLoaded only when isDataAvailable() allows
 * it, and onError on any failure.
 */
package cn.welviren.club.fragment.data;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class FmUserDataExpendPresenter extends BasePresenter<IFmUserDataExpendView> {

    private static final String TAG = "FmUserDataExpendPresent";

    private FmUserDataMainModel model = new FmUserDataMainModel();

    public void expendMainData() {
        // The argument's static type is GzStringCallback, so the request sent is the one posted to
        // DATA_USER_DATA_HOME.
        model.expendDataMain(new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onSuccess: 累计消耗  主页数据\n" + response.body());
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 累计消耗 主页数据Failed\n" + response.body());
                getMvpView().onError();
            }
        });
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

}
