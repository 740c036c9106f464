/*
 * Keeps headers in insertion order and drops any null key or value.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model.HttpHeaders, not served).
 */
public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String toJSONString() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            for (Map.Entry<String, String> e : headersMap.entrySet()) json.put(e.getKey(), e.getValue());
        } catch (org.json.JSONException ignored) {
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
