package org.ox.sdk;

import java.util.Map;

/**
 * Stand-in for the one-key sign-in SDK's settings under its other name (org.ox.sdk.ApiConfig, not
 * served; the carrier part of the SDK uses it): the same state as {@link org.ox.core.ApiConfig}.
 */
public final class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    private ApiConfig() {
    }

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    private static org.ox.core.ApiConfig core() {
        return org.ox.core.ApiConfig.getInstance();
    }

    public String getPath(String key) {
        return core().getPath(key);
    }

    public String buildUrl(String path) {
        return core().getUrl(path);
    }

    public int getTimeout() {
        return core().getTimeout();
    }

    public String getEncryptKey() {
        return core().getAesKey();
    }

    /**
     * The request is answered (its result is in DataStore under its key).
     */
    public void markDone(String key) {
        core().clearRequest(key);
    }

    public static void addCommonParams(Map<String, Object> params) {
        org.ox.core.ApiConfig.fillParams(params);
    }
}
