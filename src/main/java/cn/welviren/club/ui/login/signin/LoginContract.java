/*
 * Defines the presenter and view pair for code-based login: the view calls Present to request
 * codes and sign in, and Present reports results back through the View callbacks.
 */
package cn.welviren.club.ui.login.signin;

import android.content.Context;
import android.widget.EditText;

import cn.welviren.club.callback.BasePresenter;
import cn.welviren.club.callback.BaseView;

import com.lzy.okgo.model.Response;

public interface LoginContract {

    interface Present extends BasePresenter {
        void verifyMsg(Context context, String phone, boolean isVerifyType$Voice);

        void signIn(String phone, String verifyCode, boolean vCodeLogin, String autoLoginFlag);

        void toggleVisiablePassword(EditText et, boolean visible);

        /**
         * The shown activity switches login modes itself and never calls this.
         */
        @Deprecated
        void toggleLoginType(android.view.View v, boolean vCodeLogin);

    }

    interface View extends BaseView<Present> {

        void onVerifyCodeLoaded(String msg);

        void onVerifyCodeFailed(String errMsg);

        void onLoginSuccess(Response<String> response);

        void onLoginSuccessEs(Response<String> response);

        void onLoginError(String err);

        void onToggle(boolean vCodeLogin);

    }

}
