package cn.welviren.club.fragment.self;

import cn.welviren.club.ui.overlord.overlord_list.IMyOverlordCardList;

import com.lzy.okgo.model.Response;

/**
 * View contract for the "my" page. It also inherits the overlord card list callbacks, onListLoaded
 * and onListLoadedOne, which the presenter calls.
 */
public interface IFmUserSelfView extends IMyOverlordCardList {

    /**
     * 获取用户信息
     *
     * @param resp 响应内容
     */
    void onDataLoaded(String resp);

    /**
     * 获取课程数量
     *
     * @param resp 响应内容
     */
    void onDataLoadedNum(String resp);


    /**
     * 失败回调 可以直接显示相应的错误
     */
    void onDataLoadFailed(String err);


    /**
     * 勋章预览列表回调
     */
    void onPreBadgesLoaded(Response<String> result);

    /**
     * 推单列表数量
     */
    void onPushOrderCount(int count);

}
