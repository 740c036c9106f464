package cn.welviren.club.ui.my.order.detail;

import e.j.a.j.e_2;

public interface IOrderDetailView
{

    void onLoadFailed(String err);

    /**
     * Receives the whole detail response; reading its content is left to the view.
     */
    void onBasicData(e_2<String> json);

    //取消订单
    void onDeleted(e_2<String> json);


}
