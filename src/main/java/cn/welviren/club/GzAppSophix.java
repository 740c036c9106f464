/*
 * Hooks a hotfix patch service into application startup. attachBaseContext runs the base setup and
 * then initSophix, which reads the installed version name, configures the SophixManager singleton
 * and registers a load-status callback before calling initialize. The callback logs every status,
 * and on one status code it ends the process so the patch can apply. The nested stub's SophixEntry
 * annotation points the library at GzApp as the real application class.
 */
package cn.welviren.club;

import android.content.Context;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

/**
 * describe: APP 在线补丁接入类
 */
public class GzAppSophix extends SophixApplication {

    /**
     * 在 attachBaseContext 中初始化 SophixManager
     *
     * @param context
     */
    @Override
    protected void attachBaseContext(Context context) {
        // The base context must be attached first, because initSophix immediately uses
        // getPackageManager and getPackageName on this instance.
        super.attachBaseContext(context);
        initSophix();
    }

    /**
     * Sophix 初始化程序
     */
    private void initSophix() {
        Log.e("GzAppSophix", "initHotfix 初始化Sophix");
        String appVersion = "3.0.0";
        try {
            // If the package lookup throws, the "3.0.0" fallback stays as the reported version.
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (final Exception ex) {
            appVersion = "3.0.0";
        }
        SophixManager sophixManager = SophixManager.getInstance();
        // Every setter in this chain has to run before initialize, which comes last so the library
        // starts with the full configuration.
        sophixManager
                .setContext(this)
                .setAppVersion(appVersion)//版本号
                .setAesKey(null)
                .setEnableDebug(false)
                .setEnableFullLog()//允许输出日志
                //接受补丁信息
                .setPatchLoadStatusStub((mode, code, msg, handlePatchVersion) -> onPatchLoadStatus(sophixManager, mode, code, msg, handlePatchVersion))
                .initialize();//初始化
    }

    /**
     * Static, so the manager is passed in by the lambda rather than read from a field.
     */
    private static void onPatchLoadStatus(SophixManager sophixManager, int mode, int code, String info, int handlePatchVersion) {
        Log.e("GzAppSophix", "PatchLoadStatusListener 补丁下载回调: \n" + code + "   " + info);
        if (code == 1) {
            //表明补丁加载成功
            Log.e("GzAppSophix", "initHotfix: sophix load patch success!\n");
        } else if (code == 12) {
            //补丁需要重启生效，安全地结束当前进程
            sophixManager.killProcessSafely();
        }
    }

    /**
     * The empty class exists only to carry this annotation.
     */
    @SophixEntry(GzApp.class)
    static class RealApplicationStub {
    }
}
