/*
 * Loads the user's coupon list and the stores one coupon applies to, each as a 15-item page posted
 * through GzOkgo under this presenter's model tag. Both requests share one callback factory. It
 * forwards the raw response to the attached CouponView, or on error the response body (empty text
 * when the response is null). Any answer that arrives while no view is attached is dropped.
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
 * 我的红包券列表与红包券适用门店
 */
public class CouponPresenter extends BasePresenter<CouponView> {

    /**
     * Its tag marks every request here, and getModel4Tag returns it so the base presenter reaches
     * the same tag.
     */
    private final BaseModel model = new BaseModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * @param type 1 可用 2 已使用 3 已过期
     */
    public void loadCoupons(int type, int page) {
        GzOkgo.instance().tag(model.getTag())
                .tips("[我的] 红包券列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("type", type)
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().SELF_MY_COUPON, callback());
    }

    /**
     * Same paging as loadCoupons, but it also sends the coupon id and posts to the coupon-detail
     * endpoint; type is passed through as given.
     */
    public void loadCouponStores(String couponId, int type, int page) {
        GzOkgo.instance().tag(model.getTag())
                .tips("[我的] 红包券适用门店")
                .params("userId", GzSpUtil.instance().userId())
                .params("couponId", couponId)
                .params("type", type)
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().SELF_MY_COUPON_DETAIL, callback());
    }

    /**
     * A fresh callback is built per request, and the view is looked up again when the answer
     * arrives, so a view detached meanwhile receives nothing.
     */
    private GzStringCallback callback() {
        return new GzStringCallback() {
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
        };
    }
}
