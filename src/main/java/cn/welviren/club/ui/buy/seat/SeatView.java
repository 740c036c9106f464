/*
 * Receives the raw seat-table response, or a failure message, from SeatPresenter.
 */
package cn.welviren.club.ui.buy.seat;

import com.lzy.okgo.model.Response;

/**
 * 团课选座 页面回调
 */
public interface SeatView {

    void onSeatListLoaded(Response<String> response);

    void onLoadFailed(String msg);
}
