// Stand-in for JShare (cn.jiguang.share.android.api.JShareInterface). Nothing is shared: every
// target app counts as not installed, so share() answers onError with JShare's code 40009
// ("client not installed") on the main thread; isClientValid answers false.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;
    private static boolean debug;

    public static void init(Context context) { }

    public static void setDebugMode(boolean debugMode) { debug = debugMode; }

    public static boolean isClientValid(String platformName) { return false; }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener == null) return;
        final Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, Platform.ACTION_SHARE,
                ERROR_CLIENT_NOT_INSTALLED, new IllegalStateException(platformName + " is not installed")));
    }
}
