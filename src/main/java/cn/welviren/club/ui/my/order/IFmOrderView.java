package cn.welviren.club.ui.my.order;

import e.j.a.j.e_2;

public interface IFmOrderView
{
    void onLoaded(e_2<String> json);

    void onLoadFailed(String err);

    /**
     * The third argument receives the presenter's notifyWhichOne value, passed through unchanged.
     */
    void onDel(e_2<String> response, int position, String pushOrderId);

}
