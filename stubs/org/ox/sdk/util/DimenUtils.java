package org.ox.sdk.util;

import android.content.Context;

/**
 * Stand-in for the one-key sign-in SDK's size helper (org.ox.sdk.util.DimenUtils, not served).
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * dp in pixels, rounded.
     */
    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
