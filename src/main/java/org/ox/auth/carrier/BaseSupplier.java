/*
 * Holds the configuration and pre-login timer state that every carrier supplier shares. init sets
 * enabled only when supplier_status is "0" and app id, key and tag are all non-empty, and
 * subclasses check isEnabled before touching their SDK. startTimer sets timerRunning and posts
 * timeoutTask, which clears the flag when the delay ends. cancelTimer clears it at once.
 */
package org.ox.auth.carrier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

public abstract class BaseSupplier implements AuthHandler {
    private String appId;
    private String appKey;
    private String tag;
    private Handler handler;
    private Context context;
    private boolean enabled = false;
    private boolean timerRunning = false;
    /**
     * Posted by startTimer; clearing the flag here ends the window in which a subclass treats an
     * earlier pre-login as still usable.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            timerRunning = false;
        }
    };

    String getAppId() {
        return appId;
    }

    String getAppKey() {
        return appKey;
    }

    String getTag() {
        return tag;
    }
    boolean isEnabled() {
        return enabled;
    }
    boolean isTimerRunning() {
        return timerRunning;
    }

    void cancelTimer() {
        timerRunning = false;
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    public Context getContext() {
        return context;
    }

    void setTimerRunning(boolean timerRunning) {
        this.timerRunning = timerRunning;
    }

    @Override
    public void init(Context context, JSONObject options) {
        // Reset first, so a re-init with null or disabled options leaves the supplier disabled
        // instead of keeping the previous state.
        this.enabled = false;
        this.context = context;
        if (options != null) {
            String status = options.optString("supplier_status");
            enabled = "0".equals(status);

            if (enabled) {
                this.appId = options.optString("supplier_app_id");
                this.appKey = options.optString("supplier_app_key");
                this.tag = options.optString("supplier_tag");
                if (TextUtils.isEmpty(appId)
                        || TextUtils.isEmpty(appKey)
                        || TextUtils.isEmpty(tag)) {
                    enabled = false;
                }
            }

        }
    }

    void startTimer(long timeout) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        this.timerRunning = true;
        // Removing the pending task first restarts the countdown, so an older post cannot clear
        // the flag early.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeout);
    }

}
