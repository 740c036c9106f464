/*
 * Adapts CtAuth to the AuthHandler calls, tagging every result with operator_type "2" and the
 * supplier tag. Each request builds a CtSetting from getVerifyType and runs a pre-login through
 * PreLoginResultListener. That listener's actionType decides whether a success starts the 540000
 * ms timer in the base class. While the timer runs, login skips the pre-login and opens the SDK
 * auth activity directly. A local listener parses the activity result and cancels the timer once
 * it reports. Disabled suppliers answer 65041 through ensureEnabled.
 */
package org.ox.auth.carrier;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.auth.log.LogUtil;
import org.ox.auth.util.JsonParser;
import org.ox.auth.util.ResourceFinder;

public class ChinaTelecomSupplier extends BaseSupplier {


    @Override
    public void init(Context context, JSONObject options) {
        super.init(context, options);
        if (isEnabled()) {
            // CtAuth is initialised only when enabled; all three entry points stop at
            // ensureEnabled otherwise, so they never reach the SDK uninitialised.
            CtAuth.getInstance().init(context, getAppId(), getAppKey(), LogUtil.isDebug);
        }

    }

    @Override
    public void login(final String taskId, final AuthCallback callback) {
        if (!ensureEnabled(taskId, callback)) {
            return;
        }

        final int timeout = OneKeyLogin.getInstance().getVerifyType();
        // Example: a verify type of 5000 gives CtSetting(5000, 5000, 10000), since the third
        // timeout is twice the other two.
        CtSetting ctSetting = new CtSetting(timeout, timeout, timeout * 2);

        // Handles the auth activity result. A "result" of "0" with a data object gives code 00000,
        // dev_token from accessCode and telecom_code from authCode. Other values are mapped by
        // ErrorCodeMap.mapAuthCode, and unparseable input or missing data gives 45019.
        final ResultListener listener = new ResultListener() {
            @Override
            public void onResult(String s) {
                LogUtil.log("ctcc", "getLoginToken result:" + s);
                Map<String, Object> map = new HashMap<>();
                map.put("operator_type", "2");
                JSONObject jsonResult = JsonParser.parse(s);

                // Default for an unparseable result, so the skip check below still has a value and
                // the callback fires.
                String resultCode = "45019";
                if (jsonResult != null) {
                    // Read with optString here, so the "0" test compares text, whereas
                    // PreLoginResultListener reads the same field with optInt.
                    resultCode = jsonResult.optString("result");
                    String resultMsg = jsonResult.optString("msg");

                    if ("0".equals(resultCode)) {
                        JSONObject dataObj = jsonResult.optJSONObject("data");
                        if (dataObj != null) {
                            String accessCode = dataObj.optString("accessCode");
                            String token = dataObj.optString("authCode");
                            map.put("code", "00000");
                            map.put("dev_token", accessCode);
                            map.put("telecom_code", token);
                        } else {
                            map.put("code", "45019");
                            map.put("msg", "电信 SDK 登录异常");
                        }
                    } else {
                        map.put("code", ErrorCodeMap.mapAuthCode(resultCode));
                        map.put("msg", resultMsg);
                    }
                } else {
                    map.put("code", "45019");
                    map.put("msg", "电信 SDK 登录异常");
                }
                map.put("supplier_tag", getTag());
                map.put("operator_type", "2");
                // Results "80200" and "-8200" are not reported and leave the timer running. Every
                // other result reaches the caller with the raw string as ext. The timer is then
                // cancelled, so the next login pre-fetches again.
                if (!"80200".equals(resultCode) && !"-8200".equals(resultCode)) {
                    callback.onAuthResult(taskId, map, s);
                    cancelTimer();
                }
            }
        };

        // Used only when no earlier pre-login is still valid. A mapped code of "00000" opens the
        // auth page with listener. Any other code goes to the caller in a rebuilt map holding only
        // code, msg, tag and operator type.
        PreLoginResultListener resultListener = new PreLoginResultListener("get_onekey_login_token", taskId);
        resultListener.setCallback(new AuthCallback() {
            @Override
            public void onAuthResult(String taskId, Map<String, Object> result, String ext) {
                String code = (String) result.get("code");
                String msg = (String) result.get("msg");

                Map<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("msg", msg);
                map.put("supplier_tag", getTag());
                map.put("operator_type", "2");

                if ("00000".equals(code)) {
                    openAuthPage(listener);
                } else {
                    callback.onAuthResult(taskId, map, ext);
                }
            }
        });

        // timerRunning is true for 540000 ms after a successful pre_login or
        // get_onekey_login_token pre-login, unless the auth listener cancels it first.
        if (isTimerRunning()) {
            //直接发起登录
            openAuthPage(listener);
        } else {
            //先预取号 再发起登录
            CtAuth.getInstance().requestPreLogin(ctSetting, resultListener);
        }


    }

    @Override
    public void preLogin(String taskId, final AuthCallback callback) {
        if (!ensureEnabled(taskId, callback)) {
            return;
        }
        final int timeout = OneKeyLogin.getInstance().getVerifyType();
        CtSetting ctSetting = new CtSetting(timeout, timeout, timeout * 2);

        // Only code and msg are forwarded here, so dev_token is dropped. A success still starts
        // the timer that lets a later login skip its own pre-login.
        PreLoginResultListener resultListener = new PreLoginResultListener("pre_login", taskId);
        resultListener.setCallback(new AuthCallback() {
            @Override
            public void onAuthResult(String taskId, Map<String, Object> result, String ext) {
                String code = (String) result.get("code");
                String msg = (String) result.get("msg");

                Map<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("msg", msg);
                map.put("supplier_tag", getTag());
                map.put("operator_type", "2");

                callback.onAuthResult(taskId, map, ext);
            }
        });
        CtAuth.getInstance().requestPreLogin(ctSetting, resultListener);
    }

    @Override
    public void getMobileAuthToken(final String taskId, final AuthCallback callback) {
        if (!ensureEnabled(taskId, callback)) {
            return;
        }
        int timeout = OneKeyLogin.getInstance().getVerifyType();
        CtSetting ctSetting = new CtSetting(timeout, timeout, timeout * 2);

        // The "get_mobile_auth_token" action never starts the timer. The listener's map is passed
        // on with tag and operator type added, so dev_token reaches the caller.
        PreLoginResultListener resultListener = new PreLoginResultListener("get_mobile_auth_token", taskId);
        resultListener.setCallback(new AuthCallback() {
            @Override
            public void onAuthResult(String taskId, Map<String, Object> result, String ext) {

                result.put("supplier_tag", getTag());
                result.put("operator_type", "2");

                callback.onAuthResult(taskId, result, ext);
            }
        });
        CtAuth.getInstance().requestPreLogin(ctSetting, resultListener);
    }

    /**
     * Returns false after answering the caller with code 65041, and each caller returns at once
     * when it does.
     */
    private boolean ensureEnabled(String taskId, AuthCallback callback) {
        if (!isEnabled()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "65041");
            map.put("operator_type", "2");
            map.put("supplier_tag", getTag());
            callback.onAuthResult(taskId, map, null);
            return false;
        }
        return true;
    }

    private void openAuthPage(ResultListener listener) {
        // Relies on the context saved by init.
        CtAuth.getInstance().openAuthActivity(getContext(), buildPageConfig(), listener);
    }

    /**
     * Resolves layout and view ids by name through ResourceFinder; tvText fills several of the
     * slots passed to setAuthActivityViewIds.
     */
    private AuthPageConfig buildPageConfig() {
        ResourceFinder finder = new ResourceFinder(getContext());
        int tvText = finder.getId("umcsdk_slogan_tv");
        int authPage = finder.getLayoutId("umcsdk_login_auth");
        int mobileText = finder.getId("umcsdk_mobile_number");
        int tvLogBtn = finder.getId("umcsdk_login_btn_lay");
        int viewLoading = finder.getId("umcsdk_btn_loading_animation");
        int layoutId = finder.getId("umcsdk_service_checkbox");
        //添加自定义控件
        AuthPageConfig.Builder builder = new AuthPageConfig.Builder();
        builder.setAuthActivityLayoutId(authPage) // 设置授权页布局
                .setAuthActivityViewIds(tvText, mobileText, tvText, tvLogBtn, viewLoading, tvText, tvText, layoutId, tvText);

        return builder.build();
    }

    /**
     * Shared by all three entry points. setCallback must run before the SDK reports, because
     * onResult calls callback without a null check.
     */
    private class PreLoginResultListener implements ResultListener {

        private AuthCallback callback;
        private String actionType;
        private String taskId;


        private PreLoginResultListener(String actionType, String taskId) {
            this.actionType = actionType;
            this.taskId = taskId;
        }

        private void setCallback(AuthCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(String result) {
            LogUtil.log("ctcc", "RequestPreLogin result:" + result);
            Map<String, Object> map = new HashMap<>();
            map.put("operator_type", "2");

            JSONObject jsonResult = JsonParser.parse(result);
            if (jsonResult == null) {
                map.put("code", "45019");
                callback.onAuthResult(taskId, map, result);
                return;
            }

            // optInt with a fallback of -1 turns a missing or non-numeric result into "-1", which
            // then takes the mapAuthCode path.
            String resultCode = String.valueOf(jsonResult.optInt("result", -1));
            String resultMsg = jsonResult.optString("msg");

            if ("0".equals(resultCode)) {
                // Only the login and preLogin actions open the 540000 ms window. startTimer also
                // drops any pending timeout, so the window restarts from this success.
                if ("get_onekey_login_token".equals(actionType) || "pre_login".equals(actionType)) {
                    setTimerRunning(true);
                    startTimer(540000L);
                }
                JSONObject data = jsonResult.optJSONObject("data");
                String devToken = data.optString("accessCode");

                map.put("dev_token", devToken);
            }

            // Success also passes through mapAuthCode. login's wrapper opens the auth page only
            // when this mapped code equals "00000".
            map.put("code", ErrorCodeMap.mapAuthCode(resultCode));
            map.put("msg", resultMsg);

            callback.onAuthResult(taskId, map, result);
        }
    }

}
