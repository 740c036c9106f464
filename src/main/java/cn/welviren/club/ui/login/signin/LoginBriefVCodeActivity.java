/*
 * Drives a phone-number login screen. The user requests an SMS code or, in debug builds, switches
 * to password entry, then taps sign in. Sign-in first validates the form and asks the club
 * presenter whether the number is registered; onDataLoaded then either continues to
 * loginPresent.signIn or hands off to the club list screen. Two presenters take part:
 * loginPresent, assigned through setPresenter, handles codes and sign-in, while presenter is
 * attached in init and handles the registration check. The loading dialog is started before each
 * request and cancelled in the result callbacks.
 */
package cn.welviren.club.ui.login.signin;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.IsRegisterBean;
import cn.welviren.club.bean.UserLoginBean;
import cn.welviren.club.bean.ldd.HomeClubListInfoBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.club.IALoginView;
import cn.welviren.club.ui.login.club.LoginClubListActivity;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.CountDownTimerUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class LoginBriefVCodeActivity extends BaseActivityWrapper implements LoginContract.View, IALoginView {

    private static final String TAG = "LoginBriefVCodeActivity";

    private LoginContract.Present loginPresent;

    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agree_protocol)
    TextView tvAgreeProtocol;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.ac_login_et_phone)
    EditText acLoginEtPhone;
    @BindView(R.id.ac_login_et_pwd)
    EditText acLoginEtPwd;
    @BindView(R.id.ac_login_btn_get_verify_code)
    TextView acLoginBtnGetVerifyCode;
    @BindView(R.id.ac_login_btn_signin)
    TextView acLoginBtnSignin;
    @BindView(R.id.btn_toggle_login)
    TextView btnToggleLogin;

    private GzLoadingDialog loadingDialog;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Read from the "login_flag" extra, or -1 when the extra is absent, and only logged after a
     * successful login.
     */
    private int loginFlag = 0;
    /**
     * True treats the second field as an SMS code and false treats it as a password; it also picks
     * the registration-check type (2 or 3) and the sign-in flag.
     */
    private boolean loginWithVerifyCode = true;
    private List<HomeClubListInfoBean.ListBean> data = new ArrayList<>();
    //语音验证码
    private boolean isVerifyType$Voice = false;
    /**
     * Mirrors the agreement checkbox and starts true; checkIsRegister refuses to continue while it
     * is false.
     */
    private boolean isAgreeContract = true;
    /**
     * Comes from the "setting" extra; together with a userState of -1 it makes back navigation
     * reopen MainActivity.
     */
    private boolean isSettingIn;

    /**
     * Separate presenter for the registration check, whose results arrive through IALoginView's
     * onDataLoaded and onLoadFailed.
     */
    private cn.welviren.club.ui.login.club.LoginPresenter<IALoginView> presenter = new cn.welviren.club.ui.login.club.LoginPresenter<>();

    @Override
    public int layoutResId() {
        return R.layout.activity_login_vcode;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        if (getIntent() != null) {
            loginFlag = getIntent().getIntExtra("login_flag", -1);
            isSettingIn = getIntent().getBooleanExtra("setting", false);
        }

        // loginPresent is only assigned in setPresenter, so it must be set before verifyCode or
        // signInStart runs; this presenter is constructed with the activity as its view.
        new LoginPresenter(this);
        presenter.attach(this);


        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAgreeContract = isChecked;
        });

        ViewUtils.setHintSize(acLoginEtPhone, getResources().getString(R.string.login_open_register_vcode_phone_hint), 14);
        ViewUtils.setHintSize(acLoginEtPwd, getResources().getString(R.string.login_open_register_vcode_hint), 14);
        loadingDialog = new GzLoadingDialog(this);
        // Prefills the phone field from the stored user phone.
        acLoginEtPhone.setText(GzSpUtil.instance().userPhone());
        initAgreeTv();
        if (countDownTimerUtils == null) {
            // 60 000 ms total with 1 000 ms ticks gives 60 countdown steps on the code button
            // after each successful request; it is created once and cancelled in onDestroy.
            countDownTimerUtils = new CountDownTimerUtils(acLoginBtnGetVerifyCode, 1000 * 60, 1000);
        }
        // The code/password toggle is only shown in debug configurations.
        if (GzConfig.instance().DEBUG) {
            btnToggleLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ac_login_btn_get_verify_code, R.id.ac_login_btn_signin, R.id.layout_title_btn_back, R.id.btn_toggle_login})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.ac_login_btn_get_verify_code:
                GzJAnalysisHelper.eventCount(this, "登录_按钮_获取验证码");
                // Fast repeat taps are ignored here, in addition to the binding's own click
                // debouncing.
                if (!SysUtils.isFastDoubleClick())
                    verifyCode();
                break;

            //登录
            case R.id.ac_login_btn_signin:
                GzJAnalysisHelper.eventCount(this, "登录_按钮_登录");
                if (!SysUtils.isFastDoubleClick())
                    checkIsRegister();
                break;

            case R.id.layout_title_btn_back:
                if (!SysUtils.isFastDoubleClick()) {
                    // Leaving after entering from settings while userState is -1 reopens
                    // MainActivity with CLEAR_TOP before this screen finishes; onKeyDown repeats
                    // this for the hardware back key.
                    if (GzSpUtil.instance().userState() == -1 && isSettingIn) {
                        Intent intent = new Intent(LoginBriefVCodeActivity.this, MainActivity.class);
                        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    finish();
                }
                break;

            case R.id.btn_toggle_login:
                // INVISIBLE hides the code button but keeps its layout space; the toggle label
                // names the mode a further tap would switch to.
                loginWithVerifyCode = !loginWithVerifyCode;
                btnToggleLogin.setText(loginWithVerifyCode ? "密码登录" : "验证码登录");
                acLoginBtnGetVerifyCode.setVisibility(loginWithVerifyCode ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onLoginSuccess(Response<String> response) {
        loadingDialog.cancel();
        Gson gson = new Gson();
        UserLoginBean loginBean = gson.fromJson(response.body(), UserLoginBean.class);
        // A status of 0 marks success; any other status shows the server message and records a
        // failed login event.
        if (loginBean.status == 0) {
            GzLog.e(TAG, "onLoginSuccess: 登录成功\n" + response.body());

            GzJAnalysisHelper.eventLogin(this, false, true);
            // Saves the session from the response, then stores the trimmed phone number under a
            // fixed preference key.
            GzSpUtil.instance().localDataAfterSignin(loginBean);
            //记录手机号
            String pone = acLoginEtPhone.getText().toString().trim();
            GzLog.e(TAG, "onLoginSuccess: 登录用手机号\n" + pone);
            GzSpUtil.instance().putString("sunpig_sp_user_phone", pone);
            GzLog.e(TAG, "onLoginSuccess: 登录标识位\n" + loginFlag);
            Intent intent = new Intent(LoginBriefVCodeActivity.this, MainActivity.class);
            // Starting MainActivity and then finishing leaves this screen off the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            GzLog.e(TAG, "onLoginSuccess: 登录失败\n" + loginBean.msg);
            GzToastTool.instance(this).show(loginBean.msg);
            GzJAnalysisHelper.eventLogin(this, false, false);
        }
    }

    @Override
    public void onToggle(boolean vCodeLogin) {

    }

    void verifyCode() {
        // An empty field shows the "enter phone" tip first; otherwise the trimmed text must be
        // exactly 11 characters, so a 10-digit entry is rejected.
        if (TextUtils.isEmpty(acLoginEtPhone.getText())) {
            GzToastTool.instance(LoginBriefVCodeActivity.this).show(R.string.login_tip_phone);
            return;
        } else if (acLoginEtPhone.getText().toString().trim().length() != 11) {
            GzToastTool.instance(LoginBriefVCodeActivity.this).show(R.string.login_tip_error_phone);
            return;
        }
        String phone = acLoginEtPhone.getText().toString();
        loadingDialog.start();
        // Passes false for the voice flag; the reply arrives in onVerifyCodeLoaded or
        // onVerifyCodeFailed.
        loginPresent.verifyMsg(this, phone, false);
    }

    void signInStart() {
        String pwd = acLoginEtPwd.getText().toString();
        String phone = acLoginEtPhone.getText().toString();
        // Reached only from onDataLoaded when the number is registered; the third argument is the
        // negation of loginWithVerifyCode, and an empty auto-login flag is sent.
        loginPresent.signIn(phone, pwd, !loginWithVerifyCode, "");
    }


    private void initAgreeTv() {
        String agree = getResources().getString(R.string.login_open_register_vcode_protocol);
        SpannableString spannableString = new SpannableString(agree);
        // Gives the clickable part a fixed colour with an underline, and opens the service
        // agreement page in HtmlActivity when tapped.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(Color.parseColor("#F7B500"));
                // 设置下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                LoginBriefVCodeActivity.this.startActivity(new Intent(LoginBriefVCodeActivity.this, HtmlActivity.class)
                        .putExtra("adsTitle", "服务协议")
                        .putExtra("adsUrl", "http://h5.club.example/service/service_member.html"));
            }
        };
        //从第5个字符起到末尾设置点击监听
        spannableString.setSpan(clickableSpan, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight removes the tap flash; LinkMovementMethod is what lets the span
        // receive clicks.
        tvAgreeProtocol.setHighlightColor(Color.TRANSPARENT);
        tvAgreeProtocol.setText(spannableString);
        tvAgreeProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onLoadFailed(String errMsg) {
        // A failed registration check only closes the dialog; no message is shown.
        loadingDialog.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the app's activity list and stops the countdown, so it no
        // longer updates the button after destruction.
        ActsUtils.instance().removeAct4List(this);
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }

    }

    @Override
    public void setPresenter(LoginContract.Present present) {
        loginPresent = present;
    }

    @Override
    public void onLoginSuccessEs(Response<String> response) {

    }

    @Override
    public void onLoginError(String msg) {
        // Request-level failure: records a failed login event, shows a generic message and logs
        // the detail.
        GzJAnalysisHelper.eventLogin(this, false, false);
        loadingDialog.cancel();
        GzToastTool.instance(this).show("登录失败");
        GzLog.e(TAG, "onLoginError: [登录]请求错误\n" + msg);
    }

    @Override
    public void onVerifyCodeLoaded(String msg) {
        loadingDialog.cancel();
        Gson gson = new Gson();
        BaseRespose res = gson.fromJson(msg, BaseRespose.class);
        // On status 0 this starts the 60-step countdown and moves focus to the code field; a
        // nonzero status shows the server message and does not start the countdown.
        if (res.status == 0) {
            GzToastTool.instance(LoginBriefVCodeActivity.this).show(isVerifyType$Voice ? "语音验证码获取成功, 请注意来电" : resString(R.string.sunpig_tip_verify_code_success));
            countDownTimerUtils.start();

            /**需要这两个属性来使editText接受焦点*/
            acLoginEtPwd.setFocusable(true);
            acLoginEtPwd.setFocusableInTouchMode(true);
            acLoginEtPwd.requestFocus();
        } else {
            GzToastTool.instance(LoginBriefVCodeActivity.this).show(res.msg);
        }
    }

    @Override
    public void onVerifyCodeFailed(String err) {
        loadingDialog.cancel();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    private void checkIsRegister() {
        // The checks run in order and stop at the first failure: empty phone, trimmed length other
        // than 11, empty code or password, then an unchecked agreement.
        if (TextUtils.isEmpty(acLoginEtPhone.getText())) {
            GzToastTool.instance(LoginBriefVCodeActivity.this).show(R.string.login_tip_phone);
            return;
        } else if (acLoginEtPhone.getText().toString().trim().length() != 11) {
            GzToastTool.instance(LoginBriefVCodeActivity.this).show(R.string.login_tip_error_phone);
            return;
        } else if (TextUtils.isEmpty(acLoginEtPwd.getText())) {
            GzToastTool.instance(LoginBriefVCodeActivity.this).show(R.string.login_tip_verify_code);
            return;
        } else if (isAgreeContract == false) {
            GzToastTool.instance(this).show(R.string.login_open_register_agree_tip);
            return;
        }
        loadingDialog.start();
        //判断用户是否注册
        String phone = acLoginEtPhone.getText().toString();
        String pwd = acLoginEtPwd.getText().toString().trim();
        // Type 2 is sent for code login and 3 for password login; the reply arrives in
        // onDataLoaded.
        presenter.loginIsRegister(phone, pwd, loginWithVerifyCode ? 2 : 3);
    }

    @Override
    public void onDataLoaded(Response<String> response) {
        loadingDialog.cancel();
        Gson gson = new Gson();
        IsRegisterBean isRegisterBean = gson.fromJson(response.body(), new TypeToken<IsRegisterBean>() {
        }.getType());
        Log.e("LoginBriefVCodeActivity", "onDataLoaded: " + isRegisterBean.toString());
        // isRegister() has three handled outcomes: 1 signs in directly, while 0 and 2 open
        // LoginClubListActivity, with the "isRegister" extra true only for 2. For example, 2
        // stores IsStoreNum false and IsRegister true. Any other value stores the flags and stays
        // on this screen.
        if (isRegisterBean.status == 0) {
            GzSpUtil.instance().setIsStoreNum(isRegisterBean.isRegister() == 0);
            GzSpUtil.instance().setLocalPhone(acLoginEtPhone.getText().toString());
            GzSpUtil.instance().setIsRegister(isRegisterBean.isRegister() == 2);
            if (isRegisterBean.isRegister() == 1) {
                signInStart();
            } else if (isRegisterBean.isRegister() == 2 || isRegisterBean.isRegister() == 0) {
                startActivity(new Intent(LoginBriefVCodeActivity.this, LoginClubListActivity.class)
                        .putExtra("isRegister", isRegisterBean.isRegister() == 2));
                finish();
            }

        } else {
            GzToastTool.instance(this).show(isRegisterBean.msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same logic as the title back button; other keys return false without reaching the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GzSpUtil.instance().userState() == -1 && isSettingIn) {
                Intent intent = new Intent(LoginBriefVCodeActivity.this, MainActivity.class);
                startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            finish();
            return true;
        }
        return false;
    }

}
