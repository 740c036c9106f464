/*
 * Turns a remote BleResultState broadcast into a numeric code and a success flag and passes both
 * to BandClient.callback, completing the result of BandClient.connect.
 */
package com.landicorp.android.landibandb3sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.landicorp.android.landibandb3sdk.services.BleResultState;

/**
 * 监听设备连接蓝牙的状态
 */
public class LDRemoteBLEStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        BleResultState state = (BleResultState) intent.getSerializableExtra("REMOTE_DEVICE_BLE_STATE_KEY");
        Log.e("LDBLEStateReceiver", "LDDeviceBLEResultState:" + state);

        int code;
        boolean success = true;
        // A missing extra makes state null, and switching on a null enum throws
        // NullPointerException. Only the two success states, codes 1 and 4, report true; the other
        // codes are 3 for failed reconnect, 5 for either timeout, 2 for disconnect, 6 for failed
        // connect and 0 for any other state.
        switch (state) {
            case BLE_RESULT_STATE_CONNECT_SUCCESS:
                code = 1;
                break;
            case BLE_RESULT_STATE_RECONNECT_CONNECT_SUCCESS:
                code = 4;
                break;
            case BLE_RESULT_STATE_RECONNECT_CONNECT_FAILED:
                code = 3;
                success = false;
                break;
            case BLE_RESULT_STATE_CONNECT_TIME_OUT:
            case BLE_RESULT_STATE_RECONNECT_CONNECT_TIME_OUT:
                code = 5;
                success = false;
                break;
            case BLE_RESULT_STATE_RECONNECT_DISCONNECT:
                code = 2;
                success = false;
                break;
            case BLE_RESULT_STATE_CONNECT_FAILED:
                code = 6;
                success =  false;
                break;
            default:
                code= 0;
                success =  false;
        }

        // When no callback is set, the result is only logged.
        if (BandClient.callback != null) {
            BandClient.callback.onConnectResult(success, code);
        }
    }
}
