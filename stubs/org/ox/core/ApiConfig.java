package org.ox.core;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;
import org.ox.core.store.DataStore;

/**
 * Stand-in for the one-key sign-in SDK's settings (org.ox.core.ApiConfig, not served): the
 * verification server, the API paths it announced and the SDK's state flags. Plain state; it asks
 * no server itself.
 */
public final class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    private volatile JSONObject paths = new JSONObject();
    private volatile String serverAddress = "";
    private volatile String channel = "";
    private volatile int timeout = 8000;
    private volatile boolean ready;
    private volatile boolean restarting;
    private volatile boolean configReady;

    private ApiConfig() {
    }

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The host context the SDK's entry would hand over when started; the stand-in entry never
     * starts the SDK, so there is none (the carrier checks then find no SIM).
     */
    public Context getContext() {
        return null;
    }

    public String getChannel() {
        return channel;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * The path the server announced under key (e.g. "path_sdk_init"), "" if none.
     */
    public String getPath(String key) {
        JSONObject p = paths;
        return p == null ? "" : p.optString(key, "");
    }

    public void setPaths(JSONObject paths) {
        if (paths != null) {
            this.paths = paths;
        }
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress == null ? "" : serverAddress;
    }

    /**
     * path on the verification server; a full url is kept as it is.
     */
    public String getUrl(String path) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = serverAddress;
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }

    public String getAesKey() {
        Object key = DataStore.getInstance().get("aes_key");
        return key == null ? null : key.toString();
    }

    /**
     * Adds what every request carries: app id, uid, session token and the time.
     */
    public static void fillParams(Map<String, Object> params) {
        DataStore store = DataStore.getInstance();
        params.put("app_id", valueOf(store.get("app_id")));
        params.put("uid", valueOf(store.get("uid")));
        params.put("app_token", valueOf(store.get("appToken")));
        params.put("os_type", "a");
        params.put("current_time", String.valueOf(System.currentTimeMillis()));
    }

    private static String valueOf(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * The request is answered (its result is in DataStore under its id); the SDK's entry would
     * stop waiting on it, the stand-in entry waits on none.
     */
    public void clearRequest(String requestId) {
    }

    public boolean isInitialized() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setRestarting(boolean restarting) {
        this.restarting = restarting;
    }

    public void notifyConfigReady() {
        configReady = true;
    }
}
