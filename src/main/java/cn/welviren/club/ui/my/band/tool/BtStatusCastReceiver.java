/*
 * Turns system Bluetooth adapter broadcasts and an app-defined link-state broadcast into updates
 * of shared state, then calls one registered listener. Adapter changes set GzConfig.bleEnable and,
 * when the adapter is off, also clear bleGattState. Link changes rewrite the state column of every
 * stored band device row. The listener is called only after the state is written, so it reads the
 * new values.
 */
package cn.welviren.club.ui.my.band.tool;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzLog;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class BtStatusCastReceiver extends BroadcastReceiver {

    private static final String TAG = "BtStatusCastReceiver";

    /*
    * Describe: 蓝牙及 Gatt 状态变化回调
    */
    public interface IBtStatusChangeListener {
        void onBtStateChanged(boolean enable);

        void onGattStateChanged(boolean isConnected);
    }

    /**
     * Single slot: addIBtStatusChangeListener replaces any earlier listener rather than adding a
     * second one.
     */
    private IBtStatusChangeListener statusChangeListener;


    public void addIBtStatusChangeListener(IBtStatusChangeListener l) {
        this.statusChangeListener = l;
    }

    /*
    * Describe: 蓝牙状态监听
    */
    public void btState(boolean isEnable) {
        GzConfig.instance().bleEnable = isEnable;
        // With the adapter off no link can be up, so the link flag is cleared as well.
        if (!isEnable) GzConfig.instance().bleGattState = false;
        GzLog.e(TAG, "btState: 蓝牙状态监听 " + GzConfig.instance().bleEnable);
        if (statusChangeListener != null) statusChangeListener.onBtStateChanged(isEnable);
    }

    /*
    * Describe: 数据库中状态 监听
    */
    void dbDataState(boolean isEnable) {
        DbManager dbManager = GzDb.instance().db();
        try {
            // A null or empty result updates nothing. Each row is saved separately, so on a
            // DbException the rows already saved stay updated and the rest keep their old state.
            List<BandDeviceListBean> lists = dbManager.findAll(BandDeviceListBean.class);
            if (lists != null && !lists.isEmpty()) {
                for (BandDeviceListBean bean : lists) {
                    bean.setState(isEnable ? 1 : 0);
                    dbManager.saveOrUpdate(bean);
                }
            }
        } catch (DbException e) {
            GzLog.e(TAG, "dbDataState: 查询db中的设备列表异常\n" + e.getMessage());
        }
    }

    /*
    * Describe: Gatt 状态监听
    */
    public void gattState(boolean isConnected) {
        dbDataState(isConnected);
        if (statusChangeListener != null) statusChangeListener.onGattStateChanged(isConnected);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;

        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default 0 matches none of the adapter state constants, so a missing extra
                // changes nothing. TURNING_ON counts as enabled and TURNING_OFF as disabled.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        btState(false);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                    case BluetoothAdapter.STATE_ON:
                        btState(true);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        btState(false);
                        break;
                }
                break;
        }

        //Gatt state
        if (action.equals("sunpig.action_ble_gatt_state")) {
            // A missing extra reads as false and is handled as a disconnect.
            boolean state = intent.getBooleanExtra("band_connect_state", false);
            gattState(state);
        }
    }

}
