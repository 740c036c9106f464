package org.ox.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the one-key sign-in SDK's SIM helper (org.ox.core.util.SimInfoUtils, not served),
 * from Android's TelephonyManager.
 */
public final class SimInfoUtils {

    private SimInfoUtils() {
    }

    /**
     * The SIM's operator (MCC+MNC) and state, "$$"-separated.
     */
    public static String getSimInfo(Context context, TelephonyManager tm) {
        if (tm == null) {
            return "";
        }
        return tm.getSimOperator() + "$$" + tm.getSimState();
    }

    /**
     * The subscriber id, null when it can't be read (no SIM or no permission).
     */
    @SuppressWarnings("MissingPermission")
    public static String getImsi(Context context, TelephonyManager tm) {
        try {
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
