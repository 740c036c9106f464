/*
 * Reads the purchase info for each kind of product, places the order and starts WeChat or Alipay
 * payment, reporting each step to the attached PayView. The info loaders share one post helper. It
 * sends the user id, the saved store id and one product id, hides loading, and passes the body to
 * a lambda that parses it with Gson into the matching bean. checkout posts the order, to the
 * present endpoint when gifting is on. onCheckedOut then chooses from status, price and pay type
 * whether to finish at once, send a WeChat request or run Alipay off the UI thread. processOrder
 * opens the pay-complete page and closes the host.
 */
package cn.welviren.club.ui.buy.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.AlipayPayResult;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.OrderPay4AlipayBean;
import cn.welviren.club.bean.OrderPay4WechatBean;
import cn.welviren.club.bean.OrderPayInfoBandBean;
import cn.welviren.club.bean.OrderPayInfoCoachBean;
import cn.welviren.club.bean.OrderPayInfoLockerBean;
import cn.welviren.club.bean.OrderPayInfoMemberBean;
import cn.welviren.club.bean.OrderPayInfoShowerBean;
import cn.welviren.club.bean.OrderPayInfoTkcardBean;
import cn.welviren.club.bean.OrderPayInfoTuankeBean;
import cn.welviren.club.bean.PayInfo_TuankeBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.buy.OrderPayCompleteActivity;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.widget.MessageDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lzy.okgo.model.Response;

/**
 * 购买页 presenter: 读取商品下单信息, 下单 (/buy/payInfo), 调起微信 / 支付宝, 支付完成页
 */
public class OrderPayPresenter extends BasePresenter<PayView> {

    private static final String TAG = "OrderPayPresenter";
    private final BaseModel model = new BaseModel();
    /**
     * Used for the WeChat API, for starting the complete page and, after a cast, as the Activity
     * for Alipay, so an Alipay order needs an Activity here.
     */
    private final Context cxt;
    /**
     * May be null; processOrder hides it only when one was given.
     */
    private final MessageDialog messageDialog;
    private final Gson gson = new Gson();
    /**
     * 微信下单的订单号: 微信支付结果广播 (OrderPayBaseActivity) 用它完成订单
     */
    String wechatOrderId;

    public OrderPayPresenter(Context context, MessageDialog messageDialog) {
        this.cxt = context;
        this.messageDialog = messageDialog;
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * Receives the raw success body; each loader uses it to parse into its own bean type.
     */
    private interface OnBody {
        void on(String body);
    }

    /**
     * An error hides loading and shows a generic network toast, and a success hides loading and
     * passes the body on. With no view attached, neither path does anything, so onBody never runs
     * after the view detaches.
     */
    private void post(String tips, String url, String idKey, String id, OnBody onBody) {
        GzOkgo.instance().tag(model.getTag())
                .tips(tips)
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", GzSpUtil.instance().storeId())
                .params(idKey, id)
                .post(url, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showToast("网络异常, 请稍后重试");
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (getMvpView() == null) return;
                        getMvpView().hideLoading();
                        onBody.on(response.body());
                    }
                });
    }

    /**
     * onBody runs only after post found a view attached, and it parses the whole body straight
     * into OrderPayInfoMemberBean.
     */
    public void requestMemberInfo(String membershipId, boolean original) {
        post("[购买] 会籍卡", GzConfig.instance().ORDER_BUY_INFO_MEMBER_180614, "membershipId", membershipId,
                b -> getMvpView().onMemberInfo(gson.fromJson(b, OrderPayInfoMemberBean.class)));
    }

    /**
     * 赠送会籍卡 (OrderPayCard4OneActivity) 读取会籍卡
     */
    public void loadProduct(String membershipId, boolean original) {
        // Sends the same request as requestMemberInfo under a second name.
        requestMemberInfo(membershipId, original);
    }

    public void requestTuankeInfo(String styleId, String seatId) {
        post("[购买] 团课", GzConfig.instance().ORDER_BUY_INFO_TUANKE, "styleId", styleId,
                b -> getMvpView().onTuankeInfo(gson.fromJson(b, OrderPayInfoTuankeBean.class)));
    }

    public void requestCoachInfo(String coachId) {
        post("[购买] 私教", GzConfig.instance().ORDER_BUY_INFO_COACH_180614, "coachId", coachId,
                b -> getMvpView().onCoachInfo(gson.fromJson(b, OrderPayInfoCoachBean.class)));
    }

    public void requestShowerInfo(String extendProductId) {
        post("[购买] 淋浴", GzConfig.instance().ORDER_BUY_INFO_SHOWER_180614, "extendProductId", extendProductId,
                b -> getMvpView().onShowerInfo(gson.fromJson(b, OrderPayInfoShowerBean.class)));
    }

    public void requestTkcardInfo(String groupcardId) {
        post("[购买] 团操卡", GzConfig.instance().ORDER_BUY_INFO_TKCARD, "groupcardId", groupcardId,
                b -> getMvpView().onTkcardInfo(gson.fromJson(b, OrderPayInfoTkcardBean.class)));
    }

    public void requestLockerInfo(String lockerId) {
        post("[购买] 出租柜", GzConfig.instance().ORDER_BUY_INFO_LOCKER_180614, "lockerId", lockerId,
                b -> getMvpView().onLockerInfo(gson.fromJson(b, OrderPayInfoLockerBean.class)));
    }

    /**
     * The commodity name appears only in the log tips, not in the request parameters.
     */
    public void requestBandInfo(String commodityId, String commodityName) {
        post("[购买] 手环 " + commodityName, GzConfig.instance().ORDER_BUY_INFO_BAND, "commodityId", commodityId,
                b -> getMvpView().onBandInfo(gson.fromJson(b, OrderPayInfoBandBean.class)));
    }

    /**
     * 下单. 成功后按支付方式调起支付: "0" 微信, "1" 支付宝; 应付 0 元或其它方式 (卡内余额) 不再调起支付.
     */
    public void checkout(String payType, PayInfo_TuankeBean info) {
        // The four present fields carry values only when presentEnable is true and are passed as
        // null otherwise; the same flag picks the submit endpoint.
        GzOkgo.instance().tag(model.getTag())
                .tips("[购买] 下单")
                .params("userId", info.userId)
                .params("storeId", info.storeId)
                .params("type", info.type)
                .params("payType", payType)
                .params("productId", info.productId)
                .params("styleId", info.styleId)
                .params("productName", info.productName)
                .params("payPrice", info.payPrice)
                .params("receivable", info.receivable)
                .params("quantity", info.quantity)
                .params("grantId", info.couponId)
                .params("redPacketsPrice", info.redPacketPrice)
                .params("seatId", info.seatId)
                .params("coachId", info.payCoachid)
                .params("advisorId", info.advisorId)
                .params("isOriginal", info.isOriginal)
                .params("tkcardType", info.tkcardType)
                .params("voucherId", info.voucherId)
                .params("presentPhone", info.presentEnable ? info.present4Phone : null)
                .params("presentMsg", info.presentEnable ? info.present4Msg : null)
                .params("presentSms", info.presentEnable ? String.valueOf(info.present4NotifyBySMSEnable) : null)
                .params("presentAnonymity", info.presentEnable ? String.valueOf(info.present4Anonymity) : null)
                .post(info.presentEnable ? GzConfig.instance().ORDER_PAY_$_SUBMIT_$_PRESENT : GzConfig.instance().ORDER_PAY_$_SUBMIT,
                        new GzStringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                // A failure hides loading and shows an order-failed toast;
                                // onCheckoutResult is not called.
                                super.onError(response);
                                if (getMvpView() != null) {
                                    getMvpView().hideLoading();
                                    getMvpView().showToast("下单失败, 请稍后重试");
                                }
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                super.onSuccess(response);
                                // Without a view the answer is dropped, so payment is never
                                // started for a detached screen.
                                if (getMvpView() == null) return;
                                onCheckedOut(payType, info, response.body());
                            }
                        });
    }

    private void onCheckedOut(String payType, PayInfo_TuankeBean info, String body) {
        BaseRespose resp = gson.fromJson(body, BaseRespose.class);
        // A body that parses to null or has a non-zero status stops here. The view gets an empty
        // BaseRespose when parsing gave null, together with a null order id.
        if (resp == null || resp.status != 0) {
            getMvpView().hideLoading();
            getMvpView().onCheckoutResult(resp == null ? new BaseRespose() : resp, null);
            return;
        }
        // A null or unparsable payPrice throws inside the try and leaves price at 0, which below
        // counts as nothing to pay.
        double price = 0;
        try {
            price = Double.parseDouble(info.payPrice);
        } catch (Exception ignored) {
        }
        // Example: payPrice "0.00" parses to 0, so even with payType "0" no payment app opens and
        // the view gets the result with the order id; payType "2" skips payment the same way.
        if (price == 0 || !("0".equals(payType) || "1".equals(payType))) {
            getMvpView().hideLoading();
            getMvpView().onCheckoutResult(resp, orderIdOf(body));
            return;
        }
        if ("0".equals(payType)) {
            //微信
            getMvpView().hideLoading();
            // The app is registered with the configured id before the installed check.
            IWXAPI api = WXAPIFactory.createWXAPI(cxt, GzConfig.PAY_ID_$_WECHAT);
            api.registerApp(GzConfig.PAY_ID_$_WECHAT);
            // When WeChat is missing, the toast is the only report; the order was already placed
            // and onCheckoutResult is not called.
            if (!api.isWXAppInstalled()) {
                getMvpView().showToast("当前设备未安装微信");
                return;
            }
            // The same body is parsed again as the WeChat bean, and its pay_url_info fields map
            // one to one onto PayReq.
            OrderPay4WechatBean wechat = gson.fromJson(body, OrderPay4WechatBean.class);
            OrderPay4WechatBean.PayUrlInfoBean w = wechat.getPay_url_info();
            if (w == null) {
                getMvpView().showToast("微信支付异常");
                return;
            }
            PayReq req = new PayReq();
            req.appId = w.appid;
            req.partnerId = w.partnerid;
            req.prepayId = w.prepayid;
            req.packageValue = w.packageX;
            req.nonceStr = w.noncestr;
            req.timeStamp = w.timestamp;
            req.sign = w.sign;
            // Set before sendReq, so the order id is already stored when a WeChat result comes
            // back.
            wechatOrderId = orderIdOf(body);
            api.sendReq(req);
        } else {
            //支付宝
            OrderPay4AlipayBean alipay = gson.fromJson(body, OrderPay4AlipayBean.class);
            String orderId = orderIdOf(body);
            // Loading stays shown on this branch until the Alipay result is handled on the UI
            // thread.
            Activity act = (Activity) cxt;
            // payV2 waits for the Alipay flow to end, so it runs on a new thread. The result is
            // posted back with runOnUiThread and dropped if the view has detached by then.
            new Thread(() -> {
                AlipayPayResult result = new AlipayPayResult(new PayTask(act).payV2(alipay.getPay_url_info(), true));
                act.runOnUiThread(() -> {
                    if (getMvpView() == null) return;
                    getMvpView().hideLoading();
                    getMvpView().onAlipayResult(result, orderId);
                });
            }).start();
        }
    }

    /**
     * Returns the first non-null value among orderId, orderNum and voucherId, in that order. A
     * body with orderNum 42 and no orderId gives "42"; a parse failure or no match gives empty
     * text.
     */
    private String orderIdOf(String body) {
        try {
            com.google.gson.JsonObject o = gson.fromJson(body, com.google.gson.JsonObject.class);
            for (String k : new String[]{"orderId", "orderNum", "voucherId"}) {
                if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
            }
        } catch (Exception e) {
            GzLog.e(TAG, "orderIdOf: " + e.getMessage());
        }
        return "";
    }

    /**
     * 已付款 (或无需付款): 打开支付完成页
     */
    public void processOrder(String orderId, String payPrice, int productType) {
        GzLog.e(TAG, "processOrder: 支付完成 orderId=" + orderId + " payPrice=" + payPrice);
        // Hides the dialog if one was given, then opens the complete page; a null or empty order
        // id is sent as empty text.
        if (messageDialog != null) messageDialog.hide();
        cxt.startActivity(new Intent(cxt, OrderPayCompleteActivity.class)
                .putExtra("sunpig_pay_order_type", productType)
                .putExtra("sunpig_pay_order_id", TextUtils.isEmpty(orderId) ? "" : orderId));
        // The host is finished only when the context is an Activity.
        if (cxt instanceof Activity) ((Activity) cxt).finish();
    }
}
