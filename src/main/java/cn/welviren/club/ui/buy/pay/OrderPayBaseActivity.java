/*
 * Abstract base for order payment screens: subclasses fill the shared pricing and order fields,
 * call checkoutProduct or checkoutOrder, and this class builds a PayInfo_TuankeBean and hands it
 * to OrderPayPresenter. preInit must run first, because it creates the loading dialog, message
 * dialog and presenter that every later step uses. A failed checkout shows the server message. A
 * successful checkout goes to processOrder, as does a successful Alipay result (onAlipayResult) or
 * a successful WeChat result (a broadcast registered in onStart). All three success paths read the
 * same payPrice and productType fields, so those must still hold the submitted order's values when
 * a result arrives.
 */
package cn.welviren.club.ui.buy.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.callback.DialogClickListener;
import cn.welviren.club.bean.AlipayPayResult;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.MyRedpacketListBean;
import cn.welviren.club.bean.OrderPayInfoCoachBean;
import cn.welviren.club.bean.OrderPayInfoLockerBean;
import cn.welviren.club.bean.OrderPayInfoMemberBean;
import cn.welviren.club.bean.OrderPayInfoShowerBean;
import cn.welviren.club.bean.OrderPayInfoTkcardBean;
import cn.welviren.club.bean.OrderPayInfoTuankeBean;
import cn.welviren.club.bean.PayInfo_TuankeBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzSpanCenterVertical;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.GzTxtDrawableSpan;
import cn.welviren.club.utils.PayCountManager;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.AdvisorPickerPopup;
import cn.welviren.club.widget.MessageDialog;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Implements PayView with empty product-info hooks, so each subclass overrides only the hooks for
 * its own product.
 */
public abstract class OrderPayBaseActivity extends BaseActivityWrapper implements PayView {

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is never reset, so the receiver is registered once per activity instance and
        // stays registered across onStop until onDestroy.
        if (!wechatReceiverRegistered) {
            IntentFilter filter = new IntentFilter("sunpig.action_wechat_pay_result");
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from inside this app.
            registerReceiver(wechatPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            wechatReceiverRegistered = true;
        }
    }

    private boolean wechatReceiverRegistered = false;

    @Override
    public void preInit() {
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        ActsUtils.instance().attachAct2List(this);
        // Default pay type until a subclass changes it; the value goes both into the bean and as
        // the first argument of payPresenter.checkout.
        payType = "1";
        // Prints at most two decimals and drops trailing zeros, e.g. 12.0 gives "12", 12.5 gives
        // "12.5", 3.456 gives "3.46".
        priceFormat = new DecimalFormat("######.##");
        loadingDialog = GzLoadingDialog.attach(this);
        messageDialog = MessageDialog.with(this);

        // The presenter shares this activity's messageDialog and is then attached with this
        // activity as its view.
        payPresenter = new OrderPayPresenter(this, messageDialog);
        payPresenter.attach(this);
    }


    /*
        提交支付回调
     */
    @Override
    public void onCheckoutResult(BaseRespose respose, String orderId) {
        // Status 0 means the order was created, so payment processing continues with the same
        // orderId; any other status shows the server's message.
        if (respose.status == 0) {
            //提交支付成功
            payPresenter.processOrder(orderId, payPrice, productType);
        } else {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        unregisterReceiver(wechatPayReceiver);
    }

    /**
     * redPacketPrice is sent only when checkoutOrder is called with packet true; unitPrice drives
     * refreshPriceViews.
     */
    protected double redPacketBalance = 0, redPacketPrice = 0,
            unitPrice = 0;
    /**
     * payPrice is sent in the checkout bean and again to processOrder on every success path.
     */
    protected String payPrice = "0",
            totalPrice = "0";
    protected double deductionPrice = 0;
    /**
     * A value of -1 makes refreshPriceViews return without touching its views.
     */
    protected int quantity = 1;
    protected int redPacketCount = 0;//Spare red packets
    protected int spareCount = 0;
    protected int defaultStatus = -1;
    protected MyRedpacketListBean redPacket;
    protected double walletBalance = 0;
    protected String coachId, advisorId;
    protected DecimalFormat priceFormat;
    /**
     * Passed to processOrder, and when a voucher is used a value of 1 makes the shown total the
     * unit price instead of voucherPrice.
     */
    protected int productType;
    protected String productId, styleId;
    protected String productName;//订单名称
    protected String storeId, seatId;
    /**
     * Sent as the bean's receivable field and logged on each checkout.
     */
    protected String receivablePrice;//商品单价 | 非支付金额
    protected String payType;
    protected String originalFlag = "0";//是否是原价购买
    protected String tkcardType = "1";
    protected GzLoadingDialog loadingDialog;
    protected MessageDialog messageDialog;
    //下单 presenter
    protected OrderPayPresenter payPresenter;
    //数量加减管理
    protected PayCountManager payCountManager;


    protected String voucherId;//储值现金券 id
    /**
     * When true, checkoutOrder attaches voucherId and clears several order fields, and
     * refreshPriceViews shows a voucher-based total.
     */
    protected boolean useVoucher = false;//是否使用储值现金券（发送请求时使用）,初始为 false
    protected double voucherPrice = 0;//现金券减去的价格

    /**
     * @param alipayResult 客户端支付结果
     * @param orderId      订单号
     */
    @Override
    public void onAlipayResult(AlipayPayResult alipayResult, String orderId) {
        // Result codes are compared as strings: "9000" is treated as paid, known failure codes get
        // their own message, and any other code keeps the generic message.
        String status = alipayResult.getResultStatus();
        GzLog.e("OrderPayBaseActivity", "onAlipayPayResult: " +
                "支付宝支付结果\nstatus=" + status + "   result=" + alipayResult.getResult());
        if (status.equals("9000")) {
            //成功
            payPresenter.processOrder(orderId, payPrice, productType);
        } else {
            String msg = "未知错误";
            switch (status) {
                case "8000":
                    msg = "正在处理中";
                    break;
                case "4000":
                    msg = "订单支付失败";
                    break;
                case "5000":
                    msg = "请勿重复提交请求";
                    break;
                case "6001":
                    msg = "您已取消支付";
                    break;
                case "6002":
                    msg = "网络连接错误, 请稍后重试";
                    break;
            }
            String finalMsg = msg;
            // Posted to the UI thread so the dialog is shown on the main thread whichever thread
            // delivers the result.
            runOnUiThread(() -> showErrorDialog(finalMsg));
        }

    }

    private void showErrorDialog(String msg) {
        // Shows a single confirm button with no listener; the empty negative text is passed with a
        // null listener.
        messageDialog
                .setMessage(msg)
                .setNegativeButton("", null)
                .setPositiveButton("知道了", (DialogClickListener) null)
                .show();
    }


    /*
        微信支付结果回调
     */
    BroadcastReceiver wechatPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if (act != null) {
                if (act.equals("sunpig.action_wechat_pay_result")) {
                    // A missing extra defaults to -1 and so is shown as a failure; 0 is success,
                    // -2 is cancel, and any other code shows nothing.
                    int errorCode = intent.getIntExtra("sunpig_pay_wechat_result", -1);
                    if (errorCode == -1) {
                        messageDialog.setMessage("支付失败").setNegativeButton("", null).setPositiveButton("确定", (DialogClickListener) null).show();
                    } else if (errorCode == -2) {
                        messageDialog.setMessage("您已取消支付").setNegativeButton("", null).setPositiveButton("确定", (DialogClickListener) null).show();
                    } else if (errorCode == 0) {//支付成功
                        // The order id of the order WeChat was asked to pay.
                        payPresenter.processOrder(payPresenter.wechatOrderId, payPrice, productType);
                    }
                }
            }
        }
    };

    @Override
    public void onMemberInfo(OrderPayInfoMemberBean orderPayInfoMemberBean) {

    }

    @Override
    public void onTuankeInfo(OrderPayInfoTuankeBean tuankeInfoBean) {

    }

    @Override
    public void onCoachInfo(OrderPayInfoCoachBean coachInfoBean) {

    }

    @Override
    public void onTkcardInfo(OrderPayInfoTkcardBean cardInfoBean) {

    }

    @Override
    public void onShowerInfo(OrderPayInfoShowerBean infoShowerBean) {

    }

    @Override
    public void onLockerInfo(OrderPayInfoLockerBean infoLockerBean) {

    }

    @Override
    public void showToast(String msg) {
        GzToastTool.instance(this).show(msg);
    }

    @Override
    public void hideLoading() {
        // Counterpart to loadingDialog.start in checkoutOrder.
        loadingDialog.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the leave confirmation appears instead of closing; every other key
        // returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLeaveDialog();
            return true;
        }
        return false;
    }

    //==================================================================================================================
    //==================================================================================================================

    @SuppressWarnings("all")
    protected void checkoutProduct(int orderType, String productName, boolean usePacket) {
        // Plain purchase with no gift details.
        checkoutOrder(orderType, productName, null, null, false, false, usePacket);
    }


    /**
     * @param orderType 订单类型
     * @param packet    是否使用红包
     */
    @SuppressWarnings("all")
    protected void checkoutOrder(int orderType, String productName,
                                 String present4Msg, String present4Phone, boolean present4NotifyBySMSEnable, boolean present4Anonymity,
                                 boolean packet) {
        // Maps orderType to the type code sent to the server: 0→"0", 1→"2", 2→"1", 3→"3", 4→"5",
        // 5→"4", 12→"6"; e.g. orderType 2 sends "1".
        String type = "";
        if (orderType == 0) {
            type = "0";
        } else if (orderType == 1) {
            type = "2";
        } else if (orderType == 2) {
            type = "1";
        } else if (orderType == 3) {
            type = "3";
        } else if (orderType == 4) {
            type = "5";
        } else if (orderType == 5) {
            type = "4";
        } else if (orderType == 12) {
            type = "6";
        }

        // Any other orderType leaves type empty, so the method returns with a toast before the
        // loading dialog starts.
        if (TextUtils.isEmpty(type)) {
            GzToastTool.instance(this).show("订单类型异常");
            return;
        }

        loadingDialog.start();
        //构建支付实体
        PayInfo_TuankeBean tuankeBean = new PayInfo_TuankeBean();
        // Falls back to the store id saved in GzSpUtil when none was set on this screen.
        tuankeBean.storeId = TextUtils.isEmpty(storeId) ? GzSpUtil.instance().storeId() : storeId;
        tuankeBean.type = type;
        tuankeBean.productId = productId;
        tuankeBean.styleId = styleId;
        tuankeBean.payPrice = payPrice;
        // The coupon id is taken from redPacket whether or not packet is true; only the amount
        // depends on packet.
        tuankeBean.couponId = redPacket == null ? null : redPacket.getGrantId();
        tuankeBean.redPacketPrice = packet ? GzCharTool.formatNum4SportRecord(redPacketPrice, 2) : null;
        tuankeBean.productName = productName;
        // Kept as the name of the last order checked out.
        this.productName = productName;
        tuankeBean.payType = payType;
        tuankeBean.seatId = TextUtils.isEmpty(seatId) ? null : seatId;
        tuankeBean.quantity = quantity;
        tuankeBean.payCoachid = coachId;
        tuankeBean.advisorId = advisorId;
        //商品原价购买
        if (orderType == 1) {
            tuankeBean.isOriginal = originalFlag;
        }
        //提课预约卡购买
        if (orderType == 4) {
            tuankeBean.tkcardType = tkcardType;
        }
        //使用储值现金卷
        if (useVoucher) {
            tuankeBean.voucherId = voucherId;
            tuankeBean.storeId = null;
            tuankeBean.quantity = 0;
            tuankeBean.productName = null;
            tuankeBean.seatId = null;
        }
        //赠送好友
        if (orderType == 0) {
            // Gifting is enabled only when a phone number is given, but the other gift fields are
            // copied either way.
            if (!TextUtils.isEmpty(present4Phone)) {
                tuankeBean.presentEnable = true;
            }
            tuankeBean.present4Msg = present4Msg;
            tuankeBean.present4Phone = present4Phone;
            tuankeBean.present4NotifyBySMSEnable = present4NotifyBySMSEnable;
            tuankeBean.present4Anonymity = present4Anonymity;
        }

        tuankeBean.receivable = receivablePrice;//商品单价
        GzLog.e("OrderPayBaseActivity", "checkoutOrder: 提交支付 商品单价\n" + receivablePrice);
        //下单
        payPresenter.checkout(payType, tuankeBean);
    }


    protected void showLeaveDialog() {
        messageDialog
                .setMessage("确认离开购买?")
                .setNegativeButton("残忍离开", (dialog, view) -> {
                    GzJAnalysisHelper.eventCount(OrderPayBaseActivity.this, "购买_弹层_残忍离开");
                    dialog.dismiss();
                    finish();
                })
                .setPositiveButton("继续支付", (dialog, view) -> {
                    GzJAnalysisHelper.eventCount(OrderPayBaseActivity.this, "购买_弹层_继续支付");
                    dialog.dismiss();
                })
                .show();
    }

    //刷新价格 views
    protected void refreshPriceViews(TextView payPrice, TextView totalPrice) {
        if (quantity == -1) return;
        // The first view always shows the single-unit price, e.g. unitPrice 19.9 gives "¥19.9".
        String oprice = String.format(Locale.getDefault(), "¥%s", priceFormat.format(unitPrice));
        payPrice.setText(oprice);
        // Total is unit price times quantity, e.g. 19.9 × 3 formats to "¥59.7".
        double _price = unitPrice * quantity;
        //使用储值现金卷
        if (useVoucher) {
            // With a voucher the total ignores quantity: productType 1 shows the unit price, other
            // types show voucherPrice.
            _price = productType == 1 ? unitPrice : voucherPrice;
        }
        oprice = String.format(Locale.getDefault(), "¥%s", priceFormat.format(_price));
        totalPrice.setText(String.format(Locale.CHINESE, "商品金额: %s", oprice));
    }

    //刷新红包 views
    protected void refreshRedPacketViews(TextView redPacketBal, TextView packetOe, TextView redPacketCount) {
        int colorRedBbb5 = 0xffea6601;
        String mp = String.format(Locale.getDefault(), "现金红包 %s元", priceFormat.format(redPacketBalance));
        SpannableString sp = new SpannableString(mp);
        // The span runs from the first space to the end, so for "现金红包 12.5元" only " 12.5元" is
        // restyled.
        sp.setSpan(new GzSpanCenterVertical(this, 15, colorRedBbb5),
                mp.indexOf(" "), mp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        redPacketBal.setText(sp);

        String countStr = "";
        // The redPacketCount parameter is a TextView, so this.redPacketCount is needed to read the
        // int field.
        if (this.redPacketCount > 0) {
            packetOe.setTextColor(colorRedBbb5);
            packetOe.setText("使用红包券");
            countStr = String.format(Locale.getDefault(), "可用%d张", this.redPacketCount);
        } else {
            packetOe.setTextColor(resColor(R.color.color_grey_500));
            packetOe.setText("使用红包券");
            countStr = "无可用";
        }
        String red = "红包券" + "    " + countStr;
        SpannableString spr = new SpannableString(red);
        // The span covers countStr to the end of the text, e.g. "可用3张" or "无可用", leaving the "红包券"
        // label unstyled.
        spr.setSpan(
                new GzTxtDrawableSpan(this, 11,
                        colorRedBbb5, ViewUtils.dp2px(getResources(), 10), 2, colorRedBbb5),
                red.indexOf(countStr), red.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        redPacketCount.setText(spr);
    }


    protected AdvisorPickerPopup confirmDialog;

}
