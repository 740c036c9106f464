/*
 * Adapts AuthnHelper to the AuthHandler calls login, preLogin and getMobileAuthToken. It turns
 * each JSON result into a map with code, operator_type "1", supplier_tag and, on success,
 * dev_token. init must run first, because authHelper is created only when the base init left the
 * supplier enabled. Each entry point answers 65039 without using authHelper when the supplier is
 * disabled. TokenCallback serves login and token requests, and PreLoginCallback serves the
 * phone-info prefetch.
 */
package org.ox.auth.carrier;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.auth.log.LogUtil;

public class ChinaMobileSupplier extends BaseSupplier {
    private AuthnHelper authHelper;

    @Override
    public void init(Context context, JSONObject options) {
        super.init(context, options);
        if (isEnabled()) {
            setDebugMode(LogUtil.isDebug);
            authHelper = AuthnHelper.getInstance(context);
            authHelper.SMSAuthOn(false);
        }
    }

    @Override
    public void login(String taskId, AuthCallback callback) {
        if (!isEnabled()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65039");
            map.put("operator_type", "1");
            map.put("supplier_tag", getTag());
            callback.onAuthResult(taskId, map, null);
            return;
        }

        // Theme and view config are applied on every login call, right before loginAuth, so each
        // auth page is built with them.
        authHelper.setAuthThemeConfig(buildThemeConfig());
        authHelper.addAuthRegistViewConfig("view", null);

        authHelper.loginAuth(getAppId(), getAppKey(), new TokenCallback(taskId, callback));
    }

    @Override
    public void preLogin(String taskId, AuthCallback callback) {
        if (!isEnabled()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65039");
            map.put("operator_type", "1");
            map.put("supplier_tag", getTag());
            callback.onAuthResult(taskId, map, null);
            return;
        }
        // The getVerifyType value is passed as getPhoneInfo's third argument, and the SDK reports
        // back through PreLoginCallback.
        authHelper.getPhoneInfo(this.getAppId(), this.getAppKey(), OneKeyLogin.getInstance().getVerifyType(), new PreLoginCallback(taskId, callback));
    }

    @Override
    public void getMobileAuthToken(String taskId, AuthCallback callback) {
        if (!isEnabled()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65039");
            map.put("operator_type", "1");
            map.put("supplier_tag", getTag());
            callback.onAuthResult(taskId, map, null);
            return;
        }
        authHelper.mobileAuth(this.getAppId(), this.getAppKey(), new TokenCallback(taskId, callback));
    }

    public void setDebugMode(boolean debug) {
        AuthnHelper.setDebugMode(debug);
    }

    private AuthThemeConfig buildThemeConfig() {
        AuthThemeConfig.Builder builder = new AuthThemeConfig.Builder();
        builder.setPrivacyState(true)
                .setSwitchAccHidden(true);
        return builder.build();
    }

    /**
     * Shared by login and getMobileAuthToken. Only resultCode "103000" yields code "00000" with
     * the token as dev_token. Any other code goes through ErrorCodeMap.mapCarrierCode, with
     * resultDesc as msg.
     */
    final class TokenCallback implements TokenListener {
        AuthCallback callback;
        String taskId;


        private TokenCallback(String taskId, AuthCallback callback) {
            this.callback = callback;
            this.taskId = taskId;
        }

        @Override
        public void onGetTokenComplete(int resultCode, JSONObject result) {
            LogUtil.log("cmcc", "getToken" + result.toString());
            Map<String, Object> map = new HashMap<>();
            String mType = result.optString("resultCode");

            if ("103000".equals(mType)) {
                String aId = result.optString("token");
                map.put("code", "00000");
                map.put("operator_type", "1");
                map.put("supplier_tag", getTag());
                map.put("dev_token", aId);
            } else {
                String mDesc = result.optString("resultDesc");
                map.put("code", ErrorCodeMap.mapCarrierCode(mType));
                map.put("msg", mDesc);
                map.put("operator_type", "1");
                map.put("supplier_tag", getTag());
            }
            // A resultCode of "200020" produces no callback at all. Every other code, success or
            // not, is forwarded with the raw JSON string as ext.
            if (!"200020".equals(mType)) {
                this.callback.onAuthResult(taskId, map, result.toString());
            }
        }
    }

    /**
     * Unlike TokenCallback, this callback maps every code through mapCarrierCode, including
     * "103000", and reads msg from "desc" rather than "resultDesc". It reports on every result.
     */
    final class PreLoginCallback implements TokenListener {
        AuthCallback callback;
        String taskId;


        private PreLoginCallback(String taskId, AuthCallback callback) {
            this.callback = callback;
            this.taskId = taskId;
        }

        @Override
        public void onGetTokenComplete(int resultCode, JSONObject result) {
            LogUtil.log("cmcc", "getPreLogin" + result.toString());
            String mType = result.optString("resultCode");
            String mDesc = result.optString("desc");
            Map<String, Object> map = new HashMap<>();
            map.put("code", ErrorCodeMap.mapCarrierCode(mType));
            map.put("operator_type", "1");
            map.put("supplier_tag", getTag());
            if ("103000".equals(mType)) {
                map.put("msg", "success");
            } else {
                map.put("msg", mDesc);
            }
            callback.onAuthResult(taskId, map, result.toString());
        }
    }


}
