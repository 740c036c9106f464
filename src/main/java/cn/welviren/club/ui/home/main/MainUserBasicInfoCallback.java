/*
 * Receives the results MainPresenter delivers: parsed user info, a shared failure signal, and the
 * raw tourist club response.
 */
package cn.welviren.club.ui.home.main;

import cn.welviren.club.bean.MainUserInfoBean;

import com.lzy.okgo.model.Response;

public interface MainUserBasicInfoCallback
{
    /**
     * 返回用户信息
     */
    void onUserBasicInfo(MainUserInfoBean data);

    /**
     * 用户信息请求失败
     */
    void onUserInfoFailed();

    void onUserTouristClub(Response<String> data);

}
