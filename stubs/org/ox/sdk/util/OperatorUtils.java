package org.ox.sdk.util;

import android.content.Context;

/**
 * Stand-in for the one-key sign-in SDK's carrier check under its other name
 * (org.ox.sdk.util.OperatorUtils, not served): {@link org.ox.core.util.OperatorUtils}.
 */
public final class OperatorUtils {

    private OperatorUtils() {
    }

    public static int getOperatorStatus(Context context) {
        return org.ox.core.util.OperatorUtils.getOperatorStatus(context);
    }

    public static String getOperatorType(Context context) {
        return org.ox.core.util.OperatorUtils.getOperatorType(context);
    }
}
