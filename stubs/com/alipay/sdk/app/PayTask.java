// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). No payment can be made: payV2 answers
// at once that the payment did not happen (resultStatus 6001, "用户中途取消"), so the order stays
// unpaid. A test alone may set resultStatus to "9000" to see the paid branch.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The answer every payment gets; tests alone change it. */
    public static volatile String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) { this.activity = activity; }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> map = new HashMap<>();
        String status = resultStatus;
        map.put("resultStatus", status);
        map.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        map.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return map;
    }

    public String getVersion() { return "stand-in"; }
}
