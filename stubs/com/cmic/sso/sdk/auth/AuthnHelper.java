package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for China Mobile's one-key sign-in SDK (com.cmic.sso.sdk.auth.AuthnHelper, not served;
 * a carrier's sign-in service). It refuses: every request answers at once with resultCode
 * {@link #CODE_REFUSED} (the SDK's "the sign-in service can't be reached") and no token or number.
 */
public class AuthnHelper {
    public static final String CODE_REFUSED = "200028";

    private static AuthnHelper instance;
    private static boolean debugMode;
    private AuthThemeConfig themeConfig;
    private boolean smsAuth = true;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void SMSAuthOn(boolean on) {
        smsAuth = on;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        themeConfig = config;
    }

    /**
     * Custom views on the auth page; the stand-in shows no page.
     */
    public void addAuthRegistViewConfig(String viewId, Object config) {
    }

    public void getPhoneInfo(String appId, String appKey, int timeout, TokenListener listener) {
        refuse(listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        refuse(listener);
    }

    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        refuse(listener);
    }

    private static void refuse(TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", CODE_REFUSED);
            result.put("resultDesc", "the carrier's sign-in service can't be reached");
            result.put("desc", "the carrier's sign-in service can't be reached");
        } catch (JSONException ignored) {
        }
        if (listener != null) {
            listener.onGetTokenComplete(Integer.parseInt(CODE_REFUSED), result);
        }
    }
}
