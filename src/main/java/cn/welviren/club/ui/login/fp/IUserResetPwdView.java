/*
 * Callbacks that deliver the raw JSON of the code and reset requests, or their failure.
 */
package cn.welviren.club.ui.login.fp;

public interface IUserResetPwdView {
    void onVerifyCodeLoaded(String json);

    void onResetLoaded(String json);

    void onLoadFailed(Throwable throwable);
}
