// Stand-in for JPush (cn.jpush.android.api.JPushInterface). No push server: init, debug mode and
// stop/resume only keep state; setAlias/deleteAlias keep the alias in memory and answer the app's
// JPushMessageReceiver with a broadcast (error code 0), as JPush answers an alias operation.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

    private static boolean inited, debug, stopped;
    private static String alias;

    public static void init(Context context) { inited = true; }

    public static void setDebugMode(boolean debugMode) { debug = debugMode; }

    public static void resumePush(Context context) { stopped = false; }

    public static void stopPush(Context context) { stopped = true; }

    public static boolean isPushStopped(Context context) { return stopped; }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        answer(context, sequence, newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        answer(context, sequence, null);
    }

    public static String alias() { return alias; }

    private static void answer(Context context, int sequence, String a) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_ALIAS)
                .setPackage(context.getPackageName())
                .putExtra("sequence", sequence)
                .putExtra("alias", a)
                .putExtra("errorCode", 0);
        context.sendBroadcast(intent);
    }
}
