/*
 * Forwards the body-test page's three requests to FmUserDataMainModel and hands each reply to the
 * attached IFmUserDataBodyView. A successful reply reaches the view only when isDataAvailable()
 * allows it. A failure always calls the view's onError: the main load passes -1, and the per-row
 * requests pass the row position, so the view can tell the two cases apart.
 */
package cn.welviren.club.fragment.data;

import android.text.TextUtils;

import cn.welviren.club.bean.FmUserDataBodyBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class FmUserDataBodyPresenter extends BasePresenter<IFmUserDataBodyView> {

    private static final String TAG = "FmUserDataBodyPresenter";

    /**
     * getModel4Tag exposes this model, and the model attaches its getTag() value to every request
     * it sends.
     */
    private FmUserDataMainModel model = new FmUserDataMainModel();

    public void bodyDataMain(String date, String testID) {
        model.bodyDataMain(date, testID, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onSuccess: 体测数据 首页\n" + response.body());
                if (isDataAvailable())
                    getMvpView().onLoaded(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 体测数据 Failed\n" + response.body());
                // -1 marks the failure as belonging to the main load rather than to a row, so the
                // view resets no row.
                getMvpView().onError((-1));
            }
        });
    }

    /**
     * position is carried into the callback so that the reply, or the failure, is applied to the
     * row that asked for it.
     */
    public void bodyDataOther(String testID, String date, final int position) {
        model.bodyDataListOther(testID, date, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onSuccess: 体测数据 [一代体测仪] 其他数据\n" + response.body());
                if (isDataAvailable())
                    getMvpView().onLoadedOther(response, position);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 体测数据 [一代体测仪] 其他数据 Failed\n" + response.body());
                getMvpView().onError(position);
            }
        });
    }

    public void bodyDataListUnfold(final FmUserDataBodyBean.DataBean.ResultListBean resultListBean, final int position) {
        // Maps the row's valueInfo text to the request's type: "偏高" gives "2", "偏低" gives "0", and
        // anything else, including null or empty text, keeps "1".
        String type = "1";
        String valueInfo = resultListBean.getValueInfo();
        // The else-if belongs to the inner if, so both comparisons run only for non-empty text.
        if (!TextUtils.isEmpty(valueInfo))
            if (valueInfo.equals("偏高")) type = "2";
            else if (valueInfo.equals("偏低")) type = "0";

        model.bodyDataListUnfold(type, resultListBean.getType(), new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(TAG, "onSuccess: 体测数据 列表展开\n" + response.body());
                if (isDataAvailable())
                    getMvpView().onLoadedUnfold(response, position);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 体测数据 展开失败Failed\n" + response.body());
                getMvpView().onError(position);
            }
        });
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

}
