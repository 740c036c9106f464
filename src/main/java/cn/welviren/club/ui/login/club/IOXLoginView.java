/*
 * Adds result callbacks for the phone lookup and the confirm-registration requests to the basic
 * load callbacks.
 */
package cn.welviren.club.ui.login.club;

import com.lzy.okgo.model.Response;

public interface IOXLoginView extends IALoginView
{
    /**
     * 确认注册会员成功
     *
     * @param responseData
     */
    void onDataMobileSuccess(Response<String> responseData);

    void onDataMobileFailed(String msg);
}
