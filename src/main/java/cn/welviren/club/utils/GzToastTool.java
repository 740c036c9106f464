/*
 * Shows toast messages through one shared tool. instance() returns a cached tool and rebuilds it
 * whenever the context passed differs from the one used on the previous call. Each tool keeps a
 * single Toast and only swaps its text on later calls. The resource-id and error-code overloads
 * turn their input into a string and pass it to show(String, boolean), which runs every check and
 * does the display. A message is dropped when its text is empty, when the context is null, or when
 * an Activity context is finishing or destroyed.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Locale;

public class GzToastTool
{
    private static final String TAG = "GzToastTool";

    private static GzToastTool toastTool;
    private static Context lastContext;

    /**
     * Contexts are compared by identity, so passing any other context object discards the cached
     * tool and its Toast. Only creation is inside the lock; the reset and the lastContext update
     * run outside it.
     */
    public static GzToastTool instance(Context context)
    {
        //如果上下文与上次不一致则重新创建单例
        if (lastContext != context) toastTool = null;
        if (toastTool == null)
        {
            synchronized (GzToastTool.class)
            {
                if (toastTool == null)
                    toastTool = new GzToastTool(context);
            }
        }
        lastContext = context;
        return toastTool;
    }

    private Context context;
    private Toast toast;

    public GzToastTool(Context context)
    {
        this.context = context;
    }

    public void show(int strResId)
    {
        show(strResId, true);
    }

    /**
     * For example, errorCode 404 becomes "操作失败 Error Code [404]", formatted with the default
     * locale.
     */
    public void showFailed(int errorCode)
    {
        show(String.format(Locale.getDefault(), "操作失败 Error Code [%d]", errorCode));
    }

    public void show(String msg)
    {
        show(msg, true);
    }

    /**
     * If the resource lookup throws (for example, for an unknown id), the exception message is
     * shown as the toast with a "异常 " prefix instead of being rethrown.
     */
    public void show(int strResId, boolean showLong)
    {
        if (null == context) return;
        try
        {
            show(context.getResources().getString(strResId), showLong);
        }
        catch (Exception e)
        {
            show("异常 " + e.getMessage(), showLong);
        }
    }

    public void show(String msg, boolean showLong)
    {
        GzLog.d(TAG, "show: Toast [context] " + context);
        if (TextUtils.isEmpty(msg)) return;
        if (null == context) return;
        if (context instanceof Activity)
        {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())
                return;
        }

        GzLog.d(TAG, "show: Toast hash -> " + toastTool.hashCode());
        // The first call builds the Toast with that call's text and duration. Later calls only
        // replace the text, so the duration chosen on the first call stays for the life of this
        // tool.
        if (null == toast)
        {
            toast = Toast.makeText(context, msg, showLong ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        }
        else
        {
            toast.setText(msg);
        }
        // Any failure from Toast.show is logged and not passed to the caller.
        try
        {
            toast.show();
        }
        catch (Exception e)
        {
            GzLog.e(TAG, "show: toast 弹出异常\n" + e.getMessage());
        }
    }
}
