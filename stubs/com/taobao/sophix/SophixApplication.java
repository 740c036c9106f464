/*
 * Stand-in for Alibaba's Sophix hot-fix SDK (com.taobao.sophix): the wrapper application. As the
 * real one does, it finds the class named by @SophixEntry on a nested class of the subclass,
 * creates that "real" application on the same base context and hands it onCreate and the other
 * application callbacks. No patch is loaded.
 */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application realApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            for (Class<?> c : getClass().getDeclaredClasses()) {
                SophixEntry entry = c.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    realApp = (Application) entry.value().getDeclaredConstructor().newInstance();
                    Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(realApp, base);
                    break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Sophix: cannot start the real application", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApp != null) realApp.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApp != null) realApp.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApp != null) realApp.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApp != null) realApp.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        if (realApp != null) realApp.onTerminate();
        super.onTerminate();
    }

    /** The application that @SophixEntry named, once created. */
    public Application getRealApplication() {
        return realApp;
    }
}
