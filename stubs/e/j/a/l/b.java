package e.j.a.l;

import android.os.Looper;

/**
 * Stand-in for OkGo's HttpUtils (com.lzy.okgo.utils.HttpUtils, not served): i(r) = runOnUiThread.
 */
public class b {

    public static void i(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else e.j.a.a.i().handler().post(runnable);
    }
}
