package cn.welviren.club.ui.home.club_detail;

import e.j.a.j.e_2;

/**
 * Callbacks ClubDetailPresenter delivers to the view it is attached to.
 */
public interface IClubDetailView {

    /**
     * 门店介绍
     * @param data
     */
    void onClubInfo(e_2<String> data);

    /**
     * 门店产品
     * @param data
     */
    void onClubProducts(e_2<String> data);

    /**
     * 加载失败
     * @param msg
     */
    void onFailed(String msg);

}
