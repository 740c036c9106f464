package org.ox.core.store;

import android.content.Context;

import org.ox.core.ApiConfig;

/**
 * Stand-in for the one-key sign-in SDK's preferences (org.ox.core.store.PreferenceUtils, not
 * served): the SDK's own SharedPreferences file; without a context the value goes to DataStore.
 */
public final class PreferenceUtils {
    private static final String FILE = "ox_sdk_prefs";

    private PreferenceUtils() {
    }

    public static void put(String key, String value) {
        Context context = ApiConfig.getInstance().getContext();
        if (context == null) {
            DataStore.getInstance().put(key, value);
            return;
        }
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
