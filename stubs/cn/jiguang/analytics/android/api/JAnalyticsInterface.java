// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.JAnalyticsInterface). Nothing is sent:
// page starts/ends and events are written to the log (tag JAnalytics) when debug mode is on.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    private static boolean debug;

    public static void init(Context context) { }

    public static void setDebugMode(boolean debugMode) { debug = debugMode; }

    public static void onPageStart(Context context, String page) { log("page start " + page); }

    public static void onPageEnd(Context context, String page) { log("page end " + page); }

    public static void onEvent(Context context, Event event) { log("event " + event); }

    private static void log(String s) { if (debug) Log.d("JAnalytics", s); }
}
