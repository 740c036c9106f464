/*
 * Long-running band service that carries phone events to the band through YLBandIOSubTool.
 * onCreate registers a receiver for a stop request and for notification broadcasts that carry a
 * serialized object. It also registers a BtStatusCastReceiver with itself as listener and starts
 * listening for call state. Bluetooth and link changes are sent on as one combined state
 * broadcast. Incoming calls and matching notifications are pushed to the band only while both
 * GzConfig Bluetooth flags are true. onDestroy undoes the two registrations and the phone
 * listener.
 */
package cn.welviren.club.ui.my.band.tool;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.SysUtils;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 手环后台服务: 蓝牙状态、来电及拉卡拉通知监听
 */
public class GzBandService extends Service implements BtStatusCastReceiver.IBtStatusChangeListener {

    private static final String TAG = "GzBandService";
    /**
     * True from a ringing callback until the next non-ringing one, so the end-of-call message goes
     * out once and only after a ringing state was seen.
     */
    private boolean incomingFlag;
    private YLBandIOSubTool bandIOSubTool;
    /**
     * Created on the thread that constructs the service and passed to each pushMsg2Band call.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();

        GzLog.e(TAG, "onCreate: 手环后台服务启动\n");
        bandIOSubTool = YLBandIOSubTool.instance();
        IntentFilter bandStopFilter = new IntentFilter();
        bandStopFilter.addAction("sunpig.action_band_service_state_stop");
        bandStopFilter.addAction("com.landicorp.ios.LD_NOTIFICATION_BROADCAST");
        registerAppReceiver(receiver, bandStopFilter);

        initBleStateListener();
        initCallListener();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base Service result unchanged; it is only logged here.
        int oscId = super.onStartCommand(intent, flags, startId);
        GzLog.e(TAG, "onStartCommand: 手环服务启动标识\n" + oscId);
        return oscId;
    }

    private BtStatusCastReceiver statusCastReceiver;

    /*
    * Describe: 蓝牙服务实时通知
    */
    private void initBleStateListener() {
        statusCastReceiver = new BtStatusCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("sunpig.action_ble_gatt_state");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Hears both the adapter broadcast and the app's own link-state broadcast; the receiver
        // then calls onBtStateChanged and onGattStateChanged here.
        registerAppReceiver(statusCastReceiver, filter);
        statusCastReceiver.addIBtStatusChangeListener(this);
    }

    private void registerAppReceiver(BroadcastReceiver r, IntentFilter filter) {
        // From API 33 a context-registered receiver can be marked not exported, so only the system
        // and this app can deliver to it. Older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(r, filter);
        }
    }


    @Override
    public void onBtStateChanged(boolean isEnable) {
        // The broadcast always carries all three states. The Bluetooth value comes from the
        // argument, and the link flag comes from GzConfig, which btState has already cleared when
        // Bluetooth went off. The GPS state is read fresh each time.
        sendBroadcast(new Intent("sunpig.action_ble_sub_state")
                .putExtra("ble_sub_bt_state", isEnable)
                .putExtra("ble_sub_gatt_state", GzConfig.instance().bleGattState)
                .putExtra("ble_sub_gps_state", SysUtils.checkGpsOpen(GzBandService.this)));
    }

    @Override
    public void onGattStateChanged(boolean isConnected) {
        // Builds the same combined intent as onBtStateChanged, but takes the link value from the
        // argument and the Bluetooth flag from GzConfig.
        sendBroadcast(new Intent("sunpig.action_ble_sub_state")
                .putExtra("ble_sub_gatt_state", isConnected)
                .putExtra("ble_sub_bt_state", GzConfig.instance().bleEnable)
                .putExtra("ble_sub_gps_state", SysUtils.checkGpsOpen(GzBandService.this)));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(statusCastReceiver);
        unregisterReceiver(receiver);
        TelephonyManager telephoneManager =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephoneManager != null) {
            // LISTEN_NONE stops the call callbacks registered in initCallListener.
            telephoneManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /* ==================================================== 来电回调监听 */

    private void initCallListener() {
        TelephonyManager telephoneManager =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Without telephony no call listener is registered, but the service keeps running for its
        // other events.
        if (telephoneManager == null) {
            GzLog.e(TAG, "initCallListener: TelephonyManager 为null\n");
            return;
        }

        telephoneManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        GzLog.e(TAG, "initCallListener: 来电监听开启");
    }


    final PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int curStatus, String incomingNumber) {
            super.onCallStateChanged(curStatus, incomingNumber);

            // The tool is fetched again here in case it was null when the service was created.
            if (bandIOSubTool == null) bandIOSubTool = YLBandIOSubTool.instance();
            GzLog.e(TAG, "onCallStateChanged: 来电" + "\n" +
                    "num=" + incomingNumber + " state=" + curStatus + "   gatt.state=" + GzConfig.instance().bleGattState
                    + "  ble.state=" + GzConfig.instance().bleEnable
                    + " bandIoTool=" + bandIOSubTool
            );

            // Nothing is sent or tracked while either Bluetooth flag is false. Trace: RINGING
            // sends callMind(number, true) and sets the flag. A later OFFHOOK sends
            // callMind(number, false) and clears the flag. The IDLE that follows finds the flag
            // clear and sends nothing.
            if (GzConfig.instance().bleGattState && GzConfig.instance().bleEnable) {
                switch (curStatus) {
                    case TelephonyManager.CALL_STATE_RINGING: // 响铃
                        incomingFlag = true;
                        if (bandIOSubTool != null) bandIOSubTool.callMind(incomingNumber, true);
                        break;
                    default: // 空闲或通话中
                        if (incomingFlag) {
                            if (bandIOSubTool != null) bandIOSubTool.callMind(incomingNumber, false);
                            incomingFlag = false;
                        }
                        break;
                }
            }
        }
    };

    /* ==================================================== 系统通知消息监听 */

    private void initNotifyListener() {
        //是否开启了通知栏监听权限
        boolean isListenrOpen = SysUtils.isNotificationListenerEnable(this);
        // Starts BandNotifyMsgListener only when notification-listener access is granted;
        // otherwise it only logs.
        if (isListenrOpen) {
            Intent intent = new Intent(this, BandNotifyMsgListener.class);
            startService(intent);
        } else {
            GzLog.e(TAG, "initNotifyListener: 通知栏监听权限 未授权\n");
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            GzLog.e(TAG, "onReceive: 收到广播\n" + action);

            if (action == null) return;

            if (action.equals("sunpig.action_band_service_state_stop")) {
                // stopSelf leads to onDestroy, which unregisters this receiver.
                stopSelf();
            }

            if (action.equals("com.landicorp.ios.LD_NOTIFICATION_BROADCAST")) {
                Class notifyClass;

                try {
                    // 拉卡拉 SDK 的通知数据类, 通过反射读取其字段
                    notifyClass = Class.forName("com.landicorp.android.landibandb3sdk.services.a$w");

                    // A missing extra gives null, and the getClass call below then throws into the
                    // catch, so nothing is pushed.
                    Serializable s = intent.getSerializableExtra("LD_NOTIFICATION_BROADCAST_STATUS_BAR_NOTIFICATION");
                    GzLog.d(TAG, "onReceive: 收到拉卡拉监听通知数据\n" + s.getClass() + "  " + notifyClass + "  " + (s.getClass() == notifyClass));

                    // Only objects of exactly that class are read; any other serialized type is
                    // ignored.
                    if (s.getClass() != notifyClass) return;
                    Field fa = notifyClass.getDeclaredField("a");
                    Field fb = notifyClass.getDeclaredField("b");
                    Field fc = notifyClass.getDeclaredField("c");
                    // setAccessible lets the fields be read whatever their access. Fields a and c
                    // are cast to String below, so any other type there ends in the catch.
                    fa.setAccessible(true);
                    fb.setAccessible(true);
                    fc.setAccessible(true);

                    GzLog.d(TAG, "onReceive: 反射获得拉卡拉监听通知数据\n" +
                            "a=" + fa.get(s) + "\n" +
                            "b=" + fb.get(s) + "\n" +
                            "c=" + fc.get(s)
                    );

                    String message = (String) fc.get(s);
                    String pkgName = (String) fa.get(s);

                    // An empty message becomes a fixed prompt so the band is still alerted. A null
                    // package name instead blocks the push below.
                    if (TextUtils.isEmpty(message)) message = "有通知到达, 请到手机端查看";

                    //如果 通知绑定, 连接状态等基本条件OK, 则推送消息到手环
                    if (GzConfig.instance().bleGattState && GzConfig.instance().bleEnable
                            && bandIOSubTool != null
                            && pkgName != null) {

                        String listStr = "com.tencent.mobileqq;com.tencent.mm;com.android.mms;";
                        String[] subPkgName = listStr.split(";");

                        // Uses the same mapping as BandNotifyMsgListener: the first, second and
                        // third listed package names send types 1, 2 and 3. contains is only a
                        // substring pre-check, and the equals tests decide.
                        if (listStr.contains(pkgName)) {
                            if (pkgName.equals(subPkgName[0])) {
                                bandIOSubTool.pushMsg2Band(bandIOSubTool.msgPushChara,
                                        handler, message, 1);
                            } else if (pkgName.equals(subPkgName[1])) {
                                bandIOSubTool.pushMsg2Band(bandIOSubTool.msgPushChara,
                                        handler, message, 2);
                            } else if (pkgName.equals(subPkgName[2])) {
                                bandIOSubTool.pushMsg2Band(bandIOSubTool.msgPushChara,
                                        handler, message, 3);
                            }
                        }
                    }


                } catch (Exception e) {
                    // Any reflection, cast or null failure above ends here and is only logged.
                    GzLog.e(TAG, "onReceive: 异常\n" + e.getMessage());
                }

            }
        }
    };

}
