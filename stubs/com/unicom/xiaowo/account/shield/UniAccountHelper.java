package com.unicom.xiaowo.account.shield;

import android.content.Context;

/**
 * Stand-in for China Unicom's one-key sign-in SDK (com.unicom.xiaowo.account.shield.UniAccountHelper,
 * not served; a carrier's sign-in service). It refuses: every request answers at once with a
 * non-zero resultCode and no access code, number or token.
 */
public class UniAccountHelper {
    public static final int CODE_REFUSED = 1;
    private static final String REFUSAL = "{\"resultCode\":" + CODE_REFUSED
            + ",\"resultMsg\":\"the carrier's sign-in service can't be reached\",\"resultData\":{}}";

    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    private UniAccountHelper() {
    }

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret) {
    }

    public void setTimeout(int connTimeout, int readTimeout, int totalTimeout) {
    }

    public void getLoginPhone(Context context, ResultListener listener) {
        answer(listener);
    }

    public void getAccessCode(Context context, ResultListener listener) {
        answer(listener);
    }

    public void getLoginToken(Context context, String accessCode, ResultListener listener) {
        answer(listener);
    }

    private static void answer(ResultListener listener) {
        if (listener != null) {
            listener.onResult(REFUSAL);
        }
    }
}
