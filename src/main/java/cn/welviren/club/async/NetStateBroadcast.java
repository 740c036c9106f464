/*
 * Tracks connectivity in static fields shared by every instance: the last connected flag, the
 * listener list and one lazily built receiver. Each CONNECTIVITY_ACTION broadcast recomputes the
 * flag, shows a toast when offline, stores the network type name in GzConfig.NETWORK_TYPE and
 * calls every listener. GzService registers its own instance, while registerNetstateListener
 * registers the shared one; both update the same static state.
 */
package cn.welviren.club.async;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.callback.INetstateListener;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class NetStateBroadcast extends BroadcastReceiver {

    /**
     * Starts as true, so before the first broadcast callers see the network as connected.
     */
    private static boolean netconn = true;
    private static List<INetstateListener> listenerList;
    private static BroadcastReceiver broadcastReceiver;

    /**
     * Built on first use, so registerNetstateListener always registers the same receiver object.
     */
    private static BroadcastReceiver getReceive() {
        if (broadcastReceiver == null) {
            synchronized (NetStateBroadcast.class) {
                if (broadcastReceiver == null) broadcastReceiver = new NetStateBroadcast();
            }
        }
        return broadcastReceiver;
    }

    public static boolean currentNetState() {
        return netconn;
    }

    public static int currentINetState() {
        // Maps the flag to -1 when connected and to -3 otherwise.
        return netconn ? -1 : -3;
    }

    /**
     * 网络监听广播注册
     */
    public static void registerNetstateListener(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(getReceive(), filter);
    }

    /**
     * 监听网络状态
     */
    public static void setNetStateListener(INetstateListener listener) {
        // A listener already in the list is not added twice; remove it with removeNetStateListener.
        if (listenerList == null) {
            // The list is created on the first add; until then, removal and notification do
            // nothing.
            listenerList = new ArrayList<>();
        }
        if (!listenerList.contains(listener)) listenerList.add(listener);
    }

    /**
     * 取消监听网络状态
     */
    public static void removeNetStateListener(INetstateListener listener) {
        if (listenerList != null) listenerList.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network counts as disconnected, and a network that is still
                // connecting counts as connected; if ConnectivityManager is null, netconn keeps
                // its previous value.
                netconn = activeInfo != null && activeInfo.isConnectedOrConnecting();
            }
            // The toast appears on every offline broadcast, not only when the state changes.
            if (!netconn) GzToastTool.instance(context).show(R.string.sunpig_tip_net_connect_not_work);
            GzConfig.instance().NETWORK_TYPE = SysUtils.networdConnectTypeName(context);
            notifyState(netconn);
        }
    }

    private void notifyState(boolean currentStateFlag) {
        if (listenerList == null || listenerList.isEmpty()) return;
        for (INetstateListener listener : listenerList) {
            // Null entries in the list are skipped.
            if (listener != null) listener.onNetState(currentStateFlag);
        }
    }
}
