// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver). No push server: the broadcasts
// below, sent by the JPushInterface stand-in or by a run/test, are handed to the app's methods:
// ACTION_ALIAS (extras sequence, alias, errorCode), ACTION_NOTIFY_ARRIVED (title, content,
// cn.jpush.android.EXTRA), ACTION_NOTIFY_CLICKED (the extras go on to onMultiActionClicked),
// ACTION_REGISTER (regId).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ALIAS = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String ACTION_NOTIFY_ARRIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFY_CLICKED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_REGISTER = "cn.jpush.android.intent.REGISTRATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_ALIAS.equals(action)) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("sequence", 0),
                    intent.getStringExtra("alias"), intent.getIntExtra("errorCode", 0)));
        } else if (ACTION_NOTIFY_ARRIVED.equals(action)) {
            onNotifyMessageArrived(context, new NotificationMessage(intent.getStringExtra("title"),
                    intent.getStringExtra("content"), intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
        } else if (ACTION_NOTIFY_CLICKED.equals(action)) {
            // A notification click goes to onMultiActionClicked in this stub. JPush instead sends
            // clicks to onNotifyMessageOpened and uses onMultiActionClicked for a notification's
            // action buttons.
            onMultiActionClicked(context, intent);
        } else if (ACTION_REGISTER.equals(action)) {
            onRegister(context, intent.getStringExtra("regId"));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) { }

    /**
     * No action here reaches this method or onCheckTagOperatorResult, so tag results never arrive
     * in this stub.
     */
    public void onTagOperatorResult(Context context, JPushMessage message) { }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) { }

    public void onMultiActionClicked(Context context, Intent intent) { }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) { }

    public void onRegister(Context context, String registrationId) { }
}
