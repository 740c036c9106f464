package org.ox.auth.log;

import android.util.Log;

/**
 * Log of the carrier suppliers; isDebug is also handed to the carriers' SDKs as their debug mode.
 */
public final class LogUtil {
    public static boolean isDebug = false;

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
