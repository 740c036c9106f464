/*
 * Background service that, when created, registers receivers for network connectivity, location
 * provider changes and debug actions, and unregisters all three when destroyed. Location provider
 * changes flow from LocationStateReceiver into onGpsState, which rebroadcasts the state for
 * GzLocationChangedReceiver and for Bluetooth-related listeners. NetStateBroadcast updates its
 * shared static state on each connectivity change. The service cannot be bound and asks to be
 * restarted if it is killed.
 */
package cn.welviren.club.async;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.callback.ILocationStateListener;
import cn.welviren.club.ui.log.GzLogcatListActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.ViewUtils;

public class GzService extends Service implements ILocationStateListener {

    private static final String TAG = "GzService";

    /**
     * Kept as fields so that onDestroy unregisters exactly the instances registered in onCreate.
     */
    protected NetStateBroadcast stateBroadcast;
    protected LocationStateReceiver locationStateReceiver;
    private WindowManager wm;
    private TextView dot;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the incoming
        // intent is not read.
        return START_STICKY;
    }

    /**
     * 初始化网络状态监听广播
     */
    private void initNetStateListener() {
        stateBroadcast = new NetStateBroadcast();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(stateBroadcast, filter);
    }

    /**
     * 初始化定位状态监听广播
     */
    private void initLocationStateListener() {
        locationStateReceiver = new LocationStateReceiver();
        // The listener is attached before registration so that the first provider change already
        // reaches onGpsState.
        locationStateReceiver.addLocationStateListener(this);
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(locationStateReceiver, filter);
    }

    /**
     * 注册广播接收者
     */
    BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("sunpig.debug_logcat")){
                }else if(action.equals("sunpig.debug_disable")){
                    GzSpUtil.instance().putBoolean("sunpig.debug_enable", false);
                    // killProcess ends the process at once, so the preference write has to come
                    // before it.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        GzLog.e(TAG, "onCreate: 后台服务 启动");

        initNetStateListener();
        initLocationStateListener();

        IntentFilter filter = new IntentFilter();
        filter.addAction("sunpig.debug_disable");
        filter.addAction("sunpig.debug_logcat");
        registerReceiver(serviceReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GzLog.e(TAG, "onDestroy: 后台服务 销毁");

        // Each receiver is unregistered once, matching its single registration in onCreate;
        // Android throws IllegalArgumentException for a receiver that was never registered.
        unregisterReceiver(stateBroadcast);
        unregisterReceiver(locationStateReceiver);
        unregisterReceiver(serviceReceiver);
        // The overlay view is removed only when both it and the WindowManager exist; any error
        // from removeView is swallowed so that destruction continues.
        if (dot != null && wm != null) {
            try {
                wm.removeView(dot);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onGpsState(boolean locationState) {
        GzLog.e(TAG, "onGpsState: 定位状态改变\n" + locationState);
        // GzLocationChangedReceiver listens for the first broadcast; the second bundles the
        // location state with the Bluetooth enable state and GATT state held in GzConfig.
        sendBroadcast(new Intent("clubapp.action_location_state_changed")
                .putExtra("clubapp_location_state_changed", locationState));
        sendBroadcast(new Intent("sunpig.action_ble_sub_state")
                .putExtra("ble_sub_gps_state", locationState)
                .putExtra("ble_sub_bt_state", GzConfig.instance().bleEnable)
                .putExtra("ble_sub_gatt_state", GzConfig.instance().bleGattState));
    }

    /**
     * 全局 悬浮按钮，显示 debug 日志查看
     */
    private void initDot4Log() {
        // 获取WindowManager对象
        wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

        // The overlay is a 20 dp green circle showing "A" that opens GzLogcatListActivity when
        // tapped; FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service.
        dot = new TextView(this);
        int size = ViewUtils.dp2px(getResources(), 20);
        dot.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
        dot.setText("A");
        dot.setGravity(Gravity.CENTER);
        dot.setTextSize(12);
        dot.setTextColor(Color.WHITE);
        dot.setBackgroundResource(R.drawable.shape_oval_soild_green);
        // setElevation exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            dot.setElevation(ViewUtils.dp2px(getResources(), 4));
        }
        // The touch listener returns false, so touches are not consumed and the click listener
        // still fires.
        dot.setOnTouchListener((v, event) -> false);
        dot.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(),
                GzLogcatListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));

        // LayoutParams
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.height = size;
        wmParams.width = size;
        // 适配 android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The window type depends on the API level: the overlay type from 26 (Android 8.0),
            // the toast type from 19 to 25, and the system alert type below 19.
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wmParams.format = -3;
        // Pinned to the bottom-right corner; FLAG_NOT_FOCUSABLE, set next, leaves key input with
        // the app underneath.
        wmParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // 悬浮按钮不获取焦点
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        try {
            // If the window manager refuses the view, the failure is logged and no overlay
            // appears.
            wm.addView(dot, wmParams);
        } catch (Exception e) {
            GzLog.e(TAG, "initDot4Log: 添加log按钮异常\n" + e.getMessage());
        }
    }

}
