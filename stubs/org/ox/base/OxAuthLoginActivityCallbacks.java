package org.ox.base;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the one-key sign-in SDK's auth-page hooks (org.ox.base.OxAuthLoginActivityCallbacks,
 * not served): the host app overrides what it needs; every hook does nothing by default and the
 * loading hooks answer false (the SDK shows its own loading).
 */
public abstract class OxAuthLoginActivityCallbacks {

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onLayoutCompleted(Activity activity, View view) {
    }

    public void onLayoutError(String errorCode, Exception exception) {
    }

    public void onClickLoginListener() {
    }

    public boolean onStartLoginLoading(Activity activity) {
        return false;
    }

    public boolean onStopLoginLoading() {
        return false;
    }
}
