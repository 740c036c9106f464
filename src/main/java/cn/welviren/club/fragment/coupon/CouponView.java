package cn.welviren.club.fragment.coupon;

import e.j.a.j.e_2;

/**
 * 红包券列表页 (FmCoupon, FmCouponDetail, FmUseCoupon) 的回调
 */
public interface CouponView {

    void onLoaded(e_2<String> response);

    void onLoadFailed(String reason);
}
