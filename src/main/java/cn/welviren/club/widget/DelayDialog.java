/*
 * A non-cancelable AlertDialog that, on play, shows itself and, after a delay, dismisses itself
 * and then notifies an optional listener. Its Handler is created when the dialog is constructed,
 * so the delayed callback runs on that thread's looper.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

/**
 * Describe: 延时弹框
 * =======================================================
 */
public class DelayDialog extends AlertDialog {

    /**
     * play posts a separate callback on each call and never removes one, so calling it twice fires
     * the listener twice.
     */
    private static final String TAG = DelayDialog.class.getSimpleName();
    private Context context;
    private Handler handler;
    private OnPlayedListener listener;


    public DelayDialog(Context context) {
        super(context);
        this.context = context;
        handler = new Handler();
    }


    public DelayDialog(Context context, CharSequence title) {
        super(context);
        this.context = context;
        handler = new Handler();
        this.init(title);
    }

    public DelayDialog(Context context, CharSequence title, CharSequence message) {
        super(context);
        this.context = context;
        handler = new Handler();
        this.init(title, message);
    }

    public DelayDialog init(CharSequence title) {
        return this.init(null, title);
    }

    public DelayDialog init(CharSequence title, CharSequence message) {
        // The dialog cannot be closed by back or an outside touch, so it stays up until the
        // delayed callback dismisses it.
        setCancelable(false);
        setTitle(title);
        setMessage(message);
        return this;
    }

    public void play() {
        play(2400);
    }

    public void play(long delay) {
        show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener is still called if the dialog was already dismissed.
                if (isShowing()) dismiss();
                if (null != listener) listener.onPlayed();
            }
        }, delay);
    }

    public void setOnPlayedListener(OnPlayedListener listener) {
        this.listener = listener;
    }

    public interface OnPlayedListener {
        void onPlayed();
    }
}
