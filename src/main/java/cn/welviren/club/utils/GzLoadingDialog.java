/*
 * Wraps a ProgressDialog that starts as a non-cancelable indeterminate spinner with a default
 * message from resources. start shows it and cancel hides it, either at once or after a delay
 * posted to the main looper. Both skip the call when the dialog's context is an Activity that is
 * finishing or destroyed, and both check isShowing, so repeated calls change nothing. cancelable
 * and style return the wrapper for chaining.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.welviren.club.R;

public class GzLoadingDialog {

    private static final String TAG = "GzLoadingDialog";

    private final ProgressDialog progressDialog;

    private static Context context;

    private Handler handler;

    public GzLoadingDialog(Context context) {
        // Bound to the main looper, so a delayed dismiss runs on the UI thread whichever thread
        // called cancel.
        this.handler = new Handler(Looper.getMainLooper());
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(context.getResources().getString(R.string.loading_dialog_def_msg));
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public static GzLoadingDialog attach(Context ctx) {
        return new GzLoadingDialog(ctx);
    }

    public void cancel() {
        this.cancel(0L);
    }

    /**
     * An interval of 0 dismisses at once on the calling thread; any other value posts the dismiss,
     * e.g. 500 runs it about half a second later.
     */
    public void cancel(long interval) {
        GzLoadingDialog instance = this;
        if (this.handler == null || interval == 0L) {
            dismissDialog();
            return;
        }
        this.handler.postDelayed(() -> instance.dismissDialog(), interval);
    }

    private void dismissDialog() {
        if (this.progressDialog == null) {
            return;
        }
        
        Context ctx = this.progressDialog.getContext();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            // Skipped when the owning activity is finishing or destroyed, since its window is
            // going away with it.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }


    public GzLoadingDialog cancelable(boolean cancelable) {
        this.progressDialog.setCancelable(cancelable);
        return this;
    }


    public ProgressDialog instance() {
        return this.progressDialog;
    }

    public void setMessage(CharSequence message) {
        if (this.progressDialog != null) {
            this.progressDialog.setMessage(message);
        }
    }

    public void start() {
        if (this.progressDialog == null) return;

        Context ctx = this.progressDialog.getContext();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            // Showing a dialog on an activity that is going away fails for lack of a valid window
            // token, so the call is skipped.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    public GzLoadingDialog style(int style) {
        this.progressDialog.setProgressStyle(style);
        // Only style 0, which is ProgressDialog.STYLE_SPINNER, stays indeterminate;
        // STYLE_HORIZONTAL (1) switches to a determinate bar.
        this.progressDialog.setIndeterminate(style == 0);
        return this;
    }
}
