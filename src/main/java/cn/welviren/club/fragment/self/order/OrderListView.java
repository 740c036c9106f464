package cn.welviren.club.fragment.self.order;

import cn.welviren.club.bean.FmOrderListBean;

import com.lzy.okgo.model.Response;

/**
 * 我的订单 list page: a page of orders, the answer to a delete, the fresh detail of an order
 * about to be paid, and a failed request.
 */
public interface OrderListView {

    void onOrderListLoaded(Response<String> response);

    void onOrderDeleted(Response<String> response);

    void onOrderDetailLoaded(Response<String> response, FmOrderListBean order);

    void onRequestFailed(String error);
}
