/*
 * Runs one-key phone login: a tap on the sign-in button asks the one-key SDK for a login token, or
 * re-runs SDK init if its last result wasn't 1. SDK results arrive on OXActionHandler; a token
 * leads to getLoginMobile, the returned phone number to checkIsRegister, and the registration
 * status either to signInStart or to LoginClubListActivity. The token and mobile fields are filled
 * along that chain and read by later steps, so the steps must run in that order. A second button
 * opens the verification-code login screen.
 */
package cn.welviren.club.ui.login.signin;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzApp;
import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.ActionResult;
import cn.welviren.club.bean.IsRegisterBean;
import cn.welviren.club.bean.OxLoginMobileBean;
import cn.welviren.club.bean.UserLoginBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.club.IALoginView;
import cn.welviren.club.ui.login.club.IOXLoginView;
import cn.welviren.club.ui.login.club.LoginClubListActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.TvDrawableCenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import org.ox.base.OxRequestResult;
import org.ox.face.OxClientEntry;

public class LoginBriefActivity extends BaseActivityWrapper implements
        IALoginView, IOXLoginView, LoginContract.View {

    private static final String TAG = "LoginBriefActivity";
    @BindView(R.id.tv_register_tip)
    TextView tvRegisterTip;
    @BindView(R.id.ac_login_btn_signin)
    TextView tvLogin;
    @BindView(R.id.tv_login_v_code)
    TvDrawableCenter tvLoginVCode;

    /**
     * Decides where a successful login goes: 0 opens MainActivity in a new task, 1 sets a result
     * for the caller, and any other value only finishes.
     */
    private int loginFlag;
    private GzLoadingDialog gzLoadingDialog;

    /**
     * Two instances of the same presenter class, one attached as IALoginView for the registration
     * check and one as IOXLoginView for the phone-number lookup; init attaches this activity to
     * both.
     */
    private cn.welviren.club.ui.login.club.LoginPresenter<IALoginView> presenter = new cn.welviren.club.ui.login.club.LoginPresenter<>();
    private cn.welviren.club.ui.login.club.LoginPresenter<IOXLoginView> mOxPresenter = new cn.welviren.club.ui.login.club.LoginPresenter<>();

    private String token = "";
    private String mobile = "";
    /**
     * Last value returned by the SDK's init(); the click handler and the init_sdk branch treat
     * only 1 as ready.
     */
    private int oneKeyResult;
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the activity and SDK results are handled there.
     */
    private OXActionHandler oxActionHandler = new OXActionHandler();

    @Override
    public int layoutResId() {
        return R.layout.activity_login_brief_simple;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        ActsUtils.instance().attachAct2List(this);

        Intent loginIntent = getIntent();
        loginFlag = loginIntent.getIntExtra("sunpig_login_flag", 0);

        gzLoadingDialog = new GzLoadingDialog(this);
        gzLoadingDialog.cancelable(true);

        presenter.attach(this);
        mOxPresenter.attach(this);

        // loginPresent is assigned only through setPresenter, and signInStart calls it, so sign-in
        // depends on that assignment having happened.
        new LoginPresenter(this);
    }

    @OnClick({R.id.ac_login_btn_signin, R.id.tv_login_v_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_login_btn_signin:
                // Blocks repeated taps in addition to the debouncing listener set up by the view
                // binding.
                if (SysUtils.isFastDoubleClick()) return;
                // When the SDK isn't ready, this tap only re-runs init, so the user has to tap
                // again after it returns 1; the loading dialog opens only when getLoginToken
                // returns 0.
                if (oneKeyResult == 1){
                    int errorCode = OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(LoginBriefActivity.this)
                            .getLoginToken(oxActionHandler);
                    if (errorCode == 0) {
                        gzLoadingDialog.start();
                    }
                }else {
                    initOnekeyLogin();
                }
                break;
            case R.id.tv_login_v_code:
                startActivity(new Intent(this, LoginBriefVCodeActivity.class)
                        .putExtra("login_flag", loginFlag));
                break;
        }
    }


    @Override
    public void onLoginSuccess(Response<String> response) {
        gzLoadingDialog.cancel();
        // A status of 0 is a success; any other status shows loginBean.msg and records a failed
        // login event.
        UserLoginBean loginBean = new Gson().fromJson(response.body(), UserLoginBean.class);

        if (loginBean.status == 0) {
            GzLog.e(TAG, "onLoginSuccess: 登录成功\n" + response.body());
            GzJAnalysisHelper.eventLogin(this, false, true);
            //保存本地数据
            GzSpUtil.instance().localDataAfterSignin(loginBean);
            GzLog.e(TAG, "onLoginSuccess: 登录用手机号\n" + mobile);
            // mobile holds the number that onDataMobileSuccess got from the one-key lookup.
            GzSpUtil.instance().putString("sunpig_sp_user_phone", mobile);

            GzLog.e(TAG, "onLoginSuccess: 登录标识位\n" + loginFlag);
            if (loginFlag == 0) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
            } else if (loginFlag == 1) {
                setResult(GzConfig.SIGN_IN_$_RESP);
            }
            finish();
        } else {
            GzLog.e(TAG, "onLoginSuccess: 登录失败\n" + loginBean.msg);
            GzToastTool.instance(this).show(loginBean.msg);
            GzJAnalysisHelper.eventLogin(this, false, false);
        }
    }

    @Override
    public void onLoginSuccessEs(Response<String> data) {

    }

    @Override
    public void onLoginError(String err) {
        GzJAnalysisHelper.eventLogin(this, false, false);
        gzLoadingDialog.cancel();
        GzToastTool.instance(this).show("登录失败");
        GzLog.e(TAG, "onLoginError: [登录]请求错误\n" + err);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed whenever the activity pauses, including when another activity is
        // opened over it.
        gzLoadingDialog.cancel();
    }

    @Override
    protected void onDestroy() {
        ActsUtils.instance().removeAct4List(this);
        super.onDestroy();
    }

    @Override
    public void onDataLoaded(Response<String> rspData) {
        gzLoadingDialog.cancel();

        Gson gson = new Gson();
        // After a status of 0, isRegister 1 signs in directly, while 0 and 2 open the club list
        // with the "isRegister" extra true only for 2; any other value saves the local flags and
        // stops. The store-num flag is true only for 0 and the register flag only for 2.
        IsRegisterBean isRegisterBean = gson.fromJson(rspData.body(), new TypeToken<IsRegisterBean>() {}.getType());
        Log.e(TAG, "onDataLoaded: " + isRegisterBean.toString());
        if (isRegisterBean.status == 0) {
            GzSpUtil.instance().setIsStoreNum(isRegisterBean.isRegister() == 0);
            //保存手机信息到本地
            GzSpUtil.instance().setLocalPhone(mobile);
            //是否第一次注册
            GzSpUtil.instance().setIsRegister(isRegisterBean.isRegister() == 2);

            if (isRegisterBean.isRegister() == 1) {
                signInStart();
            } else if (isRegisterBean.isRegister() == 2 || isRegisterBean.isRegister() == 0) {
                startActivity(new Intent(this, LoginClubListActivity.class)
                        .putExtra("isRegister", isRegisterBean.isRegister() == 2));
                finish();
            }
        } else {
            GzToastTool.instance(this).show(isRegisterBean.msg);
        }
    }

    /**
     * 用一键登录取得的手机号和 token 登录
     */
    void signInStart() {
        String phoneSp = mobile;
        // The verify-code argument is left empty and the one-key token is passed instead.
        String vcode = "";
        String token = this.token;
        if (TextUtils.isEmpty(phoneSp)) {
            GzToastTool.instance(this).show("手机号获取失败");
            return;
        }

        gzLoadingDialog.start();
        loginPresent.signIn(phoneSp, vcode, false, token);
    }

    @Override
    public void onLoadFailed(String err) {
        gzLoadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    private LoginContract.Present loginPresent;

    @Override
    public void setPresenter(LoginContract.Present present) {
        this.loginPresent = present;
    }

    @Override
    public void onDataMobileSuccess(Response<String> rspData) {
        gzLoadingDialog.cancel();
        Gson gson = new Gson();
        // If parsing gives null, nothing follows, and the dialog has already been closed.
        OxLoginMobileBean res = gson.fromJson(rspData.body(), new TypeToken<OxLoginMobileBean>() {}.getType());
        if (res != null) {
            mobile = res.getObject().getTel();
            checkIsRegister();
        }
    }

    @Override
    public void onDataMobileFailed(String err) {
        gzLoadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onToggle(boolean isToggle) {

    }

    @Override
    public void onVerifyCodeLoaded(String rspData) {

    }

    @Override
    public void onVerifyCodeFailed(String err) {

    }

    private class OXActionHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            gzLoadingDialog.cancel();
            // Only messages whose what is 33 and that carry an OxRequestResult are handled; any
            // other message just closes the loading dialog.
            switch (msg.what) {
                case 33:
                    OxRequestResult result = (OxRequestResult) msg.obj;
                    if (result != null) {
                        ActionResult actionResult = new Gson().fromJson(result.getStrData(), new TypeToken<ActionResult>() {}.getType());
                        String action = result.getActionType();
                        Log.e(TAG, "default :" + actionResult.toString());
                        switch (action) {
                            //SDK 初始化结果
                            case "init_sdk":
                                // An init_sdk result that arrives while the stored init value
                                // isn't 1 triggers another init and returns without reading the
                                // result code.
                                if(oneKeyResult != 1){
                                    initOnekeyLogin();
                                    return;
                                }
                                // "00000" counts as success: the code then runs preLogin and
                                // enables the sign-in button; any other code disables the button
                                // and re-runs init.
                                if ("00000".equals(actionResult.getCode())) {
                                    GzLog.e(TAG, "onekey_login初始化成功");
                                    OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(LoginBriefActivity.this).preLogin(oxActionHandler);
                                    tvLogin.setEnabled(true);
                                }else {
                                    tvLogin.setEnabled(false);
                                    GzLog.e(TAG, "onekey_login初始化失败");
                                    initOnekeyLogin();
                                }
                                Log.e(TAG, "handleMessage: ----------------------------->" + oneKeyResult);

                                break;
                            case "pre_login":
                                //预取号
                                Log.e(TAG, "default 预取号 :" + actionResult.toString());
                                break;

                            case "get_onekey_login_token":
                                //获取一键登录token
                                if (actionResult.getCode().equals("45004")) {
                                    GzToastTool.instance(GzApp.context).show("未安装SIM卡");
                                    return;
                                }
                                OxClientEntry.finishAuthActivity();

                                if (actionResult.getCode().equals("00000")) {
                                    //获取toke成功
                                    token = actionResult.getAccess_token();
                                    if (!TextUtils.isEmpty(token)) {
                                        GzLog.e(TAG, "token获取成功");
                                        getLoginMobile();
                                    } else {
                                        GzLog.e(TAG, "token获取失败");
                                    }
                                } else {
                                    //获取toke失败
                                    GzLog.e(TAG, "token获取失败");
                                }
                                break;
                            // Any action type not listed above disables the sign-in button.
                            default:
                                tvLogin.setEnabled(false);
                                Log.e(TAG, "default :" + actionResult.toString());
                                break;
                        }
                    }
                    break;
            }
        }
    }

    //调用接口，判断是否是注册用户
    private void checkIsRegister() {
        // The dialog opened here is closed by onDataLoaded and by onLoadFailed.
        gzLoadingDialog.start();
        presenter.loginIsRegister(mobile, token, 1);
    }

    //获取登录手机号
    private void getLoginMobile() {
        // Closes the dialog rather than opening one, so none shows while the number is fetched;
        // onDataMobileSuccess and onDataMobileFailed close it again.
        gzLoadingDialog.cancel();
        mOxPresenter.getLoginMobile(token);
    }

    private void initOnekeyLogin() {
        //初始化一键登录 SDK
        oneKeyResult = OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).init();
    }

}
