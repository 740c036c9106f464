/*
 * Connects FmBodyDataTrend to the model. trendDataList posts the request and routes the outcome
 * back to the attached view: an error goes to onError, and a success goes to onLoaded only when
 * isDataAvailable() is true.
 */
package cn.welviren.club.fragment.data.body;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class FmBodyDataTrendPresenter extends BasePresenter<IFmBodyDataTrendView> {

    private static final String TAG = "FmBodyDataTrendPresente";
    private FmBodyDataTrendModel model = new FmBodyDataTrendModel();

    /**
     * Returns the model instance that BasePresenter asks for through this hook.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void trendDataList(int page, String type) {
        model.trendData(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 趋势数据列表 Failed\n" + response.body());
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onSuccess: 趋势数据列表\n" + response.body());
                // When the check is false, the response is only logged and the view is not told
                // about it.
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }
        });
    }

}
