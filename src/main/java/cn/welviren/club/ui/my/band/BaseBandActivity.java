/*
 * Base for band screens that turns a Bluetooth status broadcast into a hook call. The receiver
 * checks the action and reads three flags, each false when the extra is missing. It stores the
 * Bluetooth and GATT flags in the shared GzConfig singleton, then calls bleStateChanged, which is
 * empty here so subclasses override it.
 */
package cn.welviren.club.ui.my.band;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.welviren.club.GzConfig;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;

public abstract class BaseBandActivity extends BaseActivityWrapper
{
    private static final String TAG = "BaseBandActivity";

    public Handler handler = new Handler();

    public BroadcastReceiver subStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("sunpig.action_ble_sub_state"))
            {
                boolean gattState = intent.getBooleanExtra("ble_sub_gatt_state", false);
                boolean btState = intent.getBooleanExtra("ble_sub_bt_state", false);
                boolean gpsState = intent.getBooleanExtra("ble_sub_gps_state", false);
                GzLog.e(TAG, "onReceive: 收到连接状态变化广播" +
                        "\nbt=" + btState + "  gatt=" + gattState +
                        "  config.hash=" + GzConfig.instance().hashCode());
                // The config flags are written before the hook runs, so an override that reads
                // GzConfig already sees the new values.
                GzConfig.instance().bleEnable = btState;
                GzConfig.instance().bleGattState = gattState;
                bleStateChanged(gattState, btState, gpsState);
            }
        }
    };

    public void bleStateChanged(boolean gattState, boolean btState, boolean gpsState)
    {
    }
}
