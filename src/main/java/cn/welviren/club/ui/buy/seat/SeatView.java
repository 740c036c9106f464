package cn.welviren.club.ui.buy.seat;

import e.j.a.j.e_2;

/**
 * 团课选座 页面回调
 */
public interface SeatView {

    void onSeatListLoaded(e_2<String> response);

    void onLoadFailed(String msg);
}
