/*
 * Drives the password-reset screen: it sends requests through a UserResetPwdModel it owns and
 * reports results to the attached IUserResetPwdView. resetPwdVerifyCode chains two requests: first
 * a pre-verify with a token built from the stored unique id and the mobile, then, only after that
 * succeeds, the request for the reset code under the same token. resetPwd submits the new password
 * with the code. Success callbacks return early when isDataAvailable() is false.
 */
package cn.welviren.club.ui.login.fp;

import android.content.Context;

import cn.welviren.club.R;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

/**
 * Description: 找回密码 --> 找校验码
 */
public class UserResetPwdPresent extends BasePresenter<IUserResetPwdView> {

    private static final String TAG = "UserResetPwdPresent";

    /**
     * Created once in the constructor and also handed out by getModel4Tag, so every request here
     * goes through this one instance.
     */
    private UserResetPwdModel model;

    public UserResetPwdPresent() {
        model = new UserResetPwdModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * 重置密码
     *
     * @param mobile     手机号
     * @param verifyCode 验证码
     * @param password   新密码
     */
    public void resetPwd(String mobile, String verifyCode, String password) {
        // The model takes the password before the verify code, the reverse of this method's
        // parameter order.
        model.resetPasswd(mobile, password, verifyCode, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: [忘记密码]\n" + response.body());
                // A failure here only logs and shows a toast through the presenter's context; the
                // view gets no onLoadFailed call.
                GzToastTool.instance(UserResetPwdPresent.this.context).show(R.string.loading_data_failed);
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                GzLog.e(TAG, "onSuccess: 忘记密码获取验证码 [" + response.code() + "]\n" + response.body());
                // Only code() equal to 200 reaches onResetLoaded. Any other value goes to
                // onLoadFailed with getException().
                if (response.code() == 200) {
                    getMvpView().onResetLoaded(response.body());
                } else {
                    getMvpView().onLoadFailed(response.getException());
                }
            }
        });
    }

    /**
     * 忘记密码获取验证码
     */
    public void resetPwdVerifyCode(Context context, String mobile) {
        // The stored unique id with the mobile appended, so an id X and a mobile M give "XM"; this
        // same string is sent to both preVerify and getUserResetVerifyCode.
        String token = GzSpUtil.instance().uniqueId() + mobile;
        model.preVerify(token, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed(response.getException());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable()) return;

                GzLog.e(TAG, "onSuccess: 忘记密码预校验\n" + response.body());
                //这里校验成功后直接发起获取验证码
                model.getUserResetVerifyCode(mobile, token, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        getMvpView().onLoadFailed(response.getException());
                        GzLog.e(TAG, "onError: [忘记密码]获取验证码Failed\n" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (!isDataAvailable()) return;

                        GzLog.e(TAG, "onSuccess: 忘记密码获取验证码 [" + response.code() + "]\n" + response.body());
                        if (response.code() == 200) {
                            getMvpView().onVerifyCodeLoaded(response.body());
                        } else {
                            getMvpView().onLoadFailed(response.getException());
                        }
                    }
                });
            }
        });
    }
}
