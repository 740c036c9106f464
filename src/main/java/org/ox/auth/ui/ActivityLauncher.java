package org.ox.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the sign-in page from whatever context the supplier holds (often the application's).
 */
public class ActivityLauncher {

    public void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
