/*
 * Registers a user by phone number and verification code. The code buttons request a text or voice
 * code through UserRegistPresenter, and after a successful request a 60-second CountDownTimer
 * locks both code buttons and shows the remaining seconds. The sign-up button submits the phone
 * and code, and on success opens UserProfileCompleteActivity with the phone. The activity is the
 * presenter's view, so every network result returns through its IUserRegistView callbacks, and
 * each callback closes the loading dialog opened before the request. The isVerifyType$Voice flag
 * is shared by the click handler, the request and the success callback.
 */
package cn.welviren.club.ui.login.signup;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzTextView;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * 注册
 */
public class UserRegisterActivity extends BaseActivityWrapper implements IUserRegistView {

    private static final String LOG_TAG = "UserRegisterActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.ac_login_et_phone)
    EditText acLoginEtPhone;
    @BindView(R.id.ac_login_et_verifycode)
    EditText acLoginEtVerifycode;
    @BindView(R.id.ac_login_btn_get_verify_code)
    TextView acLoginBtnGetVerifyCode;
    @BindView(R.id.ac_login_et_pwd)
    EditText acLoginEtPwd;
    @BindView(R.id.aur_reg_btn_signup)
    TextView aurRegBtnSignup;
    @BindView(R.id.aur_reg_tv_deals)
    GzTextView aurRegTvDeals;
    @BindView(R.id.ac_login_btn_voice_verify_code)
    TextView acLoginBtnVoiceVerifyCode;

    /**
     * Created and attached in init(); it calls back into this activity's IUserRegistView methods.
     */
    private UserRegistPresenter registPresenter;
    private GzLoadingDialog loadingDialog;
    /**
     * Drives the resend countdown; it is started only by a successful code response and is
     * cancelled on failure or destroy.
     */
    private CountDownTimer timer;
    /**
     * True when the current code request is for a voice call. It picks the success message and
     * decides whether the voice button stays disabled.
     */
    private boolean isVerifyType$Voice = false;

    @Override
    public int layoutResId() {
        return R.layout.activity_user_register;
    }

    @Override
    public void init() {
        // Binding must come first, because every line below reads a bound view field.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);

        aurRegTvDeals.initSignUpDeal();
        layoutTitleTvTitle.setText(getResources().getString(R.string.sign_up_title));

        registPresenter = new UserRegistPresenter();
        // Attached before any click handler can send a request, so callbacks always have a view to
        // reach.
        registPresenter.attach(this);

        loadingDialog = GzLoadingDialog.attach(this);

        // 60000 ms total with ticks every 1000 ms, so the label counts down about once a second.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                acLoginBtnGetVerifyCode.setTextColor(0xff8bb92b);
                // This exact label is compared in the voice-button branch of onClick, so changing
                // it here changes that check.
                acLoginBtnGetVerifyCode.setText("点击重新获取");
                acLoginBtnGetVerifyCode.setEnabled(true);
                if (acLoginBtnVoiceVerifyCode.getVisibility() != View.VISIBLE)
                    acLoginBtnVoiceVerifyCode.setVisibility(View.VISIBLE);
                // The voice button is re-enabled and recolored only if a tick or a voice success
                // disabled it.
                if (!acLoginBtnVoiceVerifyCode.isEnabled()) {
                    acLoginBtnVoiceVerifyCode.setEnabled(true);
                    acLoginBtnVoiceVerifyCode.setTextColor(resColor(R.color.color_main_theme));
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (acLoginBtnGetVerifyCode.isEnabled()) acLoginBtnGetVerifyCode.setEnabled(false);
                acLoginBtnGetVerifyCode.setTextColor(0xff939393);
                acLoginBtnGetVerifyCode.setText(
                        String.format(Locale.getDefault(), "重新发送%d", millisUntilFinished / 1000));
                // Disabling the voice button during the countdown stops a second code request of
                // either kind until the timer ends.
                if (acLoginBtnVoiceVerifyCode.isEnabled()) {
                    acLoginBtnVoiceVerifyCode.setEnabled(false);
                    acLoginBtnVoiceVerifyCode.setTextColor(0xff939393);
                }
            }
        };
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.aur_reg_btn_signup, R.id.ac_login_btn_get_verify_code, R.id.ac_login_btn_voice_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "注册_按钮_返回");
                finish();
                break;

            case R.id.aur_reg_btn_signup:
                signUp();
                break;

            case R.id.ac_login_btn_get_verify_code:
                // isFastDoubleClick screens out repeated taps. The text button also resets the
                // flag so this request is a text code.
                if (!SysUtils.isFastDoubleClick()) {
                    isVerifyType$Voice = false;
                    verifyCode();
                }
                break;

            case R.id.ac_login_btn_voice_verify_code:
                if (!SysUtils.isFastDoubleClick()) {
                    // If the text button does not show the retry label, or the last request was
                    // not voice, the flag is set to true. The else branch is reached only when the
                    // flag is already true, so both paths send a voice request.
                    if (!acLoginBtnGetVerifyCode
                            .getText()
                            .toString()
                            .trim()
                            .equals("点击重新获取")
                            || !isVerifyType$Voice) {
                        isVerifyType$Voice = true;
                        verifyCode();
                    } else {
                        verifyCode();
                    }
                }


                break;

            default:
                break;
        }
    }

    /**
     * Only emptiness is checked, phone first and then code; the password field is not read on this
     * path.
     */
    private void signUp() {
        if (TextUtils.isEmpty(acLoginEtPhone.getText()))
            GzToastTool.instance(this).show(R.string.login_tip_phone);
        else if (TextUtils.isEmpty(acLoginEtVerifycode.getText()))
            GzToastTool.instance(this).show(R.string.login_tip_verify_code);
        else {
            String phone = acLoginEtPhone.getText().toString();
            String verifyCode = acLoginEtVerifycode.getText().toString();
            // The dialog opens before the request; each callback that can follow cancels it.
            loadingDialog.start();
            registPresenter.signIn2Profile(phone, verifyCode);
        }
    }

    private void verifyCode() {
        if (TextUtils.isEmpty(acLoginEtPhone.getText()))
            GzToastTool.instance(this).show(R.string.login_tip_phone);
        else {
            String phone = acLoginEtPhone.getText().toString();
            loadingDialog.start();
            registPresenter.getRegistVerifyCode(this, phone, isVerifyType$Voice);
        }
    }

    @Override
    public void onVerifyCodeFailed() {
        GzToastTool
                .instance(this)
                .show(R.string.loading_data_failed);

        // Cancelling the timer keeps the countdown from running after a failed request. The voice
        // button is then shown and enabled so the user can switch to a voice code.
        timer.cancel();
        loadingDialog.cancel();

        if (acLoginBtnVoiceVerifyCode.getVisibility() != View.VISIBLE)
            acLoginBtnVoiceVerifyCode.setVisibility(View.VISIBLE);
        if (!acLoginBtnVoiceVerifyCode.isEnabled()) {
            acLoginBtnVoiceVerifyCode.setEnabled(true);
            acLoginBtnVoiceVerifyCode.setTextColor(resColor(R.color.color_main_theme));
        }
    }

    @Override
    public void onVerifyCodeLoaded(String result) {
        loadingDialog.cancel();
        // The body is parsed as BaseRespose; status 0 means the server accepted the request, and
        // anything else shows the server's msg.
        BaseRespose response = new Gson().fromJson(result, BaseRespose.class);
        if (response.status == 0) {
            GzToastTool
                    .instance(this)
                    .show(isVerifyType$Voice ? "语音验证码获取成功, 请注意来电" : resString(R.string.sunpig_tip_verify_code_success));

            // The countdown starts only on a server success, so rejected requests leave the
            // buttons usable.
            timer.start();
            if (isVerifyType$Voice) {
                // After a voice success the voice button stays disabled until onFinish re-enables
                // it.
                acLoginBtnVoiceVerifyCode.setEnabled(false);
                acLoginBtnVoiceVerifyCode.setTextColor(0xff939393);
            }
        } else GzToastTool.instance(this).show(response.msg);
    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        GzToastTool
                .instance(this)
                .show(R.string.loading_data_failed);

        // onFinish is called directly after cancel so the buttons reset at once instead of waiting
        // out the countdown.
        timer.cancel();
        timer.onFinish();
        loadingDialog.cancel();
    }

    @Override
    public void onRegistLoaded(String result) {
        loadingDialog.cancel();
        BaseRespose response = new Gson().fromJson(result, BaseRespose.class);
        // On status 0 the phone from the input field is passed to the profile screen under the
        // extra key "sunpig_profile_phone".
        if (response.status == 0) {
            String phone = acLoginEtPhone.getText().toString();
            acLoginEtPwd.getText().toString();
            startActivity(new Intent(this, UserProfileCompleteActivity.class)
                    .putExtra("sunpig_profile_phone", phone));
        } else
            GzToastTool.instance(this).show(response.msg);
    }

    @Override
    protected void onDestroy() {
        // timer is null if init() never ran. Cancelling stops ticks from touching views after the
        // activity is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
