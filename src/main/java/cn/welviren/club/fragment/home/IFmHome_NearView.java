/*
 * Callbacks that FmHome_NearPresenter uses to deliver results; most of them pass the raw response
 * for the view to parse.
 */
package cn.welviren.club.fragment.home;

import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.MainUserInfoBean;

import com.lzy.okgo.model.Response;

public interface IFmHome_NearView
{
    void onDataLoaded(Response<String> response);

    void onDataLoadedGG(Response<String> response, FmHome_NearListBean listBean);

    void onDataLoadedInfo(Response<String> response);

    void onDataClubList(Response<String> response);

    /**
     * Receives the error body, or an empty string for the list and ad requests.
     */
    void onLoadFailed(String message);


    /**
     * 拿用户信息
     */
    void onUserInfoLoaded(MainUserInfoBean bean);

    /**
     * 霸王卡弹框提示
     */
    void onBwkDialogInfo(Response<String> response);

    void onSelectPuyMemberCard(Response<String> response);
}
