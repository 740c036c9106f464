package com.lzy.okgo.utils;

import android.os.Looper;

/**
 * Stand-in for OkGo's HttpUtils (com.lzy.okgo.utils.HttpUtils, not served): i(r) = runOnUiThread.
 */
public class HttpUtils {

    public static void i(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else com.lzy.okgo.OkGo.i().handler().post(runnable);
    }
}
