package org.ox.core.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ox.base.OxRequestParam;

/**
 * Stand-in for the one-key sign-in SDK's in-memory store (org.ox.core.store.DataStore, not served):
 * session values, requests and results by key. Null values remove the key.
 */
public final class DataStore {
    private static final DataStore INSTANCE = new DataStore();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private DataStore() {
    }

    public static DataStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object get(String key) {
        return key == null ? null : values.get(key);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /**
     * The request stored under key, null if there is none.
     */
    public OxRequestParam getParam(String key) {
        Object value = get(key);
        return value instanceof OxRequestParam ? (OxRequestParam) value : null;
    }

    public void remove(String key) {
        if (key != null) {
            values.remove(key);
        }
    }
}
