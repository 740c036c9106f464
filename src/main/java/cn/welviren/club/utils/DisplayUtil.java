/*
 * Converts dp to pixels, rounding half up: 10dp at density 2.75 gives 27.5 + 0.5, which becomes
 * 28px.
 */
package cn.welviren.club.utils;

import android.content.Context;

/**
 * dp / px 换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
