/*
 * Turns system location provider changes into a single "location on" boolean and passes it to one
 * listener; GzService attaches itself as that listener. checkGPSOpen is static, so it can also be
 * called without a receiver instance. The state is recomputed on every matching broadcast rather
 * than read from the intent.
 */
package cn.welviren.club.async;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import cn.welviren.club.callback.ILocationStateListener;
import cn.welviren.club.utils.GzLog;

public class LocationStateReceiver extends BroadcastReceiver {

    private static final String TAG = "LocationStateReceiver";

    private ILocationStateListener listener;

    public void addLocationStateListener(ILocationStateListener listener) {
        // A single listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * 判断定位是否开启，GPS或者网络定位开启一个就认为是开启的
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean checkGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // Without a LocationManager, the method reports false.
        if (locationManager != null) {
            // 通过GPS定位
            boolean gpsProvider = locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER);
            // 通过网络定位
            boolean networkProvider = locationManager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER);
            // Either provider counts, so GPS off with network location on still returns true.
            if (gpsProvider || networkProvider) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
            boolean locationState = checkGPSOpen(context);
            GzLog.e(TAG, "onReceive: 定位状态\n" + locationState);
            // With no listener attached, the state is computed and logged but then dropped.
            if (listener != null) listener.onGpsState(locationState);
        }
    }

}
