/*
 * Runs a queued action for one callback id on a worker thread, gated on operator status and on the
 * session that InitThread saved. If the session deadline has passed or no app token is held, it
 * re-runs InitThread with the saved init params. On success it sends itself back to the thread
 * pool, so one instance can pass through dispatch twice. Login-token actions go to OneKeyLogin and
 * all others run through ActionRequest. Outcomes decided here are stored in DataStore under the
 * callback id, and the request is then cleared from ApiConfig.
 */
package org.ox.action;

import sdk.util.StringUtils;
import sdk.util.ThreadPool;
import sdk.util.TypeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.auth.carrier.OneKeyLogin;
import org.ox.core.ApiConfig;
import org.ox.core.log.LogUtil;
import org.ox.core.store.DataStore;
import org.ox.core.util.JsonParser;
import org.ox.core.util.OperatorUtils;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;

public final class ActionThread implements Runnable {
    private static ActionThread instance;
    private String callbackId;
    private int timeout;

    public ActionThread(String callbackId, int timeout) {
        instance = this;
        this.callbackId = callbackId;
        this.timeout = timeout;
    }

    private void dispatch() {
        // Status 0 fails the action at once with code 45003, the same code InitThread reports when
        // the status stays 0 through its wait.
        if (OperatorUtils.getOperatorStatus(ApiConfig.getInstance().getContext()) == 0) {
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("code", "45003");
            notifyResult(this.callbackId, new JSONObject(resultMap));
        } else if (isSessionValid()) {
            handleAction(DataStore.getInstance().getParam(this.callbackId));
        } else {
            restartSdk();
        }
    }

    /**
     * active_time holds an absolute deadline in epoch seconds that InitThread wrote as now plus
     * the server's lifetime; for example, a 3600-second grant saved at second 10,000 stays valid
     * while the clock reads below 13,600.
     */
    private boolean isSessionValid() {
        long sessionDeadline = TypeUtils.asLong(DataStore.getInstance().get("active_time"));
        String appToken = TypeUtils.asString(DataStore.getInstance().get("appToken"));
        return ApiConfig.getInstance().isInitialized() && (System.currentTimeMillis() / 1000) < sessionDeadline && !StringUtils.isEmpty(appToken);
    }

    private void restartSdk() {
        LogUtil.error("ActionThread", "SDK restart...");
        OxRequestParam initParam = DataStore.getInstance().getParam("app_init_params");
        if (initParam == null) {
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("code", "-1");
            errorMap.put("msg", "SDK initialization failed.");
            notifyResult(this.callbackId, new JSONObject(errorMap));
            return;
        }
        // Restarting is flagged and ready is cleared before InitThread starts; the callback below
        // resets both flags and sets ready again only on success.
        ApiConfig.getInstance().setRestarting(true);
        ApiConfig.getInstance().setReady(false);
        InitThread initThread = new InitThread(initParam, new OxNotifier() {
            @Override
            public void onActionResult(OxRequestResult result) {
                ApiConfig.getInstance().setRestarting(false);
                ApiConfig.getInstance().setReady(false);
                LogUtil.error("ActionThread", "refreshSdk result:" + result.toString());
                JSONObject resultJson = JsonParser.parseObject(result.getStrData());
                if (resultJson != null) {
                    String resultCode = resultJson.optString("code");
                    // Codes 00000 and 1 count as success; any other init code is handed to this
                    // action's callback unchanged.
                    if (!"00000".equals(resultCode) && !"1".equals(resultCode)) {
                        notifyResult(callbackId, resultJson);
                        return;
                    }
                    ApiConfig.getInstance().setReady(true);
                    // Re-runs this same instance, so dispatch checks operator status and the fresh
                    // session again before it handles the action.
                    ThreadPool.getInstance().execute(ActionThread.this);
                    return;
                }
                // Reached only when the init result data is not JSON.
                Map<String, String> failureMap = new HashMap<>();
                failureMap.put("code", "14023");
                failureMap.put("msg", "SDK initialization failed.");
                notifyResult(callbackId, new JSONObject(failureMap));
            }
        });
        ThreadPool.getInstance().execute(initThread);
    }

    @Override
    public void run() {
        dispatch();
    }

    /**
     * The three login-token types go to OneKeyLogin, which receives the callback id rather than
     * the param; every other type runs through ActionRequest on this thread.
     */
    private void handleAction(OxRequestParam param) {
        String actionKey = param.getActionType();
        if (actionKey.equals("get_mobile_auth_token") || actionKey.equals("get_onekey_login_token") || actionKey.equals("pre_login")) {
            OneKeyLogin.getInstance().requestLogin(this.callbackId, actionKey, this.timeout);
        } else {
            new ActionRequest(this.callbackId, param, this.timeout).execute();
        }
    }

    private void notifyResult(String callbackId, JSONObject result) {
        DataStore.getInstance().put(callbackId, result);
        ApiConfig.getInstance().clearRequest(callbackId);
    }
}
