package cn.welviren.club.ui.home.club_detail;

import com.lzy.okgo.model.Response;

/**
 * Callbacks ClubDetailPresenter delivers to the view it is attached to.
 */
public interface IClubDetailView {

    /**
     * 门店介绍
     * @param data
     */
    void onClubInfo(Response<String> data);

    /**
     * 门店产品
     * @param data
     */
    void onClubProducts(Response<String> data);

    /**
     * 加载失败
     * @param msg
     */
    void onFailed(String msg);

}
