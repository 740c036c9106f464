/*
 * Server answer for a WeChat payment order, read through public fields. pay_url_info carries the
 * signed prepay values and voucherId sits beside them.
 */
package cn.welviren.club.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下单后微信支付的预支付信息, 原样交给微信 SDK
 */
public class OrderPay4WechatBean extends BaseRespose {

    public PayUrlInfoBean pay_url_info;
    public String voucherId;

    public PayUrlInfoBean getPay_url_info() {
        return pay_url_info;
    }

    public static class PayUrlInfoBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
