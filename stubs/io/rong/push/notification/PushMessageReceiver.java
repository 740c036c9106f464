// Stand-in for RongCloud push (io.rong.push.notification.PushMessageReceiver). No push server:
// a broadcast "io.rong.push.intent.MESSAGE_ARRIVED" or "..MESSAGE_CLICKED" carrying the extras
// targetId, targetUserName, senderId, senderName, pushData is handed to the app's methods.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The portrait is always null and every push is reported as PushType.RONG here; other
        // actions are dropped and the handlers' boolean results go unused.
        PushNotificationMessage msg = new PushNotificationMessage(intent.getStringExtra("targetId"),
                intent.getStringExtra("targetUserName"), intent.getStringExtra("senderId"),
                intent.getStringExtra("senderName"), null, intent.getStringExtra("pushData"));
        if (ACTION_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, PushType.RONG, msg);
        else if (ACTION_CLICKED.equals(intent.getAction())) onNotificationMessageClicked(context, PushType.RONG, msg);
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
