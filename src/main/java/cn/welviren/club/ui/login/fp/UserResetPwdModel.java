/*
 * Sends the forgot-password requests through GzOkgo. preVerify posts a token request with type
 * "f". getUserResetVerifyCode posts the phone with a token to the reset-code URL. resetPasswd
 * posts the phone, code and new password. Each reply goes raw to the given StringCallback, and the
 * class keeps no state.
 */
package cn.welviren.club.ui.login.fp;

import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;

import com.lzy.okgo.callback.StringCallback;

public class UserResetPwdModel extends BaseModel {

    public UserResetPwdModel() {
    }

    /**
     * 获取修改密码的验证码
     *
     * @param phone
     * @param userToken
     * @param callback
     */
    public void getUserResetVerifyCode(String phone, String userToken, StringCallback callback) {
        GzOkgo.instance()
                .params("phone", phone)
                .params("token", userToken)
                .tips("[忘记密码] 获取验证码")
                .post(GzConfig.instance().VERIFY_CODE_RESET_PWD, callback);
    }

    /**
     * 获取修改密码的验证码token
     *
     * @param userToken
     * @param callback
     */
    void preVerify(String userToken, StringCallback callback) {
        // This method is package-private and so is callable only from this package. It posts type
        // "f" to the shared SIGN_IN_TOKEN endpoint.
        GzOkgo.instance()
                .params("type", "f")
                .params("token", userToken)
                .tips("[忘记密码] 验证码token")
                .post(GzConfig.instance().SIGN_IN_TOKEN, callback);
    }

    /**
     * 提交重置密码
     *
     * @param phone
     * @param verifyCode
     * @param password
     * @param callback
     */
    public void resetPasswd(String phone, String verifyCode, String password, StringCallback callback) {
        // The parameter order is phone, verifyCode, password, which differs from the order the
        // fields are added. Callers must pass the values by position, or the code and password are
        // sent in swapped fields.
        GzOkgo.instance()
                .params("password", password)
                .params("phone", phone)
                .params("code", verifyCode)
                .tips("[忘记密码] 提交")
                .post(GzConfig.instance().SIGN_FORGET_PWD, callback);
    }


}
