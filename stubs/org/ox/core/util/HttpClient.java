package org.ox.core.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ox.core.log.LogUtil;

/**
 * Stand-in for the one-key sign-in SDK's HTTP client (org.ox.core.util.HttpClient, not served):
 * plain blocking GET and POST over HttpURLConnection. Each answers the body, or null when the
 * server can't be reached or answers an error; a callback, if given, gets the same.
 */
public final class HttpClient {
    private static final int DEFAULT_TIMEOUT = 8000;

    public interface HttpCallback {
        void onResponse(String content, Map<String, String> headers);
    }

    private HttpClient() {
    }

    public static String get(String url) {
        return request("GET", url, null, null, DEFAULT_TIMEOUT, null);
    }

    /**
     * Posts body as JSON.
     */
    public static String post(String url, String body, int timeout, HttpCallback callback) {
        return request("POST", url, body, "application/json; charset=utf-8", timeout, callback);
    }

    /**
     * Posts an encrypted body (the uid followed by the cipher text) as plain text.
     */
    public static String postSecure(String url, String body, int timeout, HttpCallback callback) {
        return request("POST", url, body, "text/plain; charset=utf-8", timeout, callback);
    }

    /**
     * The url that takes encrypted bodies: the same path with "encrypt=1" in its query.
     */
    public static String buildSecureUrl(String url) {
        if (url == null) {
            return null;
        }
        return url + (url.contains("?") ? "&" : "?") + "encrypt=1";
    }

    private static String request(String method, String url, String body, String contentType, int timeout,
                                  HttpCallback callback) {
        String content = null;
        Map<String, String> headers = new HashMap<>();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            int t = timeout > 0 ? timeout : DEFAULT_TIMEOUT;
            conn.setConnectTimeout(t);
            conn.setReadTimeout(t);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) {
                    headers.put(e.getKey(), e.getValue().get(0));
                }
            }
            if (code >= 200 && code < 300) {
                content = read(conn.getInputStream());
            } else {
                LogUtil.error("HttpClient", method + " " + url + " answered " + code);
            }
        } catch (Exception e) {
            LogUtil.error("HttpClient", method + " " + url + " failed", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (callback != null) {
            callback.onResponse(content, headers);
        }
        return content;
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
