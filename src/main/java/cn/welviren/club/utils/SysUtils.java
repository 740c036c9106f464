/*
 * Collects static helpers for an Android app: click debouncing, screen units and window dimming,
 * keyboard, clipboard, system settings and services, cache size and cleanup, bitmap and file
 * saving, blur, map routing, a daily prompt for unevaluated lessons and the expired-login dialog.
 * Many helpers first unwrap the given Context to its Activity with activityOf and do nothing when
 * none is found. Intents are started through startSettings, which adds a new-task flag outside an
 * Activity and logs failures instead of throwing. Two pieces of static state are shared by all
 * callers: the last accepted click time and a flag that keeps a single logout dialog on screen at
 * a time.
 */
package cn.welviren.club.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.welviren.club.BuildConfig;
import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.FmLessonSortListBean;
import cn.welviren.club.bean.MapRouteBean;
import cn.welviren.club.callback.ICheckNeedToEvaluateCallback;
import cn.welviren.club.ui.my.lesson.MyLessonPresenter;
import cn.welviren.club.callback.GzDialogClickListener;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.callback.GzAssetsToLocalListener;
import cn.welviren.club.callback.GzCopyFileToTargetPathListener;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 系统相关工具类: 屏幕、键盘、缓存、定位开关、图片保存、防重复点击...
 */
public class SysUtils {

    private static final String TAG = "SysUtils";

    /*------------------------ 防重复点击 ------------------------*/

    private static final long FAST_CLICK_INTERVAL = 800L;
    /**
     * Time of the last click accepted as not fast, shared by all callers in the process; it is 0
     * until the first call.
     */
    private static long       lastClickTime;

    /**
     * 两次点击间隔小于 800ms 视为重复点击
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(FAST_CLICK_INTERVAL);
    }

    /**
     * @param interval 判定为重复点击的间隔(ms)
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        // A negative diff (clock set backwards) counts as a normal click. A fast click does not
        // update lastClickTime, so the window is measured from the last accepted click: with
        // interval 800, clicks at 1000, 1500 and 1900 give false, true, false.
        if (diff >= 0 && diff < interval) return true;
        lastClickTime = now;
        return false;
    }

    /*------------------------ 屏幕 ------------------------*/

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10.2dp at density 3 gives 30.6 + 0.5 = 31px.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // The + 0.5 rounds instead of truncating: 91px at density 3 gives 30.33 + 0.5, so 30dp.
        return (int) (px / density + 0.5f);
    }

    /**
     * 设置窗口背景透明度: 0 弹窗显示时变暗, 1 恢复
     *
     * @param bgAlpha 0 变暗 / 1 恢复
     */
    public static void backgroundAlpha(Context context, float bgAlpha) {
        backgroundAlpha(context, bgAlpha, false);
    }

    /**
     * @param isWindowFlag 同时设置/清除 FLAG_DIM_BEHIND
     */
    public static void backgroundAlpha(Context context, float bgAlpha, boolean isWindowFlag) {
        Activity activity = activityOf(context);
        if (activity == null) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Any value below 1 dims to a fixed window alpha of 0.6 rather than the value passed; 1 or
        // more restores full opacity.
        boolean dim = bgAlpha < 1f;
        lp.alpha = dim ? 0.6f : 1f;
        window.setAttributes(lp);
        if (isWindowFlag) {
            if (dim) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 截取视图图像
     */
    public static Bitmap view2ScreenShot(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // A view that has not been laid out reports a size of 0, so it is measured unconstrained
        // and laid out at its measured size; each side is at least 1 because createBitmap rejects
        // a zero dimension.
        if (w <= 0 || h <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w = Math.max(1, view.getMeasuredWidth());
            h = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 字体大小不随系统设置变化
     */
    public static void keepFontSize(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // The resources' configuration is only rewritten when the scale differs from 1.
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    /*------------------------ 键盘 ------------------------*/

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        Activity activity = activityOf(context);
        View focus = activity == null ? null : activity.getCurrentFocus();
        // With a focused view the keyboard is shown for it; without one the input method is
        // toggled, which shows it if it is hidden.
        if (focus != null) imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        else imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyboard(Context context) {
        Activity activity = activityOf(context);
        View focus = activity == null ? null : activity.getCurrentFocus();
        // Without a focused view the decor view is used, whose window token belongs to the same
        // window.
        if (focus == null && activity != null) focus = activity.getWindow().getDecorView();
        if (focus != null) hideKeyboard(context, focus);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 键盘是否显示: 可见区域比窗口高度少出 1/4 以上视为显示
     */
    public static boolean isKeyboardShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int height = decor.getHeight();
        // E.g. a decor height of 2000 and a visible bottom of 1200 leave 800 hidden, more than
        // 500, so the keyboard counts as showing; an unmeasured decor of height 0 returns false.
        return height > 0 && height - rect.bottom > height / 4;
    }

    /*------------------------ 剪贴板 ------------------------*/

    public static boolean copy2Clipboard(Context context, String text) {
        // Empty or null text and a missing clipboard service both return false without touching
        // the clipboard.
        if (TextUtils.isEmpty(text)) return false;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return false;
        cm.setPrimaryClip(ClipData.newPlainText("sunpig", text));
        return true;
    }

    /*------------------------ 定位 / 蓝牙 / 通知 设置 ------------------------*/

    public static boolean checkGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        // Location counts as on when either the GPS or the network provider is enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void gpsInSettings(Context context) {
        startSettings(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void bleInSettings(Context context) {
        startSettings(context, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    public static boolean isNotificationListenerEnable(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The setting is a flat list of enabled listener components; a substring match on this
        // package name means one of its listeners is enabled.
        return !TextUtils.isEmpty(flat) && flat.contains(context.getPackageName());
    }

    /**
     * 通知监听服务未运行时, 重新启用其组件使系统重新绑定
     */
    public static void ensureCollectorRunning(Context context) {
        ComponentName collector = new ComponentName(context, "cn.welviren.club.ui.my.band.tool.BandNotifyMsgListener");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
            if (services != null) {
                for (ActivityManager.RunningServiceInfo info : services) {
                    // A listener found running in this very process needs no restart.
                    if (collector.equals(info.service) && info.pid == android.os.Process.myPid()) return;
                }
            }
        }
        PackageManager pm = context.getPackageManager();
        // Disabling then enabling, in this order, leaves the component enabled at the end;
        // DONT_KILL_APP keeps this process running.
        pm.setComponentEnabledSetting(collector, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(collector, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static boolean checkServiceRunning(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            // Matches on class name only, so a service with that class name in any package counts.
            if (info.service != null && serviceClassName.equals(info.service.getClassName())) return true;
        }
        return false;
    }

    /*------------------------ 网络 ------------------------*/

    /**
     * 当前网络类型名: WIFI / MOBILE / NONE
     */
    public static String networdConnectTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return "NONE";
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing service, no active network, or a network that is not yet connected all yield
        // NONE; otherwise the platform's type name is returned, e.g. WIFI or MOBILE.
        if (info == null || !info.isConnected()) return "NONE";
        return info.getTypeName();
    }

    /*------------------------ 应用 / 系统信息 ------------------------*/

    public static String versionParse(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // An empty or unresolvable installed version falls back to the build-time version
            // name.
            if (!TextUtils.isEmpty(pi.versionName)) return pi.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * @return {ROM 名, ROM 版本}
     */
    public static String[] getRomInfo() {
        String name = TextUtils.isEmpty(Build.MANUFACTURER) ? "unknown" : Build.MANUFACTURER;
        // MANUFACTURER falls back to unknown and DISPLAY to the incremental build number when
        // empty.
        String ver = TextUtils.isEmpty(Build.DISPLAY) ? Build.VERSION.INCREMENTAL : Build.DISPLAY;
        return new String[]{name, ver};
    }

    /**
     * 设备与系统信息, 用于统计上传
     */
    public static String getAppMsg() {
        String[] rom = getRomInfo();
        // Fields are joined with underscores:
        // brand_model_manufacturer_Android<release>_<appVersion>.
        return String.format(Locale.CHINA, "%s_%s_%s_Android%s_%s",
                Build.BRAND, Build.MODEL, rom[0], Build.VERSION.RELEASE, BuildConfig.VERSION_NAME);
    }

    /**
     * 由设备信息生成的稳定标识
     */
    public static String uniqueId() {
        String seed = "35" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        String serial = Build.FINGERPRINT == null ? "sunpig" : Build.FINGERPRINT;
        // Each int hash becomes one 64-bit half of the UUID, so the same build properties always
        // give the same id.
        return new UUID(seed.hashCode(), serial.hashCode()).toString();
    }

    public static boolean isWxInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Either a handler for the scheme URI or the package itself counts as installed.
        return intent.resolveActivity(context.getPackageManager()) != null
                || isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 打开应用市场当前应用页
     */
    public static void marketGo(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Without any market app, a toast is shown instead of starting an activity.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            GzToastTool.instance(context).show("未找到应用市场");
            return;
        }
        startSettings(context, intent);
    }

    /*------------------------ 缓存 ------------------------*/

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // External cache is only counted while external storage is mounted; a null directory
        // counts as 0 in folderSize.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        // Only the contents are removed; the cache directories themselves remain.
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /*------------------------ 图片 / 文件 ------------------------*/

    /**
     * 通知图库刷新
     */
    public static void refreshImage2LocalGallery(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // A media-scanner broadcast for this single file, so it appears in the gallery.
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * 保存图像到本地
     *
     * @return 保存后的文件, 失败时为 null
     */
    public static File copyBitmap2LocPosition(Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null || TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) return null;
        File dir = new File(dirPath);
        // A directory that does not exist and cannot be created yields null.
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, fileName);
        // A name ending in .png (any case) is saved as PNG, and every other name as JPEG, at
        // quality 100.
        Bitmap.CompressFormat format = fileName.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            GzLog.e(TAG, "copyBitmap2LocPosition: " + e.getMessage());
            return null;
        }
    }

    /**
     * 复制文件到目标位置
     */
    public static void copyFileToTargetPath(Context context, File src, File target, GzCopyFileToTargetPathListener listener) {
        // Every failure path reports onFailed and success reports onCompleted with the target,
        // both on the calling thread; the listener may be null.
        if (src == null || !src.exists() || target == null) {
            if (listener != null) listener.onFailed();
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            copyStream(in, out);
        } catch (IOException e) {
            GzLog.e(TAG, "copyFileToTargetPath: " + e.getMessage());
            if (listener != null) listener.onFailed();
            return;
        }
        if (listener != null) listener.onCompleted(target);
    }

    /**
     * 将 assets 中的文件写到本地目录, 无存储权限时先请求权限
     *
     * @param permissions 要请求的权限 (GzConfig.PERMISSION_REQ_$_STORAGE, as the caller passes)
     */
    public static void writeAssetsFile2Local(Context context, String dirPath, String assetName, String[] permissions, GzAssetsToLocalListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Activity activity = activityOf(context);
            if (activity != null)
                ActivityCompat.requestPermissions(activity, permissions, 1);
            if (listener != null) listener.onFailed();
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            if (listener != null) listener.onFailed();
            return;
        }
        // Only the asset's last path segment names the target, e.g. fonts/a.ttf becomes a.ttf
        // inside dirPath.
        File target = new File(dir, new File(assetName).getName());
        // An existing non-empty file is reused without copying.
        if (!target.exists() || target.length() == 0) {
            try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(target)) {
                copyStream(in, out);
            } catch (IOException e) {
                GzLog.e(TAG, "writeAssetsFile2Local: " + e.getMessage());
                // The partial file is deleted so the length check above does not reuse it on the
                // next call.
                target.delete();
                if (listener != null) listener.onFailed();
                return;
            }
        }
        if (listener != null) listener.onSuccess(target.getAbsolutePath());
    }

    /**
     * 鲁班压缩本地图像
     */
    public static void compressLocalImgByLuban(Context context, File imgFile, OnCompressListener listener) {
        // The file is wrapped as a single LocalMedia labelled JPEG, the form Luban's loader takes.
        LocalMedia media = new LocalMedia();
        media.setPath(imgFile.getAbsolutePath());
        media.setRealPath(imgFile.getAbsolutePath());
        media.setMimeType("image/jpeg");
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Output goes to the app cache directory, 100 is passed to ignoreBy as the size below
        // which files are left uncompressed, and results arrive through the listener.
        Luban.with(context)
                .loadMediaData(list)
                .ignoreBy(100)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }

    /**
     * 快速模糊 (缩小后做 box blur 再放大)
     *
     * @param scale  缩小比例 (0,1]
     * @param radius 模糊半径
     */
    public static Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
        if (sentBitmap == null) return null;
        // The scaled size is at least 1x1: a 400x300 bitmap at scale 0.25 becomes 100x75, the blur
        // runs at that size, and that is the size returned.
        int width = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false)
                .copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the scaled mutable copy without blurring.
        if (radius < 1) return bitmap;

        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        int[] tmp = new int[pix.length];
        // The blur is separable: a horizontal pass into tmp, then a vertical pass back into pix,
        // which together average a square window.
        boxBlur(pix, tmp, width, height, radius, true);
        boxBlur(tmp, pix, width, height, radius, false);
        bitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /*------------------------ 内部 ------------------------*/

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        // lines counts rows in the horizontal pass and columns in the vertical one; len is the
        // length of each line.
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts the pixels actually summed: with
                // r 2 at i 0 it covers 0..2 and n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24) & 0xff;
                    rr += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Each channel, alpha included, is the truncated integer mean of the window.
                out[idx] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    /*------------------------ 地图导航 ------------------------*/

    /**
     * 打开第三方地图规划到目的地的路线: 0 百度地图(坐标须为百度坐标), 1 高德地图; 未安装时提示
     */
    public static void mapRoutePlan(Context context, int mapType, MapRouteBean route) {
        // A missing context, route or coordinates silently does nothing; a null address becomes an
        // empty destination name.
        if (context == null || route == null || route.latLng == null) return;
        String name = route.addr == null ? "" : route.addr;
        String pkg;
        String uri;
        // Type 0 targets the first app with coord_type bd09ll, so the coordinates must already be
        // in that system; every other value targets the second app.
        if (mapType == 0) {
            pkg = "com.baidu.BaiduMap";
            uri = "baidumap://map/direction?destination=name:" + Uri.encode(name) + "|latlng:"
                    + route.latLng.latitude + "," + route.latLng.longitude + "&coord_type=bd09ll&mode=driving";
        } else {
            pkg = "com.autonavi.minimap";
            uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                    + "&dlat=" + route.latLng.latitude + "&dlon=" + route.latLng.longitude
                    + "&dname=" + Uri.encode(name) + "&dev=0&t=0";
        }
        // If the target app is not installed, a toast is shown and nothing is started.
        if (!isAppInstalled(context, pkg)) {
            GzToastTool.instance(context).show(mapType == 0 ? "未安装百度地图" : "未安装高德地图");
            return;
        }
        // setPackage restricts the intent to the chosen app, so only that app can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg);
        startSettings(context, intent);
    }

    /*------------------------ 未评价课程 ------------------------*/

    /**
     * 每天一次: 查询待评价的私教课, 有则弹出评价提示(记下当天, 当天不再弹出)
     */
    public static void dailyShowUnevaluateLesson(final Activity activity) {
        if (activity == null) return;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        // Local midnight of today, the value stored to mark the day as done.
        final long today = cal.getTimeInMillis();
        // If the prompt was already shown today, no query is made.
        if (GzSpUtil.instance().unevaluateLessonDailyShowDate() == today) return;
        new MyLessonPresenter().checkNeedToEvaluate(new ICheckNeedToEvaluateCallback() {
            @Override
            public void onChecked(List<FmLessonSortListBean> unevaluatedLessonList) {
                // The day is only recorded when lessons are pending, so on a day with none the
                // next call queries again.
                if (unevaluatedLessonList == null || unevaluatedLessonList.isEmpty()) return;
                // The result may arrive after the activity has gone, in which case nothing is
                // stored or shown.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                GzSpUtil.instance().edit().putLong(GzConfig.KEY_SP_DAILY_SHOW_UNREVIEW_LESSON, today).apply();
                GzTipUnreviewLessonDialog.Companion.instance().lessonCount(unevaluatedLessonList.size()).go(activity);
            }
        });
    }

    /*------------------------ 登录失效 ------------------------*/

    private static boolean logoutDialogShowing;

    /**
     * 登录失效(40108)时在顶部活动上弹框, 确认后清除登录状态并进入登录页; 同时只弹一个
     */
    public static void isAllShowDialog(Context context) {
        isAllShowDialog(context, null);
    }

    public static void isAllShowDialog(final Context context, String sTag) {
        // The static flag stops a second call from stacking another dialog; only the OK button
        // clears it, and the dialog cannot be cancelled.
        if (context == null || logoutDialogShowing) return;
        Activity act = activityOf(context);
        if (act == null || act.isFinishing() || act.isDestroyed()) return;
        logoutDialogShowing = true;
        GzNorDialog.attach(act)
                .title("提示")
                .msg(TextUtils.isEmpty(sTag) ? "登录已失效, 请重新登录" : sTag)
                .cancelable(false)
                .btnOk("重新登录", new GzDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        // Order: dismiss, clear the flag so later expiries can prompt again, reset
                        // stored preferences, close the activities, then open login.
                        dialog.dismiss();
                        logoutDialogShowing = false;
                        GzSpUtil.instance().reset();
                        ActsUtils.instance().exitActList();
                        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context);
                    }
                })
                .play();
    }

    private static boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void startSettings(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures such as no matching activity are logged and swallowed.
            GzLog.e(TAG, "startActivity: " + e.getMessage());
        }
    }

    static Activity activityOf(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found; an application or service
        // context ends in a base that is not a wrapper and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // 8 KB buffer; the loop writes only the bytes actually read and stops at end of stream.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        out.flush();
    }

    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        // A file contributes its length; a directory sums its children recursively, and a listing
        // that cannot be read counts as 0.
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) size += folderSize(f);
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) return;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) {
            // Subdirectories are emptied first, because delete fails on a non-empty directory.
            if (f.isDirectory()) deleteDir(f);
            f.delete();
        }
    }

    /**
     * 格式化大小: 不足 1KB 为 "0K" (SettingsAdapter 以此认作缓存已空), 其余 KB / MB / GB
     */
    static String formatSize(long size) {
        // Below 1024 bytes the result is 0K; otherwise the size is shown in the largest unit that
        // stays under 1024, rounded half-up to two places, e.g. 1536 bytes gives 1.50KB and 5 MiB
        // gives 5.00MB.
        if (size < 1024) return "0K";
        double kb = size / 1024d;
        if (kb < 1024) return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double mb = kb / 1024d;
        if (mb < 1024) return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        double gb = mb / 1024d;
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
