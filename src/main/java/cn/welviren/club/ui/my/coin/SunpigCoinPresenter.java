/*
 * Wraps each coin model request in a callback that forwards to ISunpigCoinView. All four requests
 * report to the same onLoaded and onFailed, so the callback itself gives no sign of which request
 * a response answers. A screen that sends more than one request has to track that on its own side.
 * Successful responses pass unparsed.
 */
package cn.welviren.club.ui.my.coin;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class SunpigCoinPresenter extends BasePresenter<ISunpigCoinView> {

    private SunpigCoinModel model = new SunpigCoinModel();

    /**
     * This method is package-private, unlike the other three request methods.
     */
    void coinIndex() {
        model.coinIndex(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // A success is forwarded only while isDataAvailable is true; otherwise it is
                // dropped.
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    public void convertToCoin() {
        model.convertToCoin(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * The page number is passed through unchanged to the model, which adds the fixed page size of
     * 15.
     */
    public void history(int page) {
        model.history(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    public void tasksList() {
        model.tasksList(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }
}
