/*
 * Loads one page of a store's products for a product list view. A type of -1 fails at once with a
 * message. Type 12 goes to the model's band request and every other type to the general list
 * request. Both requests share one callback that forwards the answer or error to the view if it is
 * still attached.
 */
package cn.welviren.club.fragment.buy.b;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.fragment.buy.m.FmProductsModel;
import cn.welviren.club.fragment.buy.v.ProductsListView;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

/**
 * 门店产品列表, 手环 (12) 走单独的接口 (FmProductsModel)
 */
public class ProductsListPresenter extends BasePresenter<ProductsListView> {

    /**
     * One model per presenter; getModel4Tag exposes it so requests can be grouped under its tag.
     */
    private final FmProductsModel model = new FmProductsModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void loadProducts(int pType, int page, String storeId) {
        if (pType == -1) {
            // The view may already be detached, so each report back first checks getMvpView().
            if (getMvpView() != null) getMvpView().onLoadFailed("产品类型异常!");
            return;
        }
        // A fresh callback per call, so each page's answer reaches the view on its own.
        GzStringCallback callback = new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A null response reports an empty message instead of throwing.
                if (getMvpView() != null) getMvpView().onLoadFailed(response == null ? "" : response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (getMvpView() != null) getMvpView().onLoadComplete(response);
            }
        };
        // The band request takes its arguments in a different order (storeId, page) from the
        // general list request.
        if (pType == 12) model.productBands(storeId, page, callback);
        else model.getProductsList(pType, page, storeId, callback);
    }
}
