package org.ox.sdk.util;

import java.util.Map;

/**
 * Stand-in for the one-key sign-in SDK's HTTP client under its other name
 * (org.ox.sdk.util.HttpClient, not served): {@link org.ox.core.util.HttpClient}, answering through
 * the callback.
 */
public final class HttpClient {

    public interface HttpCallback {
        void onResponse(String content, Map<String, String> headers);
    }

    private HttpClient() {
    }

    public static String encryptUrl(String url) {
        return org.ox.core.util.HttpClient.buildSecureUrl(url);
    }

    public static String post(String url, String body, int timeout, HttpCallback callback) {
        return org.ox.core.util.HttpClient.post(url, body, timeout, wrap(callback));
    }

    public static String postEncrypted(String url, String body, int timeout, HttpCallback callback) {
        return org.ox.core.util.HttpClient.postSecure(url, body, timeout, wrap(callback));
    }

    private static org.ox.core.util.HttpClient.HttpCallback wrap(final HttpCallback callback) {
        return callback == null ? null : callback::onResponse;
    }
}
