/*
 * Records an uncaught exception and then passes it on. The log line comes first, then a file under
 * the app's crash directory holding the thread name and the stack trace, and last the default
 * handler that was in place when this object was built.
 */
package cn.welviren.club.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理: writes each uncaught exception to files/crash/crash_<time>.log and to the log,
 * then hands it on to the handler that was installed before, so the process ends as it would have.
 */
public class CommonErrorCaughtUtil implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CommonErrorCaughtUtil";

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CommonErrorCaughtUtil(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // The earlier default handler is captured at construction, so this object must be
        // constructed before it is installed as the default.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        GzLog.e(TAG, "uncaughtException: 未捕获异常 thread=" + t.getName() + "\n" + e);
        try {
            File dir = new File(context.getFilesDir(), "crash");
            if (dir.isDirectory() || dir.mkdirs()) {
                // File names have one-second resolution, so two crashes within the same second
                // write the same file, and the later one replaces the earlier.
                String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
                try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")))) {
                    out.println("thread: " + t.getName());
                    e.printStackTrace(out);
                }
            }
        } catch (Exception io) {
            GzLog.e(TAG, "uncaughtException: 写入崩溃日志失败\n" + io.getMessage());
        }
        if (previous != null) previous.uncaughtException(t, e);
    }
}
