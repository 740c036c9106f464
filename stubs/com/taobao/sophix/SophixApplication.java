// Stand-in for Sophix hot-fix (com.taobao.sophix.SophixApplication). Loads no patch; like the SDK
// it starts the Application class named by the @SophixEntry on one of the subclass's nested
// classes: attached to the same base context after attachBaseContext, and its onCreate run from
// this one's onCreate.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application real;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            for (Class<?> c : getClass().getDeclaredClasses()) {
                SophixEntry entry = c.getAnnotation(SophixEntry.class);
                if (entry == null) continue;
                real = (Application) entry.value().getDeclaredConstructor().newInstance();
                Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                attach.setAccessible(true);
                attach.invoke(real, base);
                break;
            }
        } catch (Exception e) {
            Log.e("SophixApplication", "real application not started: " + e);
            real = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (real != null) real.onCreate();
    }
}
