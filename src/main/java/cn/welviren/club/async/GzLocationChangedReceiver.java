/*
 * Listens for the app's own "clubapp.action_location_state_changed" broadcast, which
 * GzService.onGpsState sends, and hands its boolean extra to a single listener.
 */
package cn.welviren.club.async;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.welviren.club.callback.ILocationStateListener;
import cn.welviren.club.utils.GzLog;

public class GzLocationChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "GzLocationChangedListen";

    private ILocationStateListener listener;

    public void addLocationChangedListener(ILocationStateListener listener) {
        // Only one listener is kept; each call replaces the previous one.
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action != null && action.equals("clubapp.action_location_state_changed")) {
            // A missing extra reads as false, meaning location off.
            boolean registered = intent.getBooleanExtra("clubapp_location_state_changed", false);
            GzLog.e(TAG, "onReceive: GPS开关是否开启\n" + registered);
            if (listener != null) {
                listener.onGpsState(registered);
            }
        }
    }
}
