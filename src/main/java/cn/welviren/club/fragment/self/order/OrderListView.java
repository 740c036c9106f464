package cn.welviren.club.fragment.self.order;

import cn.welviren.club.bean.FmOrderListBean;

import e.j.a.j.e_2;

/**
 * 我的订单 list page: a page of orders, the answer to a delete, the fresh detail of an order
 * about to be paid, and a failed request.
 */
public interface OrderListView {

    void onOrderListLoaded(e_2<String> response);

    void onOrderDeleted(e_2<String> response);

    void onOrderDetailLoaded(e_2<String> response, FmOrderListBean order);

    void onRequestFailed(String error);
}
