package org.ox.sdk.log;

import android.util.Log;

/**
 * Stand-in for the one-key sign-in SDK's log under its other name (org.ox.sdk.log.LogUtil, not
 * served): android.util.Log.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
