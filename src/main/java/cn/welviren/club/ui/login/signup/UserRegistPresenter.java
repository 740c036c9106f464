/*
 * Drives the sign-up screen's network calls. A verification-code request is a two-step chain: a
 * pre-verification call with a device-and-phone token must succeed before the code request goes
 * out with that same token. Registration sends the phone and code, optionally with a password, in
 * one call. Each server answer goes back to the attached IUserRegistView as a raw response body,
 * through onVerifyCodeLoaded, onRegistLoaded or a failure callback. The presenter owns one
 * UserRegistModel for its whole lifetime and reaches the view through getMvpView().
 */
package cn.welviren.club.ui.login.signup;

import android.content.Context;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;

import com.lzy.okgo.model.Response;

public class UserRegistPresenter extends BasePresenter<IUserRegistView> {

    private static final String LOG_TAG = "UserRegistPresenter";

    private UserRegistModel model;

    public UserRegistPresenter() {
        this.model = new UserRegistModel();
    }

    @Override
    public BaseModel getModel4Tag() {
        // Returns the single model created in the constructor, so every request from this
        // presenter goes through the same instance.
        return model;
    }

    public void getRegistVerifyCode(Context ctx, final String phone, final boolean isVerifyType$Voice) {

        //注册有加验证码, 需要先进行预注册
        final String token = GzSpUtil.instance().uniqueId() + phone;
        // The token is the stored uniqueId with the phone appended; for example, "abc" and
        // "13800000000" give "abc13800000000". Both calls get the same token so the code request
        // lines up with the pre-verification.
        model.preVerify(token, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A pre-verification error stops the chain, so no code request is sent and the
                // view only hears about the failure.
                getMvpView().onVerifyCodeFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // When isDataAvailable() reports false, the chain ends here silently: no code
                // request and no view callback.
                if (!isDataAvailable()) {
                    return;
                }

                // The voice flag is passed through so the model can ask for a voice code or a text
                // code.
                model.getUserSignUpVerifyCode(phone, token, isVerifyType$Voice, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(LOG_TAG, "onError: 获取注册验证码Failed\n" + response.body());
                        getMvpView().onVerifyCodeFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        GzLog.e(LOG_TAG, "onSuccess: 用户注册获取验证码 [" + response.code() + "]\n" + response.body());
                        // The body is handed over unparsed; the view reads its status field to
                        // tell success from a server-side refusal.
                        getMvpView().onVerifyCodeLoaded(response.body());
                    }
                });
            }
        });

    }

    public void signIn2Profile(String phone, String verifyCode, String password) {
        model.signIn2ProfileInfo(phone, verifyCode, password, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed(response.getException());
                GzLog.e(LOG_TAG, "onError: 注册到用户完善信息Failed\n" + response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(LOG_TAG, "onSuccess: 用户注册 [" + response.code() + "]\n" + response.body());
                // Errors always reach the view, but a success reaches it only when
                // isDataAvailable() is true.
                if (isDataAvailable())
                    getMvpView().onRegistLoaded(response.body());
            }
        });
    }

    /**
     * Same as the three-argument overload but without a password; this is the variant the sign-up
     * button uses.
     */
    public void signIn2Profile(String phone, String verifyCode) {
        model.signIn2ProfileInfo(phone, verifyCode, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed(response.getException());
                GzLog.e(LOG_TAG, "onError: 注册到用户完善信息Failed\n" + response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                GzLog.e(LOG_TAG, "onSuccess: 用户注册 [" + response.code() + "]\n" + response.body());
                if (isDataAvailable())
                    getMvpView().onRegistLoaded(response.body());
            }
        });
    }
}
