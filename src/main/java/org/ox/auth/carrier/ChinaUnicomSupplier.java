/*
 * Adapts UniAccountHelper to the AuthHandler calls, with operator_type "3" on every result. login
 * runs getLoginPhone first unless the base timer is still running. A successful pre-login caches
 * the access code and phone parameters, starts a 600000 ms timer and launches OxLoginActivity with
 * those parameters as extras. The second login overload then exchanges the cached access code
 * through LoginTokenListener, which cancels the timer and reports to the stored callback.
 * callback, accessCode and loginParams are static, so all instances share them and each call that
 * writes them replaces the previous values.
 */
package org.ox.auth.carrier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.auth.log.LogUtil;
import org.ox.auth.ui.ActivityLauncher;
import org.ox.auth.util.JsonParser;
import org.ox.base.OxLoginActivity;

public class ChinaUnicomSupplier extends BaseSupplier {
    private static AuthCallback callback;
    private static String accessCode;
    /**
     * Every value put here must be a String, because startLoginActivity casts each one when
     * copying it into the intent.
     */
    private static HashMap<String, Object> loginParams = new HashMap<>();

    @Override
    public void init(Context context, JSONObject options) {
        super.init(context, options);
        if (isEnabled()) {
            UniAccountHelper.getInstance().init(getContext(), getAppId(), getAppKey());
        }
    }

    @Override
    public void login(final String taskId, final AuthCallback authCallback) {
        // Stored before the enabled check, so even a disabled call replaces the callback that the
        // second login overload reports to.
        this.callback = authCallback;
        loginParams.put("taskId", taskId);

        if (!isEnabled()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65040");
            map.put("operator_type", "3");
            map.put("supplier_tag", getTag());
            authCallback.onAuthResult(taskId, map, null);
            return;
        }

        // While the timer from an earlier successful pre-login runs, the cached loginParams and
        // accessCode are reused and getLoginPhone is not called again.
        if (isTimerRunning()) {
            //直接打开登录界面
            startLoginActivity(loginParams);
        } else {
            PreLoginResultListener listener = new PreLoginResultListener(taskId);
            listener.setCallback(new AuthCallback() {
                @Override
                public void onAuthResult(String taskId, Map<String, Object> result, String ext) {
                    // PreLoginResultListener sets "00000" only when the access code is non-empty,
                    // and only then does the login screen open; any other result goes to the
                    // caller unchanged.
                    if ("00000".equals(result.get("code"))) {
                        //发起登录
                        startLoginActivity(loginParams);
                    } else {
                        authCallback.onAuthResult(taskId, result, ext);
                    }
                }
            });
            int timeout = OneKeyLogin.getInstance().getVerifyType();
            // Example: a verify type of 5000 sets timeouts of 5000, 5000 and 10000.
            UniAccountHelper.getInstance().setTimeout(timeout, timeout, timeout * 2);
            UniAccountHelper.getInstance().getLoginPhone(getContext(), listener);

        }
    }

    @Override
    public void preLogin(String taskId, AuthCallback callback) {
        if (!isEnabled()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65040");
            map.put("operator_type", "3");
            map.put("supplier_tag", getTag());
            callback.onAuthResult(taskId, map, null);
            return;
        }

        // The caller's callback goes straight to the listener, so a successful prefetch here also
        // fills loginParams and starts the timer that login checks.
        PreLoginResultListener listener = new PreLoginResultListener(taskId);
        listener.setCallback(callback);
        int timeout = OneKeyLogin.getInstance().getVerifyType();
        UniAccountHelper.getInstance().setTimeout(timeout, timeout, timeout * 2);
        UniAccountHelper.getInstance().getLoginPhone(getContext(), listener);
    }

    @Override
    public void getMobileAuthToken(String taskId, AuthCallback callback) {
        if (!isEnabled()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65040");
            map.put("operator_type", "3");
            map.put("supplier_tag", getTag());
            callback.onAuthResult(taskId, map, null);
            return;
        }

        // Calls getAccessCode rather than getLoginPhone. MobileVerifyListener returns the access
        // code as dev_token and leaves the timer and the cached state alone.
        MobileVerifyListener resultListener = new MobileVerifyListener(taskId);
        resultListener.setCallback(callback);
        int timeout = OneKeyLogin.getInstance().getVerifyType();
        UniAccountHelper.getInstance().setTimeout(timeout, timeout, timeout * 2);
        UniAccountHelper.getInstance().getAccessCode(getContext(), resultListener);
    }

    private void startLoginActivity(HashMap<String, Object> loginParams) {
        //启动一个标准的activity
        ActivityLauncher launcher = new ActivityLauncher();
        Intent intent = new Intent(getContext(), OxLoginActivity.class);

        // After login and a successful pre-login, the extras are taskId, securityphone,
        // operator_type and supplier_tag.
        for (String key : loginParams.keySet()) {
            intent.putExtra(key, (String) loginParams.get(key));
        }
        launcher.start(getContext(), intent);
    }

    // Requests the login token with the access code cached by the pre-login step
    public void login(String taskId, String accessToken) {
        // The exchange uses the static accessCode from the last pre-login and the callback from
        // the last login call, not the passed accessToken.
        requestLoginToken(taskId, accessCode, callback);
    }

    ///////////////////调用登录接口获取Token
    private void requestLoginToken(String taskId, String accessCode, AuthCallback callback) {

        //2.一键登录接口
        LoginTokenListener resultListener = new LoginTokenListener(taskId);
        resultListener.setCallback(callback);

        int timeout = OneKeyLogin.getInstance().getVerifyType();
        UniAccountHelper.getInstance().setTimeout(timeout, timeout, timeout * 2);
        UniAccountHelper.getInstance().getLoginToken(getContext(), accessCode, resultListener);
    }

    private class PreLoginResultListener implements ResultListener {

        private AuthCallback callback;
        String taskId;

        private PreLoginResultListener(String taskId) {
            this.taskId = taskId;
        }

        private void setCallback(AuthCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            LogUtil.log("UnicomManager", "unicom get PreLogin:" + result);
            Map<String, Object> map = new HashMap<>();
            // Starts as 65037, so an unparseable result is still reported, without a msg.
            map.put("code", "65037");
            map.put("operator_type", "3");
            map.put("supplier_tag", getTag());

            JSONObject jsonResult = JsonParser.parse(result);
            if (jsonResult != null) {
                int resultCode = jsonResult.optInt("resultCode");
                String resultMsg = jsonResult.optString("resultMsg");
                if (resultCode == 0) {
                    JSONObject data = jsonResult.optJSONObject("resultData");
                    String mobile = data.optString("mobile");
                    // Written to the static field even when empty, replacing any earlier cached
                    // code.
                    accessCode = data.optString("accessCode");
                    if (!TextUtils.isEmpty(accessCode)) {
                        //传递手机号码
                        loginParams.put("securityphone", mobile);
                        loginParams.put("operator_type", "3");
                        loginParams.put("supplier_tag", getTag());
                        map.put("code", "00000");
                        //开始计时
                        ChinaUnicomSupplier.this.startTimer(600000L);

                    } else {
                        map.put("code", "65037");
                        map.put("msg", resultMsg);
                    }
                } else {
                    map.put("code", "65037");
                    map.put("msg", resultMsg);
                }
            }
            callback.onAuthResult(taskId, map, result);
        }
    }

    private class MobileVerifyListener implements ResultListener {

        private AuthCallback callback;
        private String taskId;

        private MobileVerifyListener(String taskId) {
            this.taskId = taskId;
        }

        private void setCallback(AuthCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            LogUtil.log("mobileVerify", "result:" + result);
            Map<String, Object> map = new HashMap<>();
            JSONObject jsonResult = JsonParser.parse(result);
            // Any non-zero resultCode, or unparseable input, leaves code 65037.
            map.put("code", "65037");
            map.put("operator_type", "3");
            map.put("supplier_tag", getTag());

            if (jsonResult != null) {
                int resultCode = jsonResult.optInt("resultCode");
                String resultMsg = jsonResult.optString("resultMsg");
                if (resultCode == 0) {
                    //成功
                    JSONObject data = jsonResult.optJSONObject("resultData");
                    String token = data.optString("accessCode");
                    map.put("code", "00000");
                    map.put("dev_token", token);
                } else {
                    map.put("code", "65037");
                    map.put("msg", resultMsg);
                }
            }
            callback.onAuthResult(taskId, map, result);

        }
    }

    private class LoginTokenListener implements ResultListener {

        private AuthCallback callback;
        String taskId;

        private LoginTokenListener(String taskId) {
            this.taskId = taskId;
        }

        private void setCallback(AuthCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            // Cancelled before parsing, whatever the outcome, so the next login runs a fresh
            // pre-login instead of reusing the cached access code.
            cancelTimer();
            LogUtil.log("UnicomManager", "unicom LoginToken:" + result);
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65037");
            map.put("operator_type", "3");
            map.put("supplier_tag", getTag());

            JSONObject jsonResult = JsonParser.parse(result);
            if (jsonResult != null) {
                int resultCode = jsonResult.optInt("resultCode");
                String resultMsg = jsonResult.optString("resultMsg");
                if (resultCode == 0) {
                    JSONObject data = jsonResult.optJSONObject("resultData");
                    String accessToken = data.optString("access_token");
                    // Success needs both resultCode 0 and a non-empty access_token; otherwise the
                    // result is 65037 with resultMsg.
                    if (!TextUtils.isEmpty(accessToken)) {
                        map.put("code", "00000");
                        map.put("operator_type", "3");
                        map.put("dev_token", accessToken);
                        map.put("supplier_tag", getTag());

                    } else {
                        map.put("code", "65037");
                        map.put("msg", resultMsg);
                    }
                } else {
                    map.put("code", "65037");
                    map.put("msg", resultMsg);
                }
            }
            callback.onAuthResult(taskId, map, result);
        }
    }
}
