/*
 * Receives phone Bluetooth state broadcasts, logs the "deviceState" string extra and then notifies
 * an optional DeviceStateListener. The listener gets no arguments, so it learns only that some
 * change happened, not the new state.
 */
package com.landicorp.android.landibandb3sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 监听手机连接蓝牙的状态
 */
public class LDBLEStateReceiver extends BroadcastReceiver {
    
    public interface DeviceStateListener {
        void onDeviceStateChanged();
    }
    
    private DeviceStateListener listener;
    
    private final String tag = LDBLEStateReceiver.class.getSimpleName();
    /**
     * 设置监听，不设置的话，没有回调
     * @param listener 回调
     */
    public void setDeviceStateListener(DeviceStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra may be missing, in which case null is logged and the listener is still called.
        String state = intent.getStringExtra("deviceState");
        Log.e(tag, "DeviceState:" + state);
        
        if (listener != null) {
            listener.onDeviceStateChanged();
        }
    }
}
