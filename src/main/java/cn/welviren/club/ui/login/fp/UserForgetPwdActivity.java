/*
 * Screen for resetting a forgotten password. The user enters a phone number, requests a
 * verification code, then submits that code with a new password. onClick sends button taps to
 * verifyCode or submitPwd. These check the inputs, show the loading dialog and call
 * UserResetPwdPresent. Replies come back through the IUserResetPwdView callbacks, which cancel the
 * dialog and parse a BaseRespose. On success they either start the 60-second countdown on the code
 * button or finish with the phone and password as the result. init must run before any click,
 * since it creates the presenter, timer and dialog that the handlers use.
 */
package cn.welviren.club.ui.login.fp;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzTimeCountDown;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;

public class UserForgetPwdActivity extends BaseActivityWrapper implements IUserResetPwdView {

    private static final String TAG = "UserForgetPwdActivity";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.ac_login_et_phone)
    EditText acLoginEtPhone;
    @BindView(R.id.ac_login_et_verifycode)
    EditText acLoginEtVerifycode;
    @BindView(R.id.ac_login_btn_get_verify_code)
    TextView acLoginBtnGetVerifyCode;
    @BindView(R.id.ac_login_et_pwd)
    EditText acLoginEtPwd;
    @BindView(R.id.aur_reg_btn_change_pwd)
    TextView aurRegBtnChangePwd;


    /**
     * The presenter is created and attached to this view in init; until then, clicks would hit a
     * null reference.
     */
    private UserResetPwdPresent present;

    /**
     * This countdown is bound to the get-code button. It starts only after a code is sent
     * successfully and is cancelled on failure and in onDestroy.
     */
    private CountDownTimer timer;
    private GzLoadingDialog loadingDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_user_forget_pwd;
    }

    @Override
    public void init() {
        // Binding must come first, because every line below uses the injected views.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText(getResources().getString(R.string.login_forget_pwd));
        present = new UserResetPwdPresent();
        present.attach(this);
        // The total is 1000 * 60 = 60000 ms with 1000 ms ticks, so the button counts down through
        // 60 ticks.
        timer = GzTimeCountDown.attachSign(1000 * 60, 1000, acLoginBtnGetVerifyCode);
        loadingDialog = GzLoadingDialog.attach(this);
    }


    @OnClick({R.id.layout_title_btn_back, R.id.ac_login_btn_get_verify_code, R.id.aur_reg_btn_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;

            case R.id.ac_login_btn_get_verify_code:
                verifyCode();
                break;
            case R.id.aur_reg_btn_change_pwd:
                submitPwd();
                break;
        }
    }

    /**
     * 提交修改数据
     */
    private void submitPwd() {
        // Fields are checked in the order phone, code, password. The first empty one shows its
        // toast, and nothing is sent.
        if (TextUtils.isEmpty(acLoginEtPhone.getText())) {
            GzToastTool.instance(this).show(R.string.login_tip_phone);
        } else if (TextUtils.isEmpty(acLoginEtVerifycode.getText())) {
            GzToastTool.instance(this).show(R.string.login_tip_verify_code);
        } else if (TextUtils.isEmpty(acLoginEtPwd.getText())) {
            GzToastTool.instance(this).show(R.string.login_tip_pwd);
        } else {
            String pwd = acLoginEtPwd.getText().toString();
            // A password rejected by GzCharTool returns before the dialog starts, so no request is
            // made.
            if (!GzCharTool.checkPwdAvailable(pwd)) {
                GzToastTool.instance(this).show(R.string.login_pwd_vaild);
                return;
            }

            String phone = acLoginEtPhone.getText().toString();
            String verifyCode = acLoginEtVerifycode.getText().toString();

            // The dialog opens before the request and is cancelled by whichever callback the
            // presenter invokes.
            loadingDialog.start();
            present.resetPwd(phone, pwd, verifyCode);
        }
    }

    /**
     * 获取验证码
     */
    private void verifyCode() {
        if (TextUtils.isEmpty(acLoginEtPhone.getText())) {
            GzToastTool.instance(this).show(R.string.login_tip_phone);
        } else {
            String phone = acLoginEtPhone.getText().toString();
            loadingDialog.start();
            present.resetPwdVerifyCode(this, phone);
        }
    }


    @Override
    public void onVerifyCodeLoaded(String json) {
        loadingDialog.cancel();
        BaseRespose respose = new Gson().fromJson(json, BaseRespose.class);
        // Status 0 starts the countdown and disables the button; within this class, only
        // onLoadFailed enables it again.
        if (respose.status == 0) {
            GzToastTool.instance(this).show(R.string.sunpig_tip_verify_code_success);
            timer.start();
            acLoginBtnGetVerifyCode.setEnabled(false);
        } else {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    @Override
    public void onResetLoaded(String json) {
        loadingDialog.cancel();
        BaseRespose respose = new Gson().fromJson(json, BaseRespose.class);
        if (respose.status == 0) {
            GzToastTool.instance(this).show(R.string.login_forget_pwd_ok);
            String mPwd = acLoginEtPwd.getText().toString();
            String mPhone = acLoginEtPhone.getText().toString();
            // The password and phone typed by the user go back to the calling activity under
            // result code 103 and these two extra keys.
            setResult(103, new Intent()
                    .putExtra("sunpig_resetpwd_pwd", mPwd)
                    .putExtra("sunpig_resetpwd_phone", mPhone));
            finish();
        } else {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
        // Used for both requests, so it cancels the countdown and the dialog whichever one failed,
        // and gives the get-code button back so a new code can be requested.
        timer.cancel();
        // CountDownTimer.cancel does not invoke onFinish, so it is called directly to run the
        // timer's end-of-countdown step at once.
        timer.onFinish();
        acLoginBtnGetVerifyCode.setEnabled(true);
        loadingDialog.cancel();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before init has created the timer; cancelling stops
        // further ticks from touching the destroyed views.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
