/*
 * Stand-in for Alibaba's Sophix hot-fix SDK (com.taobao.sophix). There is no patch server: initialize()
 * reports "no patch" (code 6) to the listener and loads nothing.
 */
package com.taobao.sophix;

import android.app.Application;
import android.os.Process;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() { return INSTANCE; }

    public SophixManager setContext(Application app) { return this; }
    public SophixManager setAppVersion(String version) { return this; }
    public SophixManager setAesKey(String key) { return this; }
    public SophixManager setEnableDebug(boolean debug) { return this; }
    public SophixManager setEnableFullLog() { return this; }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener l) {
        listener = l;
        return this;
    }

    public void initialize() {
        if (listener != null) listener.onLoad(0, 6, "no patch", 0);
    }

    public void queryAndLoadNewPatch() {
        initialize();
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
