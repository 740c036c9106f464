/*
 * Receives each posted status-bar notification, logs its text extras, and forwards the main text
 * to the band when both shared Bluetooth flags in GzConfig are true and the posting package is one
 * of three fixed names. The package decides the message type passed to pushMsg2Band: the first,
 * second and third listed names map to 1, 2 and 3. The connection, disconnection and removal
 * callbacks only log. onStartCommand asks the system to recreate the service after it is killed.
 */
package cn.welviren.club.ui.my.band.tool;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.GzLog;

/**
 * Describe: 获取手机通知栏消息
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class BandNotifyMsgListener extends NotificationListenerService {

    private static final String TAG = "NotifyMsgListener";

    private YLBandIOSubTool bandIOSubTool;
    /**
     * Holds the three package names in the same order as the type numbers 1 to 3 used in
     * onNotificationPosted. The trailing semicolon adds no empty entry, because String.split drops
     * trailing empty strings.
     */
    private String[] subPkgName;
    /**
     * Created on the thread that constructs the service and handed to every pushMsg2Band call.
     */
    private Handler handler = new Handler();

    public BandNotifyMsgListener() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GzLog.e(TAG, "onCreate: 读取通知栏消息服务启动\n");

        /* 子功能列表 */
        subPkgName = "com.tencent.mobileqq;com.tencent.mm;com.android.mms;".split(";");
        // Fetched once here; the push path below is skipped while it is null.
        bandIOSubTool = YLBandIOSubTool.instance();
    }


    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        GzLog.e(TAG, "onListenerConnected: 通知栏监听已连接\n");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        GzLog.e(TAG, "onListenerConnected: 通知栏监听连接断开\n");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String pkgName = sbn.getPackageName();

        String title = extras.getString(Notification.EXTRA_TITLE);
        // Read as a CharSequence because the text may be styled rather than a plain String; a null
        // result stays null and is replaced below.
        CharSequence contentSeq = extras.getCharSequence(Notification.EXTRA_TEXT);
        String content = contentSeq == null ? null : contentSeq.toString();

        // The extras read here only feed the log, so catching keeps any failure from stopping the
        // push below.
        try {
            String sub = extras.getString(Notification.EXTRA_SUB_TEXT);
            String info = extras.getString(Notification.EXTRA_INFO_TEXT);
            String sum = extras.getString(Notification.EXTRA_SUMMARY_TEXT);
            String big = extras.getString(Notification.EXTRA_BIG_TEXT);
            String textLine = extras.getString(Notification.EXTRA_TEXT_LINES);

            GzLog.d(TAG, "onNotificationPosted: 通知栏消息到达 " + "\ntitle    -> " + title + "\nsub      -> " + sub + "\ninfo     -> " + info + "\nsummary  -> " + sum + "\nbig      -> " + big + "\ntextLine -> " + textLine);
        } catch (Exception e) {
            GzLog.e(TAG, "onNotificationPosted: 异常\n" + e.getMessage());
        }

        // An empty or missing text is replaced with a fixed prompt so the band still gets a
        // message.
        if (TextUtils.isEmpty(content)) content = "有通知到达, 由于读取不可用, 请到手机端查看";

        /* 推送通知栏消息 */
        if (GzConfig.instance().bleGattState && GzConfig.instance().bleEnable
                && bandIOSubTool != null) {
            String listStr = "com.tencent.mobileqq;com.tencent.mm;com.android.mms;";
            // contains is only a substring test on the joined list, and the exact equals checks
            // below decide the type. A name that is only part of a listed name passes this test
            // but sends nothing.
            if (listStr.contains(pkgName)) {
                Log.e(TAG, "onNotificationPosted: 通知栏消息符合推送条件\n");
                if (pkgName.equals(subPkgName[0])) {
                    bandIOSubTool.pushMsg2Band(bandIOSubTool.msgPushChara, handler, content, 1);
                } else if (pkgName.equals(subPkgName[1])) {
                    bandIOSubTool.pushMsg2Band(bandIOSubTool.msgPushChara, handler, content, 2);
                } else if (pkgName.equals(subPkgName[2])) {
                    bandIOSubTool.pushMsg2Band(bandIOSubTool.msgPushChara, handler, content, 3);
                }
            }
        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        GzLog.e(TAG, "onNotificationRemoved: 通知栏消息被移除\n");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
