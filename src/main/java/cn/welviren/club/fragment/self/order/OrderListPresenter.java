/*
 * Drives the my-orders list through FmOrderModel: it loads a page of orders, deletes one order,
 * and fetches one order's detail. Each success is delivered only while isDataAvailable() holds and
 * a view is attached. Every error sends the response body to onRequestFailed when a view is
 * attached. Only list errors are also written to the log.
 */
package cn.welviren.club.fragment.self.order;

import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.my.order.FmOrderModel;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

/**
 * 我的订单 list: loads pages of orders, deletes an order and fetches an order's latest detail
 * before paying, over FmOrderModel; each answer goes to the attached OrderListView.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    private static final String TAG = "OrderListPresenter";

    private final FmOrderModel model = new FmOrderModel();

    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /**
     * @param type 3 全部, 1 已支付, 0 未支付
     */
    public void loadOrderList(String type, int page) {
        // type is a string code handed to the model as given; for example, "0" asks for unpaid
        // orders.
        model.orders(type, page, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: [我的订单]列表Failed\n" + response.body());
                if (null != getMvpView()) getMvpView().onRequestFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable() && null != getMvpView()) getMvpView().onOrderListLoaded(response);
            }
        });
    }

    /**
     * @param productType the order's product type, which the delete request names
     */
    public void requestDelete(String voucherId, int productType) {
        // productType is turned into its decimal string for the model, so 2 is sent as "2".
        model.delOrder(voucherId, String.valueOf(productType), new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != getMvpView()) getMvpView().onRequestFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable() && null != getMvpView()) getMvpView().onOrderDeleted(response);
            }
        });
    }

    /**
     * The order bean is captured so the success callback can hand the same bean back with the
     * detail, letting the view match the answer to the order it asked about.
     */
    public void loadOrderDetail(final FmOrderListBean order) {
        model.orderDetail(order, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != getMvpView()) getMvpView().onRequestFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable() && null != getMvpView()) getMvpView().onOrderDetailLoaded(response, order);
            }
        });
    }
}
