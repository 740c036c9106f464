package org.ox.sdk.util;

import android.content.Context;

/**
 * Stand-in for the one-key sign-in SDK's network helper under its other name
 * (org.ox.sdk.util.NetworkUtils, not served).
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return org.ox.core.util.NetworkUtils.isNetworkAvailable(context);
    }
}
