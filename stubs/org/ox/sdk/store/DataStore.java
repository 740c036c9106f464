package org.ox.sdk.store;

/**
 * Stand-in for the one-key sign-in SDK's store under its other name (org.ox.sdk.store.DataStore,
 * not served): the same values as {@link org.ox.core.store.DataStore}.
 */
public final class DataStore {
    private static final DataStore INSTANCE = new DataStore();

    private DataStore() {
    }

    public static DataStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return org.ox.core.store.DataStore.getInstance().getString(key);
    }

    public void put(String key, Object value) {
        org.ox.core.store.DataStore.getInstance().put(key, value);
    }
}
