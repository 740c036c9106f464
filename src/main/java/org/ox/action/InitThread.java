/*
 * Initialises the SDK session on a worker thread and reports a single init_sdk result code through
 * the notifier. doInit waits for a nonzero operator status and applies the cached API path map. It
 * then resolves the verification server from the cached or fetched server list and posts a signed
 * init request. A successful reply fills DataStore with the session deadline, app token, uid,
 * clock offset and operator data, which ActionThread checks before running actions. After
 * notifying, doInit starts a background thread that refreshes the server list and config in
 * DataStore and ApiConfig, so the next init starts from those cached values.
 */
package org.ox.action;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import sdk.util.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.core.ApiConfig;
import org.ox.core.log.LogUtil;
import org.ox.core.store.DataStore;
import org.ox.core.util.HttpClient;
import org.ox.core.util.JsonParser;
import org.ox.core.util.NetworkUtils;
import org.ox.core.util.OperatorUtils;
import org.ox.core.util.PackageUtils;
import org.ox.core.util.SimInfoUtils;
import org.ox.core.util.crypto.CodecUtils;
import org.ox.core.util.crypto.SignUtils;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;

public final class InitThread implements Runnable {
    private OxNotifier notifier;
    private OxRequestParam param;

    public InitThread(OxRequestParam param, OxNotifier notifier) {
        this.notifier = notifier;
        this.param = param;
    }

    /**
     * Prefers the cached list, which may be a Map or its JSON string form; only when nothing is
     * cached is the list fetched, and saving it is left to refreshInBackground.
     */
    private String getVerificationServer() {
        Object serverObj = DataStore.getInstance().get("server_address_list");
    if (serverObj == null) {
            serverObj = requestServerList();
            if (serverObj == null) {
                return null;
            }
        }
        String verificationAddress = null;
        // A Map or string without svc_verification yields null or an empty string, and
        // applyServerAddress treats either one as failure.
        if (serverObj instanceof Map) {
            verificationAddress = ((Map<String, String>) serverObj).get("svc_verification");
        } else if (serverObj instanceof String) {
            JSONObject serverJson = JsonParser.parseObject(serverObj);
            if (serverJson != null) {
                verificationAddress = serverJson.optString("svc_verification");
            }
        }
        return verificationAddress;
    }

    /**
     * Returns the server_address_list object as a JSON string only for code 00000. A reply without
     * that object throws from getJSONObject before the code is checked, and the catch turns that
     * into null, just as it does for network errors.
     */
    private String requestServerList() {
        try {
            String getServerListResult = HttpClient.get("http://203.0.113.10:6005/server_list.html");
            JSONObject getServerListResultJSON = JsonParser.parseObject(getServerListResult);
            if (getServerListResultJSON != null) {
                String code = getServerListResultJSON.optString("code");
                JSONObject serverAddressListObj = getServerListResultJSON.getJSONObject("server_address_list");
                if ("00000".equals(code)) {
                    return serverAddressListObj.toString();
                }
            }
            return null;
        } catch (Exception e) {
            LogUtil.error("InitThread", "ServerInfo result Exception", e);
            return null;
        }
    }

    /**
     * Reads the path map cached by an earlier background refresh, so path_sdk_init in initSdk
     * resolves from the previous run's config.
     */
    private void applyConfigMap() {
        Object configMapValue = DataStore.getInstance().get("config_api_map");
        JSONObject configMap = JsonParser.parseObject(configMapValue);
        ApiConfig.getInstance().setPaths(configMap);
    }

    private JSONObject fetchConfig() {
        String fetchConfigResult = HttpClient.get(ApiConfig.getInstance().getUrl("/req/api/client/Sdk/fetchConfig"));
        return JsonParser.parseObject(fetchConfigResult);
    }

    /**
     * Runs on a new Thread rather than the pool, and its steps are independent: a failed server
     * list still lets the config be fetched, and notifyConfigReady is called after both steps
     * whether or not they produced data.
     */
    private void refreshInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject serverInfo = JsonParser.parseObject(InitThread.this.requestServerList());
                if (serverInfo != null) {
                    String remoteServer = serverInfo.optString("svc_verification");
                    if (!TextUtils.isEmpty(remoteServer)) {
                        // The refreshed address takes effect for later requests at once, and the
                        // list is cached as a string, a form that getVerificationServer accepts.
                        ApiConfig.getInstance().setServerAddress(remoteServer);
                        DataStore.getInstance().put("server_address_list", serverInfo.toString());
                    }
                }
                JSONObject configResult = InitThread.this.fetchConfig();
                if (configResult != null) {
                    try {
                        JSONObject sdkStatus = configResult.optJSONObject("sdk_status");
                        if (sdkStatus != null) {
                            // A missing sdk_status field inside the object is stored as the string
                            // 0.
                            String sdkStatusValue = sdkStatus.optString("sdk_status", "0");
                            DataStore.getInstance().put("sdk_status", sdkStatusValue);
                        }
                        JSONObject paths = configResult.optJSONObject("path");
                        ApiConfig.getInstance().setPaths(paths);
                        // The paths go to ApiConfig now and to DataStore as config_api_map, which
                        // applyConfigMap reads on the next init.
                        DataStore.getInstance().put("config_api_map", paths);
                    } catch (Exception e) {
                        LogUtil.error("InitThread", "requestFetchConfig error", e);
                    }
                }
                ApiConfig.getInstance().notifyConfigReady();
            }
        }).start();
    }

    @Override
    public void run() {
        doInit(this.param);
    }

    /**
     * Result codes are 00001 when the param data is not JSON, 45003 when the operator status stays
     * 0 through the wait, 10110 when no verification server is found, and otherwise the code from
     * initSdk.
     */
    private void doInit(OxRequestParam param) {
        String errorCode;
        JSONObject cacheDataJson = JsonParser.parseObject(param.getStrData());
        // The wait is skipped when the data is not JSON, because the condition tests cacheDataJson
        // first.
        if (cacheDataJson != null && !waitForSdkReady()) {
            errorCode = "45003";
        } else if (cacheDataJson != null) {
            applyConfigMap();
            if (applyServerAddress()) {
                errorCode = initSdk(cacheDataJson);
            } else {
                errorCode = "10110";
            }
        } else {
            errorCode = "00001";
        }
        // Without a notifier the result is only logged, but the background refresh below still
        // runs.
        if (this.notifier != null) {
            Map<String, String> callbackMap = new HashMap<>();
            callbackMap.put("code", errorCode);
            OxRequestResult result = new OxRequestResult();
            result.setActionType("init_sdk");
            result.setStrData(new JSONObject(callbackMap).toString());
            result.setParam(param);
            this.notifier.onActionResult(result);
        } else {
            LogUtil.debug("oxNotifier is null");
        }
        refreshInBackground();
    }

    private boolean applyServerAddress() {
        String serverAddress = getVerificationServer();
        if (!TextUtils.isEmpty(serverAddress)) {
            ApiConfig.getInstance().setServerAddress(serverAddress);
            return true;
        }
        return false;
    }

    /**
     * The server's active_time is a lifetime in seconds that is turned into an absolute deadline;
     * for example, 7200 received at epoch second 5,000 stores 12,200, which isSessionValid
     * compares with the clock.
     */
    private void saveActiveInfo(JSONObject resultJson) {
        long activeTime = resultJson.optLong("active_time");
        long serverTime = resultJson.optLong("server_time", 0L);
        String appToken = resultJson.optString("app_token");
        String uid = resultJson.optString("uid");
        DataStore.getInstance().put("active_time", Long.valueOf((System.currentTimeMillis() / 1000) + activeTime));
        DataStore.getInstance().put("appToken", appToken);
        // time_diff is worked out against the millisecond clock, so a server_time of 10,500 read
        // at local 10,000 stores 500; an absent or zero server_time stores 0.
        if (serverTime != 0) {
            DataStore.getInstance().put("time_diff", Long.valueOf(serverTime - System.currentTimeMillis()));
        } else {
            DataStore.getInstance().put("time_diff", 0L);
        }
        DataStore.getInstance().put("uid", uid);
        // Runs on every successful init, so an absent onekey_info clears supplier data left from
        // an earlier session.
        saveOnekeyInfo(resultJson.optString("onekey_info"));
    }

    // Polls once a second until the operator status is no longer 0, for at most the SDK's
    // timeout; false when it is still 0 then
    private boolean waitForSdkReady() {
        // waited counts milliseconds of sleep and the timeout is compared as milliseconds. With a
        // timeout of 3000, the status is checked at 0, 1000, 2000 and 3000, and the loop returns
        // false at that fourth check if the status is still 0; a timeout of 0 fails at once with
        // no sleep.
        for (int waited = 0; OperatorUtils.getOperatorStatus(ApiConfig.getInstance().getContext()) == 0; waited += 1000) {
            if (waited >= ApiConfig.getInstance().getTimeout()) {
                return false;
            }
            ThreadUtils.sleep(1000);
        }
        return true;
    }

    private String initSdk(JSONObject cacheDataJson) {
        String url = ApiConfig.getInstance().getUrl(ApiConfig.getInstance().getPath("path_sdk_init"));
        Context context = ApiConfig.getInstance().getContext();
        String resultCode;
        Map<String, Object> param = new HashMap<>();
        // optString gives an empty string for a missing app_id or app_secret, which leads to the
        // 00001 branch with no network call.
        String appId = cacheDataJson.optString("app_id");
        String appSecret = cacheDataJson.optString("app_secret");
        String deviceInfo = NetworkUtils.getDeviceInfo(context, ApiConfig.getInstance().getChannel());
        String ip = NetworkUtils.getIpAddress();
        String simInfo = SimInfoUtils.getSimInfo(context, (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        NetworkUtils.prepare(context);
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            DataStore.getInstance().put("app_id", appId);
            DataStore.getInstance().put("app_secret", appSecret);
            // Sends back the uid saved by an earlier successful init, or an empty string on the
            // first run.
            String uId = (String) DataStore.getInstance().get("uid");
            String currentTime = String.valueOf(System.currentTimeMillis());
            // The signature covers the app id, the secret and the same millisecond timestamp sent
            // as current_time, so both must come from this one currentTime value.
            String appSignature = SignUtils.sign(appId + appSecret + currentTime);
            param.put("os_type", "a");
            param.put("bundle_id", ApiConfig.getInstance().getContext().getPackageName());
            param.put("version", "2.2.0");
            param.put("app_id", appId);
            if (uId == null || "".equals(uId)) {
                uId = "";
            }
            param.put("uid", uId);
            param.put("app_signature", appSignature);
            param.put("current_time", currentTime);
            param.put("request_id", CodecUtils.generateRequestId());
            param.put("device_info", deviceInfo);
            param.put("client_other_info", simInfo + "$$" + ip);
            param.put("supplier_tag", "operator_all");
            param.put("package_sign", PackageUtils.getSignature(context));
            Map<String, Object> extra = new HashMap<>();
            extra.put("fetch_onekey_config_all", "1");
            param.put("extra", extra);
            String actionResult = HttpClient.post(url, new JSONObject(param).toString(), ApiConfig.getInstance().getTimeout(), null);
            JSONObject resultJson = JsonParser.parseObject(actionResult);
            // A parsable reply keeps its own code even when that code is not 00000, and session
            // data is saved only on 00000; an unparsable or missing reply gives 10110.
            if (resultJson != null) {
                resultCode = resultJson.optString("code");
                if ("00000".equals(resultCode)) {
                    saveActiveInfo(resultJson);
                }
            } else {
                resultCode = "10110";
            }
        } else {
            resultCode = "00001";
        }
        return resultCode;
    }

    /**
     * A payload that decodes to JSON replaces supplierData and aes_key, while one that decodes to
     * anything else removes both; an empty input removes supplierData.
     */
    private void saveOnekeyInfo(String onekeyInfo) {
        if (TextUtils.isEmpty(onekeyInfo)) {
            DataStore.getInstance().remove("supplierData");
            return;
        }
        String decodeStr = CodecUtils.decrypt(onekeyInfo);
        // The decoded data holds the AES key, so only its presence is logged
        LogUtil.error("InitThread", "operator：" + (TextUtils.isEmpty(decodeStr) ? "empty" : "received"));
        JSONObject infoJson = JsonParser.parseObject(decodeStr);
        if (infoJson != null) {
            DataStore.getInstance().put("supplierData", infoJson.toString());
            DataStore.getInstance().put("aes_key", infoJson.optString("aes_key"));
            return;
        }
        DataStore.getInstance().remove("supplierData");
        DataStore.getInstance().remove("aes_key");
    }
}
