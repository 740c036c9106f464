/*
 * A contract for the purchase screen. The presenter pushes product details for the loaded order
 * kind through one of the on...Info methods, then reports the checkout and Alipay results, and
 * asks for toasts and for the loading indicator to close. Band info is the one optional callback:
 * onBandInfo forwards to bindBandInfo, which does nothing unless overridden.
 */
package cn.welviren.club.ui.buy.pay;

import cn.welviren.club.bean.AlipayPayResult;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.OrderPayInfoBandBean;
import cn.welviren.club.bean.OrderPayInfoCoachBean;
import cn.welviren.club.bean.OrderPayInfoLockerBean;
import cn.welviren.club.bean.OrderPayInfoMemberBean;
import cn.welviren.club.bean.OrderPayInfoShowerBean;
import cn.welviren.club.bean.OrderPayInfoTkcardBean;
import cn.welviren.club.bean.OrderPayInfoTuankeBean;

/**
 * 购买页: 商品信息、下单与支付结果
 */
public interface PayView {

    void onMemberInfo(OrderPayInfoMemberBean memberBean);

    void onTuankeInfo(OrderPayInfoTuankeBean tuankeBean);

    void onCoachInfo(OrderPayInfoCoachBean coachBean);

    void onTkcardInfo(OrderPayInfoTkcardBean tkcardBean);

    void onShowerInfo(OrderPayInfoShowerBean showerBean);

    void onLockerInfo(OrderPayInfoLockerBean lockerBean);

    /**
     * An implementer overrides either this method or bindBandInfo. Overriding onBandInfo bypasses
     * the bindBandInfo hook.
     */
    default void onBandInfo(OrderPayInfoBandBean bandBean) {
        bindBandInfo(bandBean);
    }

    default void bindBandInfo(OrderPayInfoBandBean bandBean) {
    }

    /**
     * 下单结果; 无需再付款 (0 元或卡内余额) 时 orderId 不为空
     */
    void onCheckoutResult(BaseRespose respose, String orderId);

    void onAlipayResult(AlipayPayResult alipayResult, String orderId);

    void showToast(String msg);

    void hideLoading();
}
