package com.lzy.okgo.utils;

import android.os.Looper;

/**
 * Stand-in for OkGo's HttpUtils (com.lzy.okgo.utils.HttpUtils, not served).
 */
public class HttpUtils {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else com.lzy.okgo.OkGo.getInstance().handler().post(runnable);
    }
}
