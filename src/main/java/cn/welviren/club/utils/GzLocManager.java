/*
 * Builds AMap location clients set to high-accuracy mode with a 1000 ms interval, and lets callers
 * attach a listener, start and stop them. instance returns one shared client created lazily under
 * double-checked locking, while getInstance creates a fresh client on every call and calls
 * onDestroy on the one it built before. attach only sets the listener; attach$Loc sets it and
 * starts locating at once, returning the underlying client.
 */
package cn.welviren.club.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GzLocManager {

    private static final String TAG = "GzLocManager";
    private AMapLocationClient mlocationClient;
    /**
     * Shared manager behind instance(); created with the first context passed in and never
     * replaced afterward.
     */
    private static GzLocManager locManager;
    // The client getInstance built last; the next getInstance releases it.
    private static GzLocManager built;

    GzLocManager(Context ctx) {
        mlocationClient = new AMapLocationClient(ctx);
        GzLog.e(TAG, "GzLocManager: 初始化\n" + mlocationClient.hashCode());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval in milliseconds between fixes while locating continuously.
        option.setInterval(1000);
        mlocationClient.setLocationOption(option);
    }

    /**
     * Always builds a new client for its caller, unlike instance(), which reuses the shared one.
     * The client it built before is stopped and destroyed.
     */
    public static GzLocManager getInstance(Context ctx) {
        if (built != null) built.mlocationClient.onDestroy();
        built = new GzLocManager(ctx);
        return built;
    }

    public static GzLocManager instance(Context context) {
        if (locManager == null) {
            // The lock is taken only while locManager is still null, and the second check stops
            // two threads that both saw null from building two clients.
            synchronized (GzLocManager.class) {
                if (locManager == null) {
                    locManager = new GzLocManager(context);
                }
            }
        }
        return locManager;
    }

    public GzLocManager attach(AMapLocationListener locListener) {
        mlocationClient.setLocationListener(locListener);
        return this;
    }

    public AMapLocationClient attach$Loc(Context ctx, AMapLocationListener locListener) {

        mlocationClient.setLocationListener(locListener);
        mlocationClient.startLocation();
        GzLog.e(TAG, "attach$Loc: 开始定位\n");
        return mlocationClient;
    }

    //开始定位
    public void start() {
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
        GzLog.e(TAG, "start: 开始定位\n" + mlocationClient.isStarted());
    }

    //停止定位
    public void stop() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        GzLog.e(TAG, "stop: 停止定位\n");
    }

}
