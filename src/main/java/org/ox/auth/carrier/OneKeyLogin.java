/*
 * Coordinates a one-key phone-number login. A process-wide singleton holds one handler per mobile
 * operator, picks one from the device's operator type, and forwards pre-login, login-token and
 * mobile-auth-token commands to it. Results come back through callbacks and end in notifyResult,
 * which stores a JSON result in DataStore under a key and then marks that key done in ApiConfig.
 * Successful token results are posted to a server by submitAccessToken, and some failures are
 * posted to a log endpoint; both encrypt the body when an encryption key is configured. init must
 * run before loadSupplierData or requestLogin, since it creates the handlers and stores the
 * context they use.
 */
package org.ox.auth.carrier;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.sdk.ApiConfig;
import org.ox.sdk.ErrorMessages;
import org.ox.sdk.log.LogUtil;
import org.ox.sdk.store.DataStore;
import org.ox.sdk.util.HttpClient;
import org.ox.sdk.util.JsonParser;
import org.ox.sdk.util.NetworkUtils;
import org.ox.sdk.util.OperatorUtils;
import org.ox.sdk.util.ResourceFinder;
import org.ox.sdk.util.SimInfoUtils;
import org.ox.sdk.util.crypto.AesCipher;
import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.base.OxLoginThemeConfig;

/**
 * 一键登录操作类
 */
public class OneKeyLogin {
    /**
     * Created lazily by getInstance and never cleared.
     */
    private static OneKeyLogin instance = null;
    private Context appContext = null;
    private String securePhone;
    private AuthHandler cmccHandler;
    private AuthHandler cuccHandler;
    private AuthHandler ctccHandler;
    private OxLoginThemeConfig themeConfig;
    /**
     * Set only by handleOneKeyToken and starts out empty; cancel reports under whatever key it
     * holds.
     */
    private String sessionKey = "";
    private int verifyType;
    private ResourceFinder resourceFinder = null;

    private OneKeyLogin() {
    }

    private String getSecurePhone() {
        return this.securePhone;
    }

    private String getSessionKey() {
        return this.sessionKey;
    }

    private AuthLoginManager getLoginManager() {
        return AuthLoginManager.getInstance();
    }

    AuthHandler getCuccHandler() {
        return this.cuccHandler;
    }

    public OxLoginThemeConfig getThemeConfig() {
        OxLoginThemeConfig config = this.themeConfig;
        // When no config was set, each call returns a new default object, so changes made to the
        // returned object are not kept.
        return config == null ? new OxLoginThemeConfig() : config;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized OneKeyLogin getInstance() {
        if (OneKeyLogin.instance == null) {
            OneKeyLogin.instance = new OneKeyLogin();
        }
        return OneKeyLogin.instance;
    }

    public void init(Context paramContext) {
        this.appContext = paramContext;

        this.cmccHandler = new ChinaMobileSupplier();
        this.cuccHandler = new ChinaUnicomSupplier();
        this.ctccHandler = new ChinaTelecomSupplier();

        // The login manager is initialized with the same context given here.
        getLoginManager().init(this.appContext);
    }

    public void setDebugMode(boolean paramBoolean) {
        AuthnHelper.setDebugMode(paramBoolean);
    }

    public void setThemeConfig(OxLoginThemeConfig configuration) {
        this.themeConfig = configuration;
    }

    public void setLoginCallbacks(OxAuthLoginActivityCallbacks callbacks) {
        getLoginManager().setCallbacks(callbacks);
    }

    /**
     * Reads the JSON stored under "supplierData" and gives each handler its own sub-object, which
     * is null if that key is absent; when parsing yields null, no handler is initialized.
     */
    public void loadSupplierData() {
        JSONObject supplierData = JsonParser.parse(DataStore.getInstance().getString("supplierData"));
        if (supplierData != null) {
            this.cmccHandler.init(appContext, supplierData.optJSONObject("cmcc"));
            this.cuccHandler.init(appContext, supplierData.optJSONObject("cucc"));
            this.ctccHandler.init(appContext, supplierData.optJSONObject("ctcc"));
        }
    }

    /**
     * Reports code 45009 under the current session key; handleOneKeyToken skips the log upload for
     * this same code.
     */
    public void cancel() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "45009");
        map.put("msg", "one key Login cancelled.");
        this.notifyResult(getSessionKey(), map);
    }

    public void finishSession() {
        this.getLoginManager().finishActivity();
    }

    private void notifyResult(String key, Map map) {
        notifyResult(key, new JSONObject(map));
    }

    /**
     * The result is stored before the key is marked done, so it is already in DataStore once the
     * key shows as done.
     */
    private void notifyResult(String key, JSONObject data) {
        DataStore.getInstance().put(key, data);
        ApiConfig.getInstance().markDone(key);
    }

    public int getVerifyType() {
        return this.verifyType;
    }

    /**
     * Checks run in order and the first failure wins: no network gives 45004, operator status 0
     * gives 45003, status 2 gives 45002. Otherwise the code is "00000" and operatorType is added.
     */
    private static Map<String, String> checkEnvironment(Context context) {
        Map<String, String> result = new HashMap<>();

        result.put("code", "00000");
        if (!NetworkUtils.isNetworkAvailable(context)) {
            result.put("code", "45004");
            result.put("msg", ErrorMessages.getMessage("45004"));
            return result;
        }

        int operatorStatus = OperatorUtils.getOperatorStatus(context);
        if (operatorStatus == 0) {
            result.put("code", "45003");
            result.put("msg", ErrorMessages.getMessage("45003"));
            return result;
        }

        if (operatorStatus == 2) {
            result.put("code", "45002");
            result.put("msg", ErrorMessages.getMessage("45002"));
            return result;
        }

        result.put("operatorType", OperatorUtils.getOperatorType(context));

        return result;
    }

    void setSecurePhone(String paramString) {
        this.securePhone = paramString;
    }

    /**
     * 检查网络与运营商后，按运营商分发登录指令
     *
     * @param key        标识
     * @param loginCmd   指令
     * @param verifyType 登陆类型
     */
    public void requestLogin(final String key, String loginCmd, int verifyType) {
        // Stored before any check, so getVerifyType reflects the latest request even when it fails
        // early.
        this.verifyType = verifyType;

        Map<String, String> envData = checkEnvironment(appContext);
        // An environment failure is stored under the caller's key at once, without involving any
        // handler.
        if (!"00000".equals(envData.get("code"))) {
            notifyResult(key, envData);
            return;
        }

        AuthHandler supplier = null;
        String operatorType = envData.get("operatorType");

        // Types "1", "3" and "2" pick a handler and "0" is reported as 45001; any other value
        // leaves supplier null, so the request ends without a result being stored.
        if ("1".equals(operatorType)) {
            supplier = cmccHandler; // 中国移动
        } else if ("3".equals(operatorType)) {
            supplier = cuccHandler; // 中国联通
        } else if ("2".equals(operatorType)) {
            supplier = ctccHandler; // 中国电信
        } else if ("0".equals(operatorType)) {
            envData.put("code", "45001");
            envData.put("msg", "operator type unknown");
            notifyResult(key, envData);
            return;
        }
        if (supplier != null) {
            // Unknown commands fall to the default case and do nothing.
            switch (loginCmd) {
                case "pre_login":
                    handlePreLogin(key, supplier);
                    break;
                case "get_onekey_login_token":
                    handleOneKeyToken(key, supplier);
                    break;
                case "get_mobile_auth_token":
                    handleMobileAuthToken(key, supplier);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On "00000" the token parameters go to submitAccessToken with verify type 2; otherwise the
     * failure code, plus the message when it is non-empty, is stored under the callback's code
     * argument and the raw result is uploaded to the log endpoint with type 2.
     */
    private void handleMobileAuthToken(final String key, AuthHandler supplier) {
        supplier.requestMobileAuthToken(key, new AuthCallback() {

            @Override
            public void onResult(String code, Map<String, Object> param, String result) {
                String verifyCode = (String) param.get("code");
                if ("00000".equals(verifyCode)) {
                    submitAccessToken(key, param, 2);
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("code", verifyCode);
                    String msg = (String) param.get("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        data.put("msg", msg);
                    }
                    notifyResult(code, data);
                    uploadOperationLogs(2, param, result);
                }
            }
        });
    }

    private void handleOneKeyToken(final String key, AuthHandler supplier) {
        // Remembered so that cancel can later report under this request's key.
        this.sessionKey = key;
        supplier.requestOneKeyToken(key, new AuthCallback() {

            @Override
            public void onResult(String code, Map<String, Object> param, String result) {
                String verifyCode = (String) param.get("code");
                if ("00000".equals(verifyCode)) {
                    submitAccessToken(code, param, 1);
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("code", verifyCode);
                    String msg = (String) param.get("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        data.put("msg", msg);
                    }
                    notifyResult(code, data);
                    // The cancel code 45009 is stored but not uploaded; every other failure is
                    // uploaded with type 1.
                    if (!"45009".equals(verifyCode)) {
                        uploadOperationLogs(1, param, result);
                    }
                }
            }
        });
    }

    /**
     * Each callback stores exactly one result: "00000" with "success", or the failure code with
     * its message if present, in which case the failure is also uploaded.
     */
    private void handlePreLogin(String key, AuthHandler supplier) {
        supplier.requestPreLogin(key, new AuthCallback() {

            @Override
            public void onResult(String code, Map<String, Object> param, String result) {
                Map<String, String> data = new HashMap<>();
                String verifyCode = (String) param.get("code");
                if ("00000".equals(verifyCode)) {
                    data.put("code", verifyCode);
                    data.put("msg", "success");
                } else {
                    data.put("code", verifyCode);
                    String msg = (String) param.get("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        data.put("msg", msg);
                    }
                    uploadOperationLogs(1, param, result);
                }
                notifyResult(code, data);
            }
        });
    }

    /**
     * Adds the version, the verify type and the common params to the callback's own map in place;
     * for type 1 it also adds the phone value given to setSecurePhone.
     */
    private void submitAccessToken(final String key, Map<String, Object> param, int verifyType) {
        LogUtil.log("loginToken", "submitAccessToken：data" + param.keySet() + ",verifyType" + verifyType);
        param.put("version", "2.2.0");
        param.put("verify_type", verifyType);
        ApiConfig.addCommonParams(param);
        if (verifyType == 1) {
            param.put("secure_phone", getSecurePhone());
        }

        // Reading the IMSI can throw; any Throwable is logged and the request goes on without it,
        // and an empty IMSI is left out.
        try {
            TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = SimInfoUtils.getImsi(appContext, manager);
            if (!TextUtils.isEmpty(imsi)) {
                param.put("imsi", imsi);
            }
        } catch (Throwable e) {
            LogUtil.logError("imsi", "data null", e);
        }

        String path = ApiConfig.getInstance().getPath("path_create_access_token");
        String url = ApiConfig.getInstance().buildUrl(path);
        LogUtil.log("post", "submitAccessToken:" + param.keySet());
        // The encrypted body is preferred; if encryptWithUid returns null, the plain JSON is
        // posted to the unencrypted URL instead.
        String cipherText = encryptWithUid(new JSONObject(param).toString());

        HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {

            @Override
            public void onResponse(String content, Map<String, String> headers) {
                LogUtil.log("accessToken", "onSuccess result length:" + (content == null ? 0 : content.length()));
                // The loading indicator stops before the result is stored; a body that does not
                // parse to JSON is stored as code 10110.
                getLoginManager().stopLoginLoading();
                JSONObject jsonObject = JsonParser.parse(content);
                if (jsonObject != null) {
                    notifyResult(key, jsonObject);
                } else {
                    Map<String, String> errorMap = new HashMap<>();
                    errorMap.put("code", "10110");
                    errorMap.put("msg", "Network request error.");
                    notifyResult(key, errorMap);
                }
            }
        };

        if (cipherText != null) {
            HttpClient.postEncrypted(HttpClient.encryptUrl(url), cipherText, ApiConfig.getInstance().getTimeout(), callback);
        } else {
            HttpClient.post(url, new JSONObject(param).toString(), ApiConfig.getInstance().getTimeout(), callback);
        }
    }

    /**
     * The result is the stored "uid" string followed by the AES/ECB output, e.g. "u1" and "XYZ"
     * give "u1XYZ". It is null when the key is empty or any step throws.
     */
    private String encryptWithUid(String plainText) {
        ApiConfig config = ApiConfig.getInstance();

        String keyString;
        String cipherText = null;
        try {
            keyString = config.getEncryptKey();
            if (!TextUtils.isEmpty(keyString)) {
                cipherText = DataStore.getInstance().getString("uid") + AesCipher.encrypt(plainText, keyString, "AES/ECB/PKCS5Padding");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cipherText;
    }

    /**
     * Builds the log body from the common params, a request_id taken from the current time in
     * milliseconds, the verify type, the source code and the raw result.
     */
    private void uploadOperationLogs(final int verifyType, Map<String, Object> preResult, String result) {
        String path = ApiConfig.getInstance().getPath("path_verify_by_one_key");
        String logUrl = ApiConfig.getInstance().buildUrl(path);
        LogUtil.log("uploadOperationLogs", "result: " + result);
        Map<String, Object> params = new HashMap<>();
        ApiConfig.addCommonParams(params);
        long currentTimeMillis = System.currentTimeMillis();
        params.put("request_id", currentTimeMillis);
        params.put("verify_type", verifyType);
        params.put("verify_code", preResult.get("code"));
        params.put("result_msg", result);

        // Removing "code" changes the caller's map; the remaining entries are copied last, so they
        // overwrite any params already set under the same names.
        preResult.remove("code");
        params.putAll(preResult);

        String cipherText = encryptWithUid(new JSONObject(params).toString());
        // The response is ignored, so the upload is fire-and-forget and its failures go
        // unreported.
        HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {

            @Override
            public void onResponse(String content, Map<String, String> headers) {

            }
        };

        if (cipherText != null) {
            HttpClient.postEncrypted(HttpClient.encryptUrl(logUrl), cipherText, ApiConfig.getInstance().getTimeout(), callback);
        } else {
            HttpClient.post(logUrl, new JSONObject(params).toString(), ApiConfig.getInstance().getTimeout(), callback);
        }
    }
}
