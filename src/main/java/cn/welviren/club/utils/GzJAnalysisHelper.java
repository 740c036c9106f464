/*
 * Thin static wrapper over the JAnalytics SDK. init sets up the SDK and its debug mode. The page
 * methods report start and end using the context class's canonical name as the page name, and the
 * event methods send login and count events. The Fragment overloads report under the host
 * context's class, not the fragment's own class.
 */
package cn.welviren.club.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import java.util.Map;

public class GzJAnalysisHelper
{
    public static final void init(Context ctx, boolean isDebug)
    {
        JAnalyticsInterface.init(ctx);
        JAnalyticsInterface.setDebugMode(isDebug);
    }

    public static void pageStart(Context ctx)
    {
        JAnalyticsInterface.onPageStart(ctx, ctx.getClass().getCanonicalName());
    }

    public static void pageEnd(Context ctx)
    {
        JAnalyticsInterface.onPageEnd(ctx, ctx.getClass().getCanonicalName());
    }

    public static void pageStart(Fragment fragment)
    {
        // fragment.getContext() is the host context, so every fragment on one screen reports the
        // same page name.
        pageStart(fragment.getContext());
    }

    public static void pageEnd(Fragment fragment)
    {
        pageEnd(fragment.getContext());
    }

    public static void eventLogin(Context context, boolean isPass, boolean success)
    {
        // The event name tells password login ("登录_密码") from verification-code login ("登录_验证码"),
        // and success records the outcome.
        LoginEvent event = new LoginEvent(isPass ? "登录_密码" : "登录_验证码", success);
        JAnalyticsInterface.onEvent(context, event);
    }

    public static void eventCount(Context context, String eventId)
    {
        // Passing null params sends the count event with no extra fields.
        eventCount(context, eventId, null);
    }

    public static void eventCount(Context context, String eventId, Map<String, String> params)
    {
        Event event = new CountEvent(eventId);
        if (params != null)
        {
            event.addExtMap(params);
        }
        JAnalyticsInterface.onEvent(context, event);
    }

}
