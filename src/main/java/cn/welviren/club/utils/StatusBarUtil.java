/*
 * Configures the status bar of the Activity behind a Context: a solid color that can be darkened,
 * a fully transparent bar with content laid out beneath it, a black scrim, and dark or light
 * icons. Most entry points first resolve the Activity with SysUtils.activityOf and silently return
 * when there is none. They then call transparent, which clears the translucent flag and makes the
 * window draw its own system bar backgrounds. Where content now sits under the bar, addOffset pads
 * a chosen view by the status bar height, which is read from the system dimen resource. It marks
 * that view with a view tag so repeated calls add the padding only once.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.welviren.club.R;

/**
 * 状态栏: 颜色、透明、深色字体, 以及让标题栏让出状态栏高度.
 */
public class StatusBarUtil {

    /*------------------------ 颜色 ------------------------*/

    public static void setColor(Activity activity, int color) {
        // An alpha of 0 makes calculateStatusColor return the color unchanged, so the bar shows
        // exactly this color.
        setColor(activity, color, 0);
    }

    /**
     * @param alpha 叠加在颜色上的黑色透明度 0~255
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system bar background drawing enabled,
        // otherwise setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, alpha));
    }

    /*------------------------ 透明 ------------------------*/

    public static void setTransparent(Activity activity) {
        transparent(activity);
    }

    /**
     * 内容延伸到状态栏与导航栏之下
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        transparent(activity);
        // Besides the transparent status bar, the navigation bar is made transparent and the
        // layout flag lets content extend beneath it; existing visibility flags are kept by
        // OR-ing.
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * 透明状态栏, 并让 needOffsetView 让出状态栏高度
     */
    public static void setTransparentForImageView(Context context, View needOffsetView) {
        // Nothing happens when the context does not wrap an Activity, so the view is not offset
        // either.
        Activity activity = SysUtils.activityOf(context);
        if (activity == null) return;
        transparent(activity);
        addOffset(context, needOffsetView);
    }

    public static void setTransparentForImageViewInFragmentAndDarkFont(Context context, View needOffsetView, boolean dark) {
        setTransparentForImageView(context, needOffsetView);
        setStatusBarDarkFont(context, dark);
    }

    /**
     * 半透明状态栏
     *
     * @param alpha 状态栏黑色遮罩透明度 0~255
     * @param dark  深色字体
     */
    public static void setTranslucentForImageView(Context context, int alpha, View needOffsetView, boolean dark) {
        Activity activity = SysUtils.activityOf(context);
        if (activity == null) return;
        transparent(activity);
        // transparent has just made the bar fully clear; this replaces it with a black scrim after
        // clamping, e.g. alpha 112 gives argb(112,0,0,0).
        activity.getWindow().setStatusBarColor(Color.argb(clamp(alpha), 0, 0, 0));
        addOffset(context, needOffsetView);
        setStatusBarDarkFont(context, dark);
    }

    /*------------------------ 深色字体 ------------------------*/

    public static void setStatusBarDarkFont(Context context, boolean dark) {
        Activity activity = SysUtils.activityOf(context);
        // The light-status-bar flag exists only from Android M, so on earlier versions the call
        // does nothing and icons stay light.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; the layout flags added by transparent
        // stay in place.
        if (dark) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 透明状态栏 + 深色字体
     */
    public static void setStatusBarDarkFont$Transparent(Context context) {
        setStatusBarDarkFontAndTransparent(context, true);
    }

    public static void setStatusBarDarkFontAndTransparent(Context context) {
        setStatusBarDarkFontAndTransparent(context, true);
    }

    public static void setStatusBarDarkFontAndTransparent(Context context, boolean dark) {
        Activity activity = SysUtils.activityOf(context);
        if (activity == null) return;
        transparent(activity);
        setStatusBarDarkFont(activity, dark);
    }

    /**
     * Fragment 中: 状态栏透明, 标题栏 titleView 让出状态栏高度并着色
     */
    public static void setColorAndDarkFontInFragment(Context context, View titleView, int color, boolean dark) {
        Activity activity = SysUtils.activityOf(context);
        if (activity == null) return;
        transparent(activity);
        // The title view takes the color because the bar itself is transparent; a null titleView
        // skips both coloring and offset.
        if (titleView != null) titleView.setBackgroundColor(color);
        addOffset(context, titleView);
        setStatusBarDarkFont(activity, dark);
    }

    public static void setColor$DarkFontInFragment(Context context, View titleView, int color, boolean dark) {
        setColorAndDarkFontInFragment(context, titleView, color, dark);
    }

    /*------------------------ 高度 ------------------------*/

    public static int getStatusBarHeight(Context context) {
        // Height in pixels, read from the platform's own dimen; 0 when the resource cannot be
        // found.
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    /*------------------------ 内部 ------------------------*/

    private static void transparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps the
        // insets steady; OR-ing preserves flags such as the light status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 视图已让出的状态栏高度以 tag 记下, 以免重复增加 padding
     */
    private static void addOffset(Context context, View view) {
        // The tag makes the method idempotent: a view that is already offset returns at once, so
        // calling a setup method again does not stack padding.
        if (view == null || Boolean.TRUE.equals(view.getTag(R.id.core_tag_status_bar_offset))) return;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
        // Only a fixed positive height is enlarged; MATCH_PARENT and WRAP_CONTENT are negative
        // constants and are left alone, and a wrap-content view grows through its padding. E.g. a
        // 144px bar with a 72px status bar becomes 216px, with 72px more top padding.
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += getStatusBarHeight(context);
        }
        // The tag is set last, after both padding and height are adjusted.
        view.setTag(R.id.core_tag_status_bar_offset, Boolean.TRUE);
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // getIdentifier returns 0 for a missing resource, which maps to a height of 0 instead of
        // an exception.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static int clamp(int alpha) {
        // Keeps a value in 0..255: 300 becomes 255 and -5 becomes 0.
        return Math.max(0, Math.min(255, alpha));
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 or below returns the color as given, including its own alpha.
        if (alpha <= 0) return color;
        // Each channel is scaled by 1 - alpha/255 and rounded, which equals blending with black;
        // e.g. 0x80 with alpha 51 gives factor 0.8, and 128*0.8+0.5 = 102.9 truncates to 0x66.
        float a = 1 - clamp(alpha) / 255f;
        int r = (int) (((color >> 16) & 0xff) * a + 0.5);
        int g = (int) (((color >> 8) & 0xff) * a + 0.5);
        int b = (int) ((color & 0xff) * a + 0.5);
        // The result is always fully opaque, whatever alpha the input color had.
        return 0xff << 24 | r << 16 | g << 8 | b;
    }
}
