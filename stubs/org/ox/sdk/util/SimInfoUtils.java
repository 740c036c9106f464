package org.ox.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the one-key sign-in SDK's SIM helper under its other name
 * (org.ox.sdk.util.SimInfoUtils, not served).
 */
public final class SimInfoUtils {

    private SimInfoUtils() {
    }

    public static String getImsi(Context context, TelephonyManager tm) {
        return org.ox.core.util.SimInfoUtils.getImsi(context, tm);
    }
}
