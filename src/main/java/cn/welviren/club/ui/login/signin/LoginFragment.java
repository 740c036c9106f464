/*
 * Runs the login screen, where the user enters a phone number and then either a password or a code
 * sent by SMS or voice call. Input checks and screen changes happen here, but every request goes
 * to the LoginContract presenter, which answers through the on… callback methods. The shared state
 * is the login mode (LOGIN_TYPE), the voice flag and loginFlag, which is read from the fragment
 * arguments. The presenter must be set before the user taps anything. init must run after the
 * views are bound. On success the screen opens the home screen, sets an activity result or opens
 * the club list.
 */
package cn.welviren.club.ui.login.signin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.HomeClubListBean;
import cn.welviren.club.bean.UserLoginBean;
import cn.welviren.club.bean.ldd.HomeClubListInfoBean;
import cn.welviren.club.fragment.BaseFragmentWrapper;
import cn.welviren.club.ui.home.club_list.GzHomeClubListActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.fp.UserForgetPwdActivity;
import cn.welviren.club.ui.login.signup.UserRegisterActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.switchBtn.SwitchButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the View side of LoginContract and also listens to the password-visibility switch. All
 * network work goes through loginPresent, which only setPresenter assigns.
 */
public class LoginFragment extends BaseFragmentWrapper implements
        CompoundButton.OnCheckedChangeListener,
        LoginContract.View {
    private static final String TAG = "LoginFragment";

    @BindView(R.id.ac_login_root_viewgroup)
    FrameLayout acLoginRootViewgroup;
    @BindView(R.id.ac_login_btn_back)
    ImageView acLoginBtnBack;
    @BindView(R.id.ac_login_et_phone)
    EditText acLoginEtPhone;
    @BindView(R.id.ac_login_et_pwd)
    EditText acLoginEtPwd;
    @BindView(R.id.ac_login_switch_btn_pwd)
    SwitchButton acLoginSwitchBtnPwd;
    @BindView(R.id.ac_login_btn_get_verify_code)
    TextView acLoginBtnGetVerifyCode;
    @BindView(R.id.ac_login_btn_forget_pwd)
    TextView acLoginBtnForgetPwd;
    @BindView(R.id.ac_login_btn_signin)
    TextView acLoginBtnSignin;
    @BindView(R.id.ac_login_btn_signup)
    TextView acLoginBtnSignup;
    @BindView(R.id.ac_login_btn_tourist)
    TextView acLoginBtnTourist;
    @BindView(R.id.ac_login_anim_input_layout)
    LinearLayout acLoginAnimInputLayout;
    @BindView(R.id.ac_login_btn_type_quick)
    TextView acLoginBtnTypeQuick;
    @BindView(R.id.ac_login_btn_type_pwd)
    TextView acLoginBtnTypePwd;
    @BindView(R.id.ac_login_btn_voice_verify_code)
    TextView acLoginBtnVoiceVerifyCode;

    /**
     * onCheckedChanged, signInStart, verifyCode and the quick-toggle click all call this without a
     * null check, so setPresenter must run before the user can interact.
     */
    private LoginContract.Present loginPresent;
    private GzLoadingDialog loadingDialog;
    /**
     * Starts false, so init opens in code mode. Only toggle changes it, and it decides validation,
     * toast texts, analytics labels and which screen the forget-password button opens.
     */
    private boolean LOGIN_TYPE = false;//true，密码登陆；false，验证码登录
    private CountDownTimer timer;
    /**
     * Read from the "login_flag" argument in init and left at 0 when there are no arguments. The
     * tourist button and onLoginSuccess branch on it.
     */
    private int loginFlag;//0 登录后进入首页；1 登录后设置结果并关闭当前页
    /**
     * The voice button sets it true and a plain get-code tap sets it false. onVerifyCodeLoaded
     * reads it to pick the toast and to decide whether to disable the voice button.
     */
    private boolean isVerifyType$Voice = false;//false, 普通验证码；true, 语音验证码
    private ArrayList<HomeClubListBean> datas = null;
    /**
     * Starts as an empty list, so if a multi-club response carries no list, an empty list is still
     * passed to the club list screen.
     */
    private List<HomeClubListInfoBean.ListBean> data = new ArrayList<>();

    /**
     * Stores the flag under "login_flag", the same key init reads. For example, instance(1) shows
     * the back button, and a successful login sets a result instead of opening MainActivity.
     */
    public static LoginFragment instance(int flag) {
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("login_flag", flag);
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    /**
     * Touches the bound views, so onCreateView calls it only after ButterKnife.bind. The
     * quick-type button is shown only when GzConfig's DEBUG is on.
     */
    public void init() {
        if (GzConfig.instance().DEBUG) {
            acLoginBtnTypeQuick.setVisibility(View.VISIBLE);
        } else {
            acLoginBtnTypeQuick.setVisibility(View.GONE);
        }

        acLoginSwitchBtnPwd.setOnCheckedChangeListener(this);
        acLoginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // With LOGIN_TYPE still false, this switches the second field to numeric input for a code
        // and clears it.
        toggle(LOGIN_TYPE);

        loadingDialog = new GzLoadingDialog(context);
        // Prefills the phone number from storage. onLoginSuccess saves it under
        // "sunpig_sp_user_phone" after each successful login.
        acLoginEtPhone.setText(GzSpUtil.instance().userPhone());
        Bundle bundle = getArguments();
        if (null != bundle) {
            loginFlag = bundle.getInt("login_flag");
            // Flag 0 hides the back button and any other flag shows it.
            acLoginBtnBack.setVisibility(loginFlag == 0 ? View.GONE : View.VISIBLE);
        }

        // A 60-second countdown that ticks once a second. Only onVerifyCodeLoaded starts it, after
        // a successful code request. With 42,300 ms left the label reads "重新发送42", because integer
        // division drops the remainder.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the get-code button disabled on every tick, so a repeat request is
                // impossible until onFinish re-enables it.
                if (acLoginBtnGetVerifyCode.isEnabled()) {
                    acLoginBtnGetVerifyCode.setEnabled(false);
                }
                acLoginBtnGetVerifyCode.setTextColor(0xFF939393);
                acLoginBtnGetVerifyCode.setText(String.format(Locale.getDefault(), "重新发送%d", millisUntilFinished / 1000));
                //倒计时期间不可使用语音验证码
                if (acLoginBtnVoiceVerifyCode.isEnabled()) {
                    acLoginBtnVoiceVerifyCode.setEnabled(false);
                    acLoginBtnVoiceVerifyCode.setTextColor(0xFF939393);
                }
            }

            @Override
            public void onFinish() {
                acLoginBtnGetVerifyCode.setTextColor(resColor(R.color.color_main_theme));
                // onClick compares against this exact label to decide whether a retry keeps voice
                // mode, so the two strings must change together.
                acLoginBtnGetVerifyCode.setText("点击重新获取");
                acLoginBtnGetVerifyCode.setEnabled(true);
                // Once a countdown ends, the voice button becomes visible and enabled as the
                // fallback way to get a code.
                if (acLoginBtnVoiceVerifyCode.getVisibility() != View.VISIBLE) {
                    acLoginBtnVoiceVerifyCode.setVisibility(View.VISIBLE);
                }
                if (!acLoginBtnVoiceVerifyCode.isEnabled()) {
                    acLoginBtnVoiceVerifyCode.setEnabled(true);
                    acLoginBtnVoiceVerifyCode.setTextColor(resColor(R.color.color_main_theme));
                }
            }
        };
    }

    //密码可见性显示控制
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Visibility is changed by the presenter, not here. toggle also triggers this callback
        // when it unchecks the switch.
        loginPresent.toggleVisiablePassword(acLoginEtPwd, isChecked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from updating views after the view hierarchy has
        // been torn down.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.ac_login_btn_type_pwd,
            R.id.ac_login_btn_type_quick,//登录方式切换
            R.id.ac_login_btn_signin,
            R.id.ac_login_btn_signup,
            R.id.ac_login_btn_forget_pwd,
            R.id.ac_login_btn_tourist,
            R.id.ac_login_btn_get_verify_code,
            R.id.ac_login_btn_back,
            R.id.ac_login_btn_voice_verify_code//使用语音验证码
    })
    public void onClick(View view) {
        // Every branch except the quick toggle is guarded by isFastDoubleClick. Analytics events
        // are counted before that guard, so they fire even on rapid repeat taps.
        switch (view.getId()) {
            case R.id.ac_login_btn_back://返回 or 关闭登录页
                if (!SysUtils.isFastDoubleClick()) {
                    context.finish();
                }
                break;
            case R.id.ac_login_btn_forget_pwd://忘记密码/注册
                // The same button has two roles depending on LOGIN_TYPE: password mode opens
                // UserForgetPwdActivity and code mode opens UserRegisterActivity. Both use request
                // code 100, which onActivityResult checks.
                if (LOGIN_TYPE) {
                    GzJAnalysisHelper.eventCount(context, "登录_按钮_忘记密码");
                } else {
                    GzJAnalysisHelper.eventCount(context, "登录_按钮_注册");
                }
                if (!SysUtils.isFastDoubleClick()) {
                    startActivityForResult(new Intent(context, LOGIN_TYPE ? UserForgetPwdActivity.class : UserRegisterActivity.class), 100);
                }
                break;
            case R.id.ac_login_btn_get_verify_code://获取验证码
                GzJAnalysisHelper.eventCount(context, "登录_按钮_获取验证码");
                if (!SysUtils.isFastDoubleClick()) {
                    // After a voice request succeeds and the countdown ends, the label reads
                    // "点击重新获取", so tapping here asks for another voice code. In every other case
                    // the request falls back to a normal code.
                    if (acLoginBtnGetVerifyCode.getText().toString().trim().equals("点击重新获取") && isVerifyType$Voice) {
                        verifyCode();
                        return;
                    }
                    isVerifyType$Voice = false;//切换回普通验证码
                    verifyCode();
                }
                break;
            case R.id.ac_login_btn_signin://登录
                GzJAnalysisHelper.eventCount(context, "登录_按钮_登录");
                if (!SysUtils.isFastDoubleClick()) {
                    signInStart();
                }
                break;
            case R.id.ac_login_btn_signup://注册
                GzJAnalysisHelper.eventCount(context, "登录_按钮_注册");
                if (!SysUtils.isFastDoubleClick()) {
                    startActivity(new Intent(context, UserRegisterActivity.class));
                }
                break;
            case R.id.ac_login_btn_tourist:
                //游客模式
                GzJAnalysisHelper.eventCount(context, "登录_按钮_随便逛逛");
                if (!SysUtils.isFastDoubleClick()) {
                    // Tourist entry clears the stored home state and user id and sets the user
                    // state to -1 before leaving.
                    GzSpUtil.instance().putString("sunpig_sp_user_home_state", "");
                    GzSpUtil.instance().putString("sunpig_sp_user_id", "");
                    GzSpUtil.instance().putInt("sunpig_sp_user_state", -1);
                    //loginFlag 为 1 时直接关闭，否则回到首页
                    if (loginFlag != 1) {
                        startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                    context.finish();
                }
                break;
            case R.id.ac_login_btn_type_quick:
                // Passes the opposite of the current mode. LOGIN_TYPE itself changes only when
                // toggle runs, which is reached through onToggle.
                loginPresent.toggleLoginType(acLoginAnimInputLayout, !LOGIN_TYPE);
                break;
            case R.id.ac_login_btn_voice_verify_code://使用语音验证码
                if (!SysUtils.isFastDoubleClick()) {
                    isVerifyType$Voice = true;
                    verifyCode();
                }
                break;

        }
    }

    //登录流程
    void signInStart() {
        // Stops before any request if the phone or the second field is empty, with a toast that
        // matches the mode. Password strength is checked only in password mode; codes are sent as
        // typed.
        if (TextUtils.isEmpty(acLoginEtPhone.getText())) {
            GzToastTool.instance(context).show(R.string.login_tip_phone);
            return;
        }
        if (TextUtils.isEmpty(acLoginEtPwd.getText())) {
            GzToastTool.instance(context).show(LOGIN_TYPE ? R.string.login_tip_pwd : R.string.login_tip_verify_code);
            return;
        }

        String pwd = acLoginEtPwd.getText().toString();
        if (LOGIN_TYPE) {
            if (!GzCharTool.checkPwdAvailable(pwd)) {
                GzToastTool.instance(context).show(R.string.login_pwd_vaild);
                return;
            }
        }
        String phone = acLoginEtPhone.getText().toString();

        // The dialog stays open until onLoginSuccess, onLoginSuccessEs or onLoginError cancels it.
        loadingDialog.start();
        // LOGIN_TYPE tells the presenter whether pwd holds a password or a code. The last argument
        // is always an empty string here.
        loginPresent.signIn(phone, pwd, LOGIN_TYPE, "");
    }

    //切换登录方式
    void toggle(boolean type) {
        // Clears the field on every switch so a leftover code is never sent as a password, or the
        // reverse. Each call, including the first one from init, also records an analytics event
        // for the new mode.
        LOGIN_TYPE = type;
        acLoginEtPwd.setText("");
        if (!LOGIN_TYPE) {
            GzJAnalysisHelper.eventCount(context, "登录_按钮_快速登录");
            acLoginEtPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            GzJAnalysisHelper.eventCount(context, "登录_按钮_密码登录");
            acLoginEtPwd.setInputType(type ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        // Unchecking fires onCheckedChanged with false, which resets password visibility through
        // the presenter.
        if (acLoginSwitchBtnPwd.isChecked()) {
            acLoginSwitchBtnPwd.setChecked(false);
        }
        acLoginEtPwd.setHint(resString(type ? R.string.login_pwd_hint : R.string.login_type_verify_code));
        acLoginBtnGetVerifyCode.setVisibility(type ? View.GONE : View.VISIBLE);
        acLoginSwitchBtnPwd.setVisibility(type ? View.VISIBLE : View.GONE);
        acLoginBtnTypeQuick.setText(resString(type ? R.string.login_quick_sign_in : R.string.login_type_pwd));
        acLoginBtnSignup.setVisibility(type ? View.GONE : View.GONE);
        acLoginBtnForgetPwd.setTextColor(type ? 0xFFFFFFFF : 0xFF8BB92B);
        acLoginBtnForgetPwd.setText(resString(type ? R.string.login_forget_pwd : R.string.login_sign_up_now));
    }

    //获取验证码
    void verifyCode() {
        // Only an empty phone is rejected here. Whether a voice or SMS code is sent comes from
        // isVerifyType$Voice, which the caller sets beforehand.
        if (TextUtils.isEmpty(acLoginEtPhone.getText())) {
            GzToastTool.instance(context).show(R.string.login_tip_phone);
            return;
        }
        String phone = acLoginEtPhone.getText().toString();
        loadingDialog.start();
        loginPresent.verifyMsg(context, phone, isVerifyType$Voice);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重设密码成功后回填手机号和新密码
        if (requestCode == 100 && resultCode == 103) {
            String message = data.getStringExtra("sunpig_resetpwd_pwd");
            String phone = data.getStringExtra("sunpig_resetpwd_phone");
            toggle(true);
            acLoginEtPwd.setText(message);
            acLoginEtPhone.setText(phone);
        }
    }

    //登录成功
    @Override
    public void onLoginSuccess(com.lzy.okgo.model.Response<String> result) {
        loadingDialog.cancel();
        Gson parser = new Gson();
        UserLoginBean loginBean = parser.fromJson(result.body(), UserLoginBean.class);
        // A status of 0 means the server accepted the login. Any other status shows the server's
        // msg and leaves the user on this screen.
        if (loginBean.status == 0) {
            GzLog.e(TAG, "onLoginSuccess: 登录成功");
            GzJAnalysisHelper.eventLogin(context, LOGIN_TYPE, true);
            GzSpUtil.instance().localDataAfterSignin(loginBean);

            String phone = acLoginEtPhone.getText().toString().trim();
            GzLog.e(TAG, "onLoginSuccess: 登录用手机号\n" + phone);
            GzSpUtil.instance().putString("sunpig_sp_user_phone", phone);
            GzLog.e(TAG, "onLoginSuccess: 登录标识位\n" + loginFlag);

            // Flag 0 opens MainActivity in a new task and flag 1 sets the SIGN_IN_$_RESP result.
            // Any other value just finishes the screen.
            if (loginFlag == 0) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (loginFlag == 1) {
                context.setResult(GzConfig.SIGN_IN_$_RESP);
            }
            context.finish();
        } else {
            GzLog.e(TAG, "onLoginSuccess: 登录失败\n" + loginBean.msg);
            GzToastTool.instance(context).show(loginBean.msg);
            GzJAnalysisHelper.eventLogin(context, LOGIN_TYPE, false);
        }
    }

    //登录进多家俱乐部成功
    @Override
    public void onLoginSuccessEs(com.lzy.okgo.model.Response<String> result) {
        loadingDialog.cancel();
        // The TypeToken keeps the generic element type, so Gson parses the list items as ListBean
        // objects.
        Type type = new TypeToken<BaseListRespose<HomeClubListInfoBean.ListBean>>() {
        }.getType();
        Gson parser = new Gson();
        BaseListRespose respose = (BaseListRespose) parser.fromJson(result.body(), type);
        if (respose.status == 0) {
            GzLog.e(TAG, "onLoginSuccess: 多賬戶登录成功");
            GzJAnalysisHelper.eventLogin(context, LOGIN_TYPE, true);
            if (null != respose.getList()) {
                data = (List<HomeClubListInfoBean.ListBean>) respose.getList();
            }
            String phone = acLoginEtPhone.getText().toString().trim();
            GzLog.e(TAG, "onLoginSuccess: 登录用手机号\n" + phone);
            GzSpUtil.instance().putString("sunpig_sp_user_phone", phone);
            // loginFlag is not consulted here. The club list is passed as the Serializable extra
            // "listInfo", and this screen then finishes.
            context.startActivity(new Intent(context, GzHomeClubListActivity.class).putExtra("listInfo", (Serializable) data));
            context.finish();
        } else {
            GzLog.e(TAG, "onLoginSuccess: 登录失败\n" + respose.msg);
            GzToastTool.instance(context).show(respose.msg);
            GzJAnalysisHelper.eventLogin(context, LOGIN_TYPE, false);
        }
    }

    //登录失败
    @Override
    public void onLoginError(String error) {
        // Unlike a rejected login, a request error shows a fixed "登录失败" toast; the error text only
        // goes to the log.
        GzJAnalysisHelper.eventLogin(context, LOGIN_TYPE, false);
        loadingDialog.cancel();
        GzToastTool.instance(context).show("登录失败");
        GzLog.e(TAG, "onLoginError: [登录]请求错误\n" + error);
    }

    //设置 presenter
    @Override
    public void setPresenter(LoginContract.Present presenter) {
        loginPresent = presenter;
    }

    //切换登录状态
    @Override
    public void onToggle(boolean loginType) {
        toggle(loginType);
    }

    //请求验证码成功
    @Override
    public void onVerifyCodeLoaded(String response) {
        loadingDialog.cancel();
        Gson parser = new Gson();
        BaseRespose bean = parser.fromJson(response, BaseRespose.class);
        // On status 0 the countdown starts and focus moves to the code field. After a voice code
        // the voice button is disabled until the timer's onFinish re-enables it.
        if (bean.status == 0) {
            GzToastTool.instance(context).show(isVerifyType$Voice ? "语音验证码获取成功, 请注意来电" : resString(R.string.sunpig_tip_verify_code_success));
            timer.start();
            acLoginEtPwd.setFocusable(true);
            acLoginEtPwd.setFocusableInTouchMode(true);
            acLoginEtPwd.requestFocus();
            if (isVerifyType$Voice) {//不可使用语音验证码
                acLoginBtnVoiceVerifyCode.setEnabled(false);
                acLoginBtnVoiceVerifyCode.setTextColor(0xFF939393);
            }
        } else {
            GzToastTool.instance(context).show(bean.msg);
        }
    }

    //请求验证码失败
    @Override
    public void onVerifyCodeFailed(String error) {
        // On failure no countdown starts, and the voice button is shown and enabled so the user
        // can try a voice code right away.
        loadingDialog.cancel();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
        if (acLoginBtnVoiceVerifyCode.getVisibility() != View.VISIBLE) {
            acLoginBtnVoiceVerifyCode.setVisibility(View.VISIBLE);
        }
        if (!acLoginBtnVoiceVerifyCode.isEnabled()) {
            acLoginBtnVoiceVerifyCode.setEnabled(true);
            acLoginBtnVoiceVerifyCode.setTextColor(resColor(R.color.color_main_theme));
        }
    }
}
