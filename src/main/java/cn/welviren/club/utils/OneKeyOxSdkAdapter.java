/*
 * Wraps the one-key login SDK behind a single process-wide instance. init registers the notifier,
 * while preLogin and getLoginToken record a Handler and ask the SDK for an action. Each SDK result
 * is moved to the main thread, closes the loading dialog and is sent to the most recently recorded
 * Handler. The sign the SDK returns is then exchanged for the phone number through
 * mobileQueryFormServer. loginAccount opens the one-key page when init has succeeded and the
 * phone-number login page otherwise.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.login.signin.LoginBriefActivity;
import com.lzy.okgo.callback.StringCallback;

import org.ox.base.OxNotifier;
import org.ox.base.OxRequestResult;
import org.ox.face.OxClientEntry;

/**
 * 运营商一键登录 SDK 适配:
 * 初始化、预取号、获取 token、由 sign 向服务器换取手机号, 以及统一的"去登录"入口.
 * SDK 的结果以 what = {@link #MSG_ACTION_RESULT}、obj = {@link OxRequestResult} 发给调用方的 Handler.
 */
public class OneKeyOxSdkAdapter {

    private static final String TAG = "OneKeyOxSdkAdapter";

    /**
     * 一键登录取号服务器; 发往此处的请求不附带用户、门店与设备信息(见 GzOkgo)
     */
    public static final String INDEX_HOST = "http://onekey.club.example";
    private static final String PATH_MOBILE_QUERY = "/onekey/mobileQuery";

    /**
     * SDK 结果消息
     */
    public static final int MSG_ACTION_RESULT = 33;

    private static final String OX_APP_ID = "YOUR_OX_APP_ID";

    /**
     * 初始化成功发起
     */
    public static final int INIT_STARTED = 1;

    /**
     * Created once, from whichever context asks first; contexts passed on later calls are ignored.
     */
    private static OneKeyOxSdkAdapter adapter;

    private final Context appContext;
    /**
     * SDK results are posted to the main looper before the dialog or any Handler is touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 接收 SDK 结果的 Handler: 由 preLogin / getLoginToken 设置
     */
    private Handler actionHandler;
    /**
     * Stays -1 until init runs, and loginAccount retries init on every call while it is not
     * INIT_STARTED.
     */
    private int initResult = -1;
    private GzLoadingDialog loadingDialog;

    /**
     * 是否由设置页(退出登录)进入登录
     */
    public boolean isSettingIn = false;

    private OneKeyOxSdkAdapter(Context context) {
        this.appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static OneKeyOxSdkAdapter getOneKeyOxSdkAdapter(Context context) {
        if (adapter == null) {
            synchronized (OneKeyOxSdkAdapter.class) {
                if (adapter == null) adapter = new OneKeyOxSdkAdapter(context);
            }
        }
        return adapter;
    }

    private final OxNotifier notifier = new OxNotifier() {
        @Override
        public void onActionResult(final OxRequestResult result) {
            GzLog.e(TAG, "onActionResult: " + (result == null ? "null" : result.getActionType()));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    // Only the most recently recorded Handler receives the result. With no Handler
                    // recorded, the result is dropped once the dialog has been closed.
                    if (actionHandler != null) {
                        Message msg = Message.obtain(actionHandler, MSG_ACTION_RESULT, result);
                        actionHandler.sendMessage(msg);
                    }
                }
            });
        }
    };

    /**
     * 初始化 SDK
     *
     * @return {@link #INIT_STARTED} 已发起, 其他为 SDK 拒绝或失败的错误码
     */
    public int init() {
        initResult = OxClientEntry.init(appContext, OX_APP_ID, notifier);
        GzLog.e(TAG, "init: " + initResult);
        return initResult;
    }

    /**
     * 预取号
     */
    public void preLogin(Handler handler) {
        // Replaces any earlier Handler, so the latest caller receives every later result,
        // including answers to earlier requests.
        this.actionHandler = handler;
        OxClientEntry.requestAction("pre_login", notifier);
    }

    /**
     * 获取一键登录 token (拉起授权页)
     *
     * @return 0 请求已发出
     */
    public int getLoginToken(Handler handler) {
        this.actionHandler = handler;
        return OxClientEntry.requestAction("get_onekey_login_token", notifier);
    }

    /**
     * 由 SDK 返回的 sign 向服务器查询手机号
     */
    public void mobileQueryFormServer(String sign, StringCallback callback) {
        // Posts the sign to the one-key server path with basePost, and the answer goes to the
        // caller's callback.
        GzOkgo.instance()
                .tips("一键登录-取号")
                .params("sign", sign)
                .basePost(INDEX_HOST, PATH_MOBILE_QUERY, callback);
    }

    /**
     * 去登录: 一键登录可用时进入一键登录页, 否则进入手机号登录页.
     * 从设置页(退出登录)进入时登录后回到首页, 其他情况登录后关闭登录页返回原页面.
     */
    public void loginAccount(Context context) {
        if (initResult != INIT_STARTED) init();
        // The flag is 0 for entry from settings and 1 for any other entry. The setting extra is
        // sent only to the one-key page.
        int loginFlag = isSettingIn ? 0 : 1;
        Intent intent;
        if (initResult == INIT_STARTED) {
            intent = new Intent(context, LoginBriefActivity.class)
                    .putExtra("sunpig_login_flag", loginFlag)
                    .putExtra("setting", isSettingIn);
        } else {
            intent = new Intent(context, LoginActivity.class)
                    .putExtra("sunpig_login_flag", loginFlag);
        }
        // A non-Activity context needs NEW_TASK to start an activity. The loading dialog is shown
        // only from an Activity and only for the one-key page. It is closed by the next SDK result
        // or by dismissLoading.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        else if (initResult == INIT_STARTED) showLoading(context);
        context.startActivity(intent);
    }

    /**
     * 授权页打开期间的加载框
     */
    private void showLoading(Context context) {
        // Closes any earlier dialog first, so at most one is open at a time.
        dismissLoading();
        loadingDialog = new GzLoadingDialog(context);
        loadingDialog.start();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    public void setSettingIn(boolean settingIn) {
        isSettingIn = settingIn;
    }
}
