/*
 * Callbacks the club presenter uses to hand the screen raw responses, a parsed user bean or a
 * failure message.
 */
package cn.welviren.club.fragment.club;

import cn.welviren.club.bean.MainUserInfoBean;

import com.lzy.okgo.model.Response;

public interface FmCurClubView {

    void onLoaded(Response<String> response);

    void onLoadedGG(Response<String> response);

    void onLoadedVigorInfo(Response<String> response);

    void onLoadFailed(String msg);

    /**
     * 更新用户信息
     * @param userInfo 用户信息
     */
    void onUserInfoLoaded(MainUserInfoBean userInfo);
}
