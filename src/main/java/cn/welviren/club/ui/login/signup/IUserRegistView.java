/*
 * Callbacks a sign-up screen receives when verification-code and registration requests succeed or
 * fail.
 */
package cn.welviren.club.ui.login.signup;

public interface IUserRegistView {
    void onVerifyCodeLoaded(String result);

    void onVerifyCodeFailed();

    void onRegistLoaded(String result);

    void onLoadFailed(Throwable t);
}
