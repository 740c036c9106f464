/*
 * Links the body history screen to its model. historyDataList asks BodyHistoryDataModel for one
 * page, then forwards the raw response to the view's onLoaded, or calls onError on failure.
 */
package cn.welviren.club.ui.data.body;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class BodyHistoryDataPresenter extends BasePresenter<IBodyHistoryDataView> {

    private BodyHistoryDataModel model;

    public BodyHistoryDataPresenter() {
        model = new BodyHistoryDataModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /* 体测记录列表 */
    public void historyDataList(int page) {
        model.historyList(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // A successful response reaches the view only while isDataAvailable() is true,
                // whereas an error is forwarded without that check.
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }
}
