// Stand-in for Sophix hot-fix (com.taobao.sophix.SophixManager). There is never a patch:
// initialize() answers the listener with code 6 ("no new patch") and queryAndLoadNewPatch() does
// the same; killProcessSafely() is never reached from that answer.
package com.taobao.sophix;

import android.content.Context;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_REQ_NOUPDATE = 6;
    public static final int CODE_LOAD_RELAUNCH = 12;

    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener listener;
    private String appVersion;

    public static SophixManager getInstance() { return INSTANCE; }

    public SophixManager setContext(android.app.Application app) { return this; }
    public SophixManager setAppVersion(String version) { this.appVersion = version; return this; }
    public SophixManager setAesKey(String key) { return this; }
    public SophixManager setEnableDebug(boolean debug) { return this; }
    public SophixManager setEnableFullLog() { return this; }
    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) { this.listener = listener; return this; }

    public void initialize() { answerNoPatch(); }

    public void queryAndLoadNewPatch() { answerNoPatch(); }

    public void killProcessSafely() { android.os.Process.killProcess(android.os.Process.myPid()); }

    private void answerNoPatch() {
        if (listener != null) listener.onLoad(0, CODE_REQ_NOUPDATE, "no new patch", 0);
    }
}
