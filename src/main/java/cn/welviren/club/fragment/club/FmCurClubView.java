package cn.welviren.club.fragment.club;

import cn.welviren.club.bean.MainUserInfoBean;

import e.j.a.j.e_2;

/**
 * Callbacks the presenter uses to hand club, vigor and user data, or a failure message, to the
 * screen.
 */
public interface FmCurClubView {

    void onLoaded(e_2<String> response);

    void onLoadedGG(e_2<String> response);

    void onLoadedVigorInfo(e_2<String> response);

    void onLoadFailed(String msg);

    /**
     * 更新用户信息
     * @param userInfo 用户信息
     */
    void onUserInfoLoaded(MainUserInfoBean userInfo);
}
