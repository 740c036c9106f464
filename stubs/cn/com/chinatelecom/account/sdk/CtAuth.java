package cn.com.chinatelecom.account.sdk;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtSetting;

/**
 * Stand-in for China Telecom's one-key sign-in SDK (cn.com.chinatelecom.account.sdk.CtAuth, not
 * served; a carrier's sign-in service). It refuses: every request answers at once with result
 * {@link #CODE_REFUSED} (the SDK's "the sign-in service can't be reached") and no access code; the auth page
 * never opens.
 */
public class CtAuth {
    public static final int CODE_REFUSED = -8001;
    private static final String REFUSAL =
            "{\"result\":" + CODE_REFUSED + ",\"msg\":\"the carrier's sign-in service can't be reached\"}";

    private static final CtAuth INSTANCE = new CtAuth();

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, boolean debug) {
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        if (listener != null) {
            listener.onResult(REFUSAL);
        }
    }

    public void openAuthActivity(Context context, AuthPageConfig config, ResultListener listener) {
        if (listener != null) {
            listener.onResult(REFUSAL);
        }
    }
}
