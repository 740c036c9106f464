package org.ox.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the one-key sign-in SDK's carrier check (org.ox.core.util.OperatorUtils, not
 * served), from Android's TelephonyManager and ConnectivityManager.
 */
public final class OperatorUtils {

    private OperatorUtils() {
    }

    /**
     * 0: no SIM ready; 2: a SIM but mobile data isn't the active network; 1: sign-in by the
     * carrier could be asked.
     */
    public static int getOperatorStatus(Context context) {
        if (context == null) {
            return 0;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 1;
    }

    /**
     * "1" China Mobile, "2" China Telecom, "3" China Unicom, "0" another or none, from the SIM's
     * MCC+MNC.
     */
    public static String getOperatorType(Context context) {
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "0";
        }
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            case "46003":
            case "46005":
            case "46011":
                return "2";
            case "46001":
            case "46006":
            case "46009":
                return "3";
            default:
                return "0";
        }
    }
}
