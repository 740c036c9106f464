package org.ox.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestResult;

/**
 * Stand-in for the one-key sign-in SDK's entry (org.ox.face.OxClientEntry, not served; it stands
 * for the carriers' sign-in service). It refuses: no carrier can be reached, so no number is ever
 * obtained. init answers {@link #CODE_UNAVAILABLE} at once and starts nothing (the app then goes to
 * code and password sign-in); an action is answered, on the main thread, with that code.
 */
public final class OxClientEntry {

    /**
     * What init answers when the SDK has started; the stand-in never does.
     */
    public static final int INIT_STARTED = 1;

    /**
     * The SDK's "no carrier to ask" code.
     */
    public static final int CODE_UNAVAILABLE = 45003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OxClientEntry() {
    }

    /**
     * @return {@link #INIT_STARTED} when started; here always {@link #CODE_UNAVAILABLE}
     */
    public static int init(Context context, String appId, OxNotifier notifier) {
        return CODE_UNAVAILABLE;
    }

    /**
     * Answers the action (pre_login, get_onekey_login_token, ...) with the refusal.
     *
     * @return 0: the request was taken
     */
    public static int requestAction(final String actionType, final OxNotifier notifier) {
        if (notifier == null) {
            return 0;
        }
        final OxRequestResult result = new OxRequestResult();
        result.setActionType(actionType);
        JSONObject data = new JSONObject();
        try {
            data.put("code", String.valueOf(CODE_UNAVAILABLE));
            data.put("msg", "one-key sign-in is not available");
        } catch (JSONException ignored) {
        }
        result.setStrData(data.toString());
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                notifier.onActionResult(result);
            }
        });
        return 0;
    }

    /**
     * Closes the auth page; the stand-in never opens one.
     */
    public static void finishAuthActivity() {
    }
}
