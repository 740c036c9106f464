/*
 * Runs one non-login verification action on the calling thread and stores its outcome in DataStore
 * under the request id. executeRequest checks that the param data parses as JSON, looks up the
 * endpoint path set for the action type, adds shared fields and a request id, and hands the body
 * to sendRequest. The result map starts with code 00009, and each step either overwrites that code
 * or merges the server reply into the map. sendRequest posts the body encrypted when an AES key is
 * set and as plain JSON otherwise. An order id saved from an sms start reply is read back by the
 * later sms check request.
 */
package org.ox.action;

import android.text.TextUtils;

import sdk.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ox.core.ApiConfig;
import org.ox.core.log.LogUtil;
import org.ox.core.store.DataStore;
import org.ox.core.store.PreferenceUtils;
import org.ox.core.util.HttpClient;
import org.ox.core.util.JsonParser;
import org.ox.core.util.crypto.AesCipher;
import org.ox.base.OxRequestParam;

final class ActionRequest {
    private String requestId;
    private OxRequestParam param;
    private int timeout;

    ActionRequest(String requestId, OxRequestParam param, int timeout) {
        this.requestId = requestId;
        this.param = param;
        this.timeout = timeout;
    }

    /**
     * The code starts as 00009 and stays there if sendRequest throws JSONException, because the
     * catch below only prints the trace.
     */
    private Map<String, Object> executeRequest() {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("code", "00009");
        JSONObject preValidate = JsonParser.parseObject(this.param.getStrData());
        if (preValidate == null) {
            resultMap.put("code", "00001");
            return resultMap;
        }
        try {
            String actionKey = this.param.getActionType();
            // Paths are keyed as path_ plus the action type, so action verify_by_sms_check reads
            // path_verify_by_sms_check; if no path is set, the code becomes 11117 and no request
            // is sent.
            String path = ApiConfig.getInstance().getPath("path_" + actionKey);
            if (!TextUtils.isEmpty(path)) {
                String url = ApiConfig.getInstance().getUrl(path);
                Map<String, Object> params = JsonParser.parseMap(this.param.getStrData());
                if (params != null) {
                    ApiConfig.fillParams(params);
                    addVerifyOrderId(actionKey, params);
                    // A request_id already present in the caller's data wins; otherwise the id
                    // that this result is stored under is sent.
                    if (params.get("request_id") == null) {
                        params.put("request_id", this.requestId);
                    }
                    sendRequest(url, params, resultMap);
                } else {
                    resultMap.put("code", "10112");
                }
            } else {
                resultMap.put("code", "11117");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    /**
     * Blocks on the network call, then stores the result before clearing the pending request, so
     * the result is already in DataStore when the clear happens.
     */
    void execute() {
        Map<String, Object> resultMap = executeRequest();
        DataStore.getInstance().put(this.requestId, new JSONObject(resultMap));
        ApiConfig.getInstance().clearRequest(this.requestId);
    }

    /**
     * Only the sms check step gets the order id that sendRequest saved from an earlier
     * verify_by_sms_start reply.
     */
    private void addVerifyOrderId(String actionKey, Map<String, Object> params) {
        if ("verify_by_sms_check".equals(actionKey)) {
            params.put("verify_order_id", DataStore.getInstance().get("param_sms_order_id"));
        }
    }

    private void saveOrderId(String actionKey, String orderId) {
        if ("verify_by_sms_start".equals(actionKey)) {
            DataStore.getInstance().put("param_sms_order_id", orderId);
        } else if ("verify_by_sai".equals(actionKey)) {
            DataStore.getInstance().put("param_sai_order_id", orderId);
        }
    }

    private void sendRequest(String path, Map<String, Object> params, Map<String, Object> resultMap) throws JSONException {
    String encryptedResult;
        StringBuilder httpData = new StringBuilder();
    try {
            // With an AES key the body is the uid followed by the encrypted params
            String aesKey = ApiConfig.getInstance().getAesKey();
            if (!StringUtils.isEmpty(aesKey)) {
                // An encryption failure falls into the catch, which leaves encryptedResult null,
                // so the plain post below is used.
                String encryptRequest = AesCipher.encrypt(new JSONObject(params).toString(), aesKey, "AES/ECB/PKCS5Padding");
                httpData.append(DataStore.getInstance().get("uid")).append(encryptRequest);
                encryptedResult = httpData.toString();
    } else {
                encryptedResult = null;
            }
        } catch (Exception e) {
            encryptedResult = null;
        }

        String result;
        // Encrypted bodies go to the secure form of the URL; with no key or a failed encryption,
        // the params go as plain JSON to the URL itself.
        if (!StringUtils.isEmpty(encryptedResult)) {
            result = HttpClient.postSecure(HttpClient.buildSecureUrl(path), encryptedResult, this.timeout, null);
    } else {
            result = HttpClient.post(path, new JSONObject(params).toString(), this.timeout, null);
        }
        LogUtil.debug("verifyAction", "type: " + this.param.getActionType() + " data: " + result);
        JSONObject resultJSON = JsonParser.parseObject(result);
        if (resultJSON != null) {
            // Server codes 15001 and 15002 map to the same 10110 as a reply that cannot be parsed,
            // and the rest of that reply is dropped.
            if (resultJSON.optString("code").equals("15001") || resultJSON.optString("code").equals("15002")) {
                resultMap.put("code", "10110");
                return;
            }
            String verifyOrderId = resultJSON.optString("verify_order_id");
            if (!TextUtils.isEmpty(verifyOrderId)) {
                saveOrderId(this.param.getActionType(), verifyOrderId);
            }
            String tel = resultJSON.optString("tel");
            if (!TextUtils.isEmpty(tel)) {
                PreferenceUtils.put("spre_key_last_verifier_tel", tel);
            }
            // Merging last lets the server's own code, such as 00000, replace the 00009 default,
            // along with every other field of the reply.
            resultMap.putAll(JsonParser.toMap(resultJSON));
    } else {
            resultMap.put("code", "10110");
        }
        }
}
