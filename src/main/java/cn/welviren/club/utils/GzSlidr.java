/*
 * Offers an `init(Activity)` entry point whose body is empty, so calling it has no effect.
 */
package cn.welviren.club.utils;

import android.app.Activity;

public class GzSlidr {
    public static void init(Activity activity) {
    }
}
