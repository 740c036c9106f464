/*
 * Connects the exercise detail screens to ExpendDataDetailModel. Each public method starts one
 * model request with an anonymous GzStringCallback. A failure calls the view's onError, and a
 * success passes the raw response on only while isDataAvailable() is true. The history call and
 * the per-category list calls all feed onSubLoaded, so a view that issues several of them cannot
 * tell from the callback which one answered. The device call instead needs a view implementing
 * IExpendDataNoyxDeviceView and echoes back a list position.
 */
package cn.welviren.club.ui.data.expend;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;

import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;

public class ExpendDataDetailPresenter extends BasePresenter<IExpendDataDetailView> {

    private ExpendDataDetailModel model;
    /**
     * Formats numbers with at most two decimals and no trailing zeros: for example, 1.256 becomes
     * "1.26" and 2.0 becomes "2". It is public and created along with the presenter.
     */
    public DecimalFormat df = new DecimalFormat("######.##");

    public ExpendDataDetailPresenter() {
        model = new ExpendDataDetailModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        // Returns the one model built in the constructor, so BasePresenter sees the same instance
        // that issues every request here.
        return model;
    }

    /**
     * 运动记录详情列表
     *
     * @param page
     * @param type
     */
    public void userDataHistory181228(int page, int type) {
        // page and type are passed straight through to the model, which sends page, and num as 50,
        // as ints.
        model.history181228(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onSubLoaded(response);
            }
        });
    }

    /**
     * 无氧器械使用详情
     *
     * @param deviceNo
     * @param dateStr
     * @param position
     */
    public void userDataNoyxDevice181228(String deviceNo, String dateStr, final int position) {
        // position is never sent to the server. It is captured by the callback and handed back
        // with the data, which lets the view match the reply to a list row.
        model.noOyxInDetail181228(deviceNo, dateStr, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // If the attached view does not implement IExpendDataNoyxDeviceView, the response
                // is dropped and no view callback runs.
                if (isDataAvailable() && getMvpView() instanceof IExpendDataNoyxDeviceView)
                    ((IExpendDataNoyxDeviceView) getMvpView()).onDeviceData(response, position);
            }
        });
    }

    /**
     * 无氧运动详情列表
     *
     * @param page
     * @param type
     */
    public void userDataNoyx181228(int page, int type) {
        // This method and the three below it differ only in which typed model call they make.
        model.noyxDetail181228(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onSubLoaded(response);
            }
        });
    }

    /**
     * 有氧运动详情列表
     *
     * @param page
     * @param type
     */
    public void userDataOyx181228(int page, int type) {
        model.oyxDetail181228(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onSubLoaded(response);
            }
        });
    }

    /**
     * 团课详情列表
     *
     * @param page
     * @param type
     */
    public void userDataTuanke181228(int page, int type) {
        model.tuankeDetail181228(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onSubLoaded(response);
            }
        });
    }

    /**
     * 私教详情列表
     *
     * @param page
     * @param type
     */
    public void userDataCoach181228(int page, int type) {
        model.coachDetail181228(page, type, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onSubLoaded(response);
            }
        });
    }
}
