/*
 * Forwards debug and error messages to android.util.Log only when GzConfig.instance() exists and
 * its DEBUG flag is set; otherwise the messages are dropped.
 */
package cn.welviren.club.utils;

import android.util.Log;

import cn.welviren.club.GzConfig;

public class GzLog {

    /**
     * Android 日志打印工具类
     *
     * @param tag 标记
     * @param msg 内容
     */
    public static void d(String tag, String msg) {
        GzConfig instance = GzConfig.instance();
        if (instance != null && instance.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        GzConfig instance = GzConfig.instance();
        if (instance != null && instance.DEBUG) {
            Log.e(tag, msg);
        }
    }
}
