/*
 * Loads one page of store products for the attached IFmProductsView. getList rejects type -1,
 * routes type 12 to the model's band endpoint and every other type to the general list. It reports
 * back through onLoadFailed or onLoadComplete.
 */
package cn.welviren.club.fragment.buy.p;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.buy.m.FmProductsModel;
import cn.welviren.club.fragment.buy.v.IFmProductsView;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class FmProductsPresenter extends BasePresenter<IFmProductsView> {

    private static final String TAG = "FmProductsPresenter";
    private FmProductsModel model = new FmProductsModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void getList(int pType, int page, String storeId) {
        // Type -1 is reported as a failure at once, and no request is sent.
        if (pType == -1) {
            getMvpView().onLoadFailed("产品类型异常!");
            return;
        }

        // 手环产品走单独的接口
        if (pType == 12) {
            model.productBands(storeId, page, new GzStringCallback() {
                @Override
                public void onError(Response<String> responseData) {
                    super.onError(responseData);
                    GzLog.e(TAG, "onError: [手环产品列表]Failed\n" + responseData.body());
                    // Errors always reach the view, with the response body as the message, without
                    // the isDataAvailable check used on success.
                    getMvpView().onLoadFailed(responseData.body());
                }

                @Override
                public void onSuccess(Response<String> responseData) {
                    super.onSuccess(responseData);
                    // The view gets the raw response only when isDataAvailable returns true;
                    // otherwise the success is dropped without notice.
                    if (isDataAvailable())
                        getMvpView().onLoadComplete(responseData);
                }

            });
            // Returning here keeps a type-12 request from also reaching the general list endpoint.
            return;
        }

        model.getProductsList(pType, page, storeId, new GzStringCallback() {
            @Override
            public void onError(Response<String> responseData) {
                super.onError(responseData);
                GzLog.e(TAG, "onError: [产品列表]Failed\n" + responseData.body());
                getMvpView().onLoadFailed(responseData.body());
            }

            @Override
            public void onSuccess(Response<String> responseData) {
                super.onSuccess(responseData);
                if (isDataAvailable())
                    getMvpView().onLoadComplete(responseData);
            }

        });

    }

}
