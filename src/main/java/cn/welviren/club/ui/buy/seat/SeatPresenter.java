/*
 * Loads the seat table of one group class for the stored user and hands the raw response to a
 * SeatView. The request carries the model's tag, the same model that getModel4Tag returns. Each
 * callback checks that a view is still attached before calling it.
 */
package cn.welviren.club.ui.buy.seat;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

/**
 * 团课选座: 座位表
 */
public class SeatPresenter extends BasePresenter<SeatView> {

    private final BaseModel model = new BaseModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * @param styleId 团课 id
     */
    public void loadSeatList(String styleId) {
        // The post sends memberId from the saved user together with the given styleId. The tips
        // label travels with the request.
        GzOkgo.instance().tag(model.getTag())
                .tips("[团课] 座位表")
                .params("memberId", GzSpUtil.instance().userId())
                .params("styleId", styleId)
                .post(GzConfig.instance().TK_SEAT_INFO, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A null response is reported as an empty message. Otherwise the error
                        // body itself becomes the message.
                        if (getMvpView() != null) getMvpView().onLoadFailed(response == null ? "" : response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // The body is not parsed here. The view receives the whole Response and
                        // interprets it.
                        if (getMvpView() != null) getMvpView().onSeatListLoaded(response);
                    }
                });
    }
}
