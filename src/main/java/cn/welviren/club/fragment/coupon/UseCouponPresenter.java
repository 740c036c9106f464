/*
 * While an order is being placed, loads one page of the coupons that can or cannot be used for a
 * product, by a GET of 15 items tagged with this presenter's model tag. The raw response goes to
 * CouponView.onLoaded. An error passes the body, or empty text for a null response, to
 * onLoadFailed. Nothing is delivered while no view is attached.
 */
package cn.welviren.club.fragment.coupon;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

/**
 * 下单时可用 / 不可用的红包券
 */
public class UseCouponPresenter extends BasePresenter<CouponView> {

    private final BaseModel model = new BaseModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * @param couponType 0 会籍 1 私教/团课 2 淋浴
     * @param couponMode 0 可用 1 不可用
     */
    public void loadUsableCoupons(int couponType, int couponMode, int page, String productId) {
        // couponMode is sent as isAvailable and couponType as type, so couponType 2 with
        // couponMode 1 asks for shower coupons that cannot be used.
        GzOkgo.instance().tag(model.getTag())
                .tips("[购买] 选择红包券")
                .params("userId", GzSpUtil.instance().userId())
                .params("productId", productId)
                .params("isAvailable", couponMode)
                .params("type", couponType)
                .params("page", page)
                .params("num", 15)
                .get(GzConfig.instance().ORDER_CHECK_COUPON_180614, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getMvpView() != null) getMvpView().onLoadFailed(response == null ? "" : response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (getMvpView() != null) getMvpView().onLoaded(response);
                    }
                });
    }
}
