/*
 * Loads one order's detail and deletes orders for the detail view, asking OrderDeatilModel for
 * each and relaying the results to IOrderDetailView. Success callbacks reach the view only while
 * isDataAvailable() holds. convertOrderType maps the order type codes 1 to 8 onto another
 * numbering.
 */
package cn.welviren.club.ui.my.order.detail;

import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView>
{
    private static final String TAG = "OrderDetailPresenter";

    /**
     * The same instance serves every request and is what getModel4Tag returns.
     */
    private OrderDeatilModel model = new OrderDeatilModel();

    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }

    /**
     * The detail of a list item: its type and voucher id name the order.
     */
    public void loadOrderDetail(FmOrderListBean order)
    {
        // Goes through orderDetailData, so a load driven by a list bean gets the same view
        // callbacks as a direct call.
        orderDetailData(order.getType(), order.getVoucherId());
    }

    public void orderDetailData(final int orderType, String voucherId)
    {
        model.orderDetail(orderType, voucherId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 订单详情Failed\n" + response.body());
                // Failure passes response.body() to the view, whereas deleteOrder passes
                // response.message().
                getMvpView().onLoadFailed(response.body());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    getMvpView().onBasicData(response);
                }
            }
        });
    }

    public void deleteOrder(String voucherId, int type)
    {
        // The int type is sent as its decimal string, since delOrder takes a String.
        model.delOrder(voucherId, String.valueOf(type), new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 取消订单Failed\n" + response.body());
                getMvpView().onLoadFailed(response.message());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    // onDeleted receives the raw response; the presenter does not inspect the body
                    // to see whether the server accepted the delete.
                    getMvpView().onDeleted(response);
                }
            }

        });
    }

    //订单类型转换，未知类型返回 -1
    protected int convertOrderType(int orderType)
    {
        int or_type;
        // Codes 1 to 8 each map to a distinct value between 0 and 12 with no order kept, e.g. 3
        // gives 5 and 6 gives 1; 0, 9 or any negative code falls to default and gives -1.
        switch (orderType)
        {
            case 1:
                or_type = 0;
                break;
            case 2:
                or_type = 2;
                break;
            case 3:
                or_type = 5;
                break;
            case 4:
                or_type = 3;
                break;
            case 5:
                or_type = 4;
                break;
            case 6:
                or_type = 1;
                break;
            case 7:
                or_type = 11;
                break;
            case 8:
                or_type = 12;
                break;
            default:
                or_type = -1;
                break;
        }
        return or_type;
    }


}
