/*
 * Builds the sign-up HTTP requests through GzOkgo and posts them to GzConfig endpoints, handing
 * each response to the caller's StringCallback: token pre-check, verification code, and account
 * creation with or without a password.
 */
package cn.welviren.club.ui.login.signup;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;

import com.lzy.okgo.callback.StringCallback;

public class UserRegistModel extends BaseModel {

    /**
     * Sends the phone number as "token" with type "r" to the sign-in token endpoint.
     */
    void preVerify(String phone, StringCallback callback) {
        GzOkgo
                .instance()
                .params("type", "r")
                .params("token", phone)
                .tips("[注册] 预校验 token")
                .post(GzConfig.instance().SIGN_IN_TOKEN, callback);
    }

    public void getUserSignUpVerifyCode(String phone, String token, boolean fromVoice, StringCallback callback) {
        GzOkgo okgo = GzOkgo
                .instance()
                .tips("[注册] 注册验证码")
                .params("phone", phone)
                .params("token", token);
        // Only the voice request carries type "r", and it goes to the voice-code endpoint;
        // otherwise the SMS sign-up endpoint is used.
        if (fromVoice)
            okgo.params("type", "r");
        GzConfig config = GzConfig.instance();

        okgo.post(fromVoice ?
                        config.VERIFY_VOICE_CODE :
                        config.VERIFY_CODE_SIGN_UP,
                callback);
    }

    /**
     * The overload with a password posts to SIGN_UP; the one without posts to SIGN_UP_$_NO_PWD.
     */
    public void signIn2ProfileInfo(String phone, String vcode, String password, StringCallback callback) {
        GzOkgo
                .instance()
                .params("phone", phone)
                .params("vcode", vcode)
                .params("password", password)
                .tips("[注册] 成功进入完善信息")
                .post(GzConfig.instance().SIGN_UP, callback);
    }

    public void signIn2ProfileInfo(String phone, String vcode, StringCallback callback) {
        GzOkgo
                .instance()
                .params("phone", phone)
                .params("vcode", vcode)
                .tips("[注册] 成功进入完善信息 无密码")
                .post(GzConfig.instance().SIGN_UP_$_NO_PWD, callback);
    }

    public void profileComplete() {
    }
}
