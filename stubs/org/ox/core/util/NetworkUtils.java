package org.ox.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for the one-key sign-in SDK's network helper (org.ox.core.util.NetworkUtils, not
 * served), from Android's ConnectivityManager and the JDK's NetworkInterface.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Maker, model and Android version, and the channel, "$$"-separated.
     */
    public static String getDeviceInfo(Context context, String channel) {
        return Build.MANUFACTURER + "$$" + Build.MODEL + "$$" + Build.VERSION.RELEASE + "$$"
                + (channel == null ? "" : channel);
    }

    /**
     * The first IPv4 address that isn't loopback, "" if none.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The SDK would route its calls over mobile data here; the stand-in uses the default network.
     */
    public static void prepare(Context context) {
    }
}
