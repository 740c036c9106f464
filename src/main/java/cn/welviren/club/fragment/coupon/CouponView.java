package cn.welviren.club.fragment.coupon;

import com.lzy.okgo.model.Response;

/**
 * 红包券列表页 (FmCoupon, FmCouponDetail, FmUseCoupon) 的回调
 */
public interface CouponView {

    void onLoaded(Response<String> response);

    void onLoadFailed(String reason);
}
