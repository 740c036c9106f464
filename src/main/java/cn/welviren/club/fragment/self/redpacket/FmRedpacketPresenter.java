/*
 * Turns the user's red-packet and coupon requests into calls on FmRedpacketModel and sends each
 * result to the attached FmRedpacketView. All four requests report to the same onLoaded and
 * onFailed, so the view has to remember which request it made in order to parse the reply. On
 * success the presenter calls the view only when isDataAvailable() is true, while an error calls
 * onFailed without that check. getModel4Tag exposes the model to BasePresenter.
 */
package cn.welviren.club.fragment.self.redpacket;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

public class FmRedpacketPresenter extends BasePresenter<FmRedpacketView> {

    /**
     * A single model instance serves every request made by this presenter.
     */
    private FmRedpacketModel model = new FmRedpacketModel();

    void redpackets(int page, int type) {
        model.redpacketList(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    public void cashs(int page) {
        model.cashs(page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    public void redpacketDetail(String grantId, String couponsId) {
        model.redpacketDetail(grantId, couponsId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }

    public void clubs(int page, String couponsId) {
        model.clubs(page, couponsId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }
}
