/*
 * Requests the card list through the model and passes each outcome to the attached view. A success
 * body is parsed once into BaseRespose only to read cardStatus, which picks the view callback. The
 * raw response is passed on unchanged, so the view parses the body again. Success callbacks go out
 * only when isDataAvailable() returns true. An error goes to onLoadFailed without that check.
 */
package cn.welviren.club.ui.overlord.overlord_list;

import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class MyOverlordCardListPresenter extends BasePresenter<IMyOverlordCardList> {
    private static final String TAG = "MemberShipListPresenter";

    private MyOverlordCardListModel model;

    public MyOverlordCardListPresenter() {
        model = new MyOverlordCardListModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /*获取列表*/
    void getMyOverlordCardList() {
        model.myOverLordCardList(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The error path does not check isDataAvailable(), so onLoadFailed is called on
                // whatever getMvpView() returns.
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                BaseRespose baseRespose = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                // cardStatus picks the callback: 2 or more goes to onListLoaded, which shows the
                // list, and 1, 0 or a negative value goes to onListLoadedOne, which closes the
                // screen.
                if (baseRespose.getCardStatus() > 1) {
                    if (isDataAvailable()) {
                        getMvpView().onListLoaded(response);
                    }
                } else {
                    if (isDataAvailable()) {
                        getMvpView().onListLoadedOne(response);
                    }
                }
            }
        });
    }
}
