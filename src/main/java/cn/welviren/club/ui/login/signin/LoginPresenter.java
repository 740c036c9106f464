/*
 * Drives the login screen's actions for a LoginContract.View: sign-in by password, code or access
 * token, fetching SMS or voice verification codes, switching login modes, and showing or hiding
 * the password. Requests are built on GzOkgo and posted with GzStringCallback. Results go back to
 * the view through onLoginSuccess, onLoginError, onVerifyCodeLoaded, onVerifyCodeFailed and
 * onToggle. The only shared state is the view, which the constructor stores and registers this
 * presenter with. Token sign-in is the exception: backGroundLogin finishes it here instead of
 * handing it back to the view.
 */
package cn.welviren.club.ui.login.signin;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.welviren.club.GzApp;
import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.UserLoginBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;

import com.lzy.okgo.model.Response;

public class LoginPresenter implements LoginContract.Present {

    private static final String TAG = "LoginPresenter";

    /**
     * Every callback result is delivered to this view. It stays null when the no-argument
     * constructor is used.
     */
    private LoginContract.View view;

    /**
     * Chooses the login mode from accessToken. Any non-empty token wins and sends type oneKey with
     * the token, ignoring secret and isPwdSignIn. Otherwise secret is sent under the key named by
     * type: isPwdSignIn false with secret 123456 gives type=code and code=123456, while true gives
     * type=password and password=123456. phone is sent in every mode.
     */
    @Override
    public void signIn(String phone, String secret, boolean isPwdSignIn, String accessToken) {
        GzOkgo okgo = GzOkgo.instance();
        okgo.params("phone", phone)
                .tips("[多账号登录] 登录");
        if (!TextUtils.isEmpty(accessToken)) {
            okgo.params("token", accessToken);
            okgo.params("type", "oneKey");//一键登录
        } else {
            okgo.params("type", isPwdSignIn ? "password" : "code")
                    .params(!isPwdSignIn ? "code" : "password", secret);
        }
        okgo.post(GzConfig.instance().SIGN_IN, new GzStringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // When isDataAvailable() is false, the success is dropped and nothing is
                        // reported to the view.
                        if (!isDataAvailable()) return;

                        // Token sign-in completes here without the view: backGroundLogin parses
                        // the body and opens the main screen. The phone is saved afterwards
                        // whether or not the parsed status was 0.
                        if (!TextUtils.isEmpty(accessToken)) {
                            backGroundLogin(response);
                            GzLog.e(TAG, "onLoginSuccess: 登录用手机号" + "\n" + phone);
                            /*更新登录号码*/
                            GzSpUtil.instance()
                                    .putString("sunpig_sp_user_phone", phone);
                        } else {
                            // For password and code sign-in, the view parses the raw response
                            // itself.
                            view.onLoginSuccess(response);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onError: 登录Failed" + "\n" + response.body());
                        // The view receives the raw error body, not a parsed message.
                        view.onLoginError(response.body());
                    }
                });
    }

    /**
     * 一键登录结果处理
     *
     * @param response
     */
    public void backGroundLogin(Response<String> response) {
        // Parses the whole body as UserLoginBean. Status 0 counts as success; any other value
        // takes the failure branch, which shows the server's msg as a toast and records a failed
        // login event.
        final UserLoginBean userLoginBean = new Gson().fromJson(response.body(), UserLoginBean.class);
        if (userLoginBean.status == 0) {
            GzLog.e(TAG, "onLoginSuccess: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>登录成功" + "\n" + response.body());
            GzJAnalysisHelper.eventLogin(GzApp.context, false, true);
            GzSpUtil.instance().localDataAfterSignin(userLoginBean);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity.
            Intent intent = new Intent(GzApp.context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GzApp.context.startActivity(intent);
        } else {
            GzLog.e(TAG, "onLoginSuccess: 登录失败" + "\n" + userLoginBean.msg);
            GzToastTool.instance(GzApp.context).show(userLoginBean.msg);
            GzJAnalysisHelper.eventLogin(GzApp.context, false, false);
        }
    }


    /**
     * On Lollipop and later, v plays TakingOff for 270 ms and then once more in reverse, so
     * onToggle runs after about 540 ms, once the view has come back. On older versions the switch
     * happens at once, with no animation.
     */
    @Override
    public void toggleLoginType(View v, final boolean toQuick) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Techniques tech = Techniques.TakingOff;
            YoYo.with(tech)
                    .duration(270)
                    .repeat(1)
                    .repeatMode(ValueAnimator.REVERSE)
                    .withListener(new Animator.AnimatorListener() {

                        // Android also calls onAnimationEnd after a cancel, so onToggle still runs
                        // if the animation is cut short.
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            view.onToggle(toQuick);
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    }).playOn(v);
        } else {
            view.onToggle(toQuick);
        }
    }

    /**
     * Switches between visible and masked password input by replacing the whole input type,
     * keeping TYPE_CLASS_TEXT in both cases.
     */
    @Override
    public void toggleVisiablePassword(EditText editText, boolean showIt) {
        if (showIt) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // Puts the cursor after the last character so further typing appends. For an 8-character
        // password the selection becomes position 8.
        Editable ets = editText.getText();
        Selection.setSelection(ets, ets.length());
    }

    /**
     * Makes two chained requests. First the token goes to SIGN_IN_TOKEN; only if that succeeds is
     * the code requested from the voice or SMS endpoint, with the same phone and token. A failure
     * in either step calls onVerifyCodeFailed with that step's error body. context is not used.
     */
    @Override
    public void verifyMsg(Context context, final String phone, final boolean isVoiceCode) {
        // The token is the stored unique id with the phone appended: id abc and phone 13800000000
        // give abc13800000000. Both requests send this same string.
        final String token = GzSpUtil.instance().uniqueId() + phone;
        GzOkgo.instance()
                .params("type", "l")
                .params("token", token)
                .tips("[登录] 验证码 预校验 token")
                .post(GzConfig.instance().SIGN_IN_TOKEN, new GzStringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (!isDataAvailable()) return;

                        GzLog.e(TAG, "onSuccess: 登录预校验token" + "\n" + response);
                        GzOkgo okgo = GzOkgo.instance()
                                .tips("[登录] 获取验证码")
                                .params("phone", phone)
                                .params("token", token);
                        // Only the voice request adds type l; the SMS request sends just phone and
                        // token.
                        if (isVoiceCode) {
                            okgo.params("type", "l");
                        }
                        okgo.post(isVoiceCode ?
                                                GzConfig.instance().VERIFY_VOICE_CODE :
                                                GzConfig.instance().VERIFY_CODE_SIGN_IN,
                                        new GzStringCallback() {

                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                super.onSuccess(response);
                                                // As in the outer step, a false isDataAvailable()
                                                // ends the chain without telling the view.
                                                if (!isDataAvailable()) return;

                                                view.onVerifyCodeLoaded(response.body());
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                GzLog.e(TAG, "onError: 登录验证码Failed" + "\n" + response.body());
                                                view.onVerifyCodeFailed(response.body());
                                            }
                                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.onVerifyCodeFailed(response.body());
                    }
                });
    }


    /**
     * Registers this presenter with the view as soon as it is built, so the view can call back
     * into it.
     */
    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Leaves view unset. Of the methods here, only toggleVisiablePassword and backGroundLogin
     * never touch it.
     */
    public LoginPresenter() {
    }

}
