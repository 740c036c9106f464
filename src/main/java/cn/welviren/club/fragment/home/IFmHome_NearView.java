package cn.welviren.club.fragment.home;

import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.MainUserInfoBean;

import e.j.a.j.e_2;

public interface IFmHome_NearView
{
    /**
     * Shared by homeListData and both homeClubMoreList requests.
     */
    void onDataLoaded(e_2<String> response);

    /**
     * listBean is whatever the caller passed to the request.
     */
    void onDataLoadedGG(e_2<String> response, FmHome_NearListBean listBean);

    void onDataLoadedInfo(e_2<String> response);

    void onDataClubList(e_2<String> response);

    /**
     * The message is either "" or the raw failure body, depending on the request.
     */
    void onLoadFailed(String message);


    /**
     * 拿用户信息
     */
    void onUserInfoLoaded(MainUserInfoBean bean);

    /**
     * 霸王卡弹框提示
     */
    void onBwkDialogInfo(e_2<String> response);

    void onSelectPuyMemberCard(e_2<String> response);
}
