/*
 * Forwards each call to android.util.Log at the matching level; String.valueOf turns a null
 * message into "null".
 */
package org.ox.core.log;

import android.util.Log;

/**
 * Stand-in for the one-key sign-in SDK's log (org.ox.core.log.LogUtil, not served): android.util.Log
 * under the tag given ("OxSdk" when none).
 */
public final class LogUtil {
    private static final String TAG = "OxSdk";

    private LogUtil() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
