/*
 * Drives the order-list view: each public method asks FmOrderModel for data and relays the outcome
 * to the IFmOrderView returned by getMvpView(). Success callbacks reach the view only while
 * isDataAvailable() holds, while error callbacks call the view directly.
 */
package cn.welviren.club.ui.my.order;

import cn.welviren.club.bean.FmOrderListBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzLog;

import com.lzy.okgo.model.Response;

public class FmOrderPresenter extends BasePresenter<IFmOrderView>
{
    private static final String TAG = "FmOrderPresenter";

    /**
     * One model instance serves every request and is what getModel4Tag returns.
     */
    private FmOrderModel model = new FmOrderModel();

    @Override
    public BaseModel getModel4Tag()
    {
        return model;
    }

    /**
     * Forwards the caller's callback unchanged, so the presenter itself never notifies the view
     * about detail results.
     */
    public void orderDetailData(FmOrderListBean order, GzStringCallback callback)
    {
        model.orderDetail(order, callback);
    }

    public void ordersList(String type, int p)
    {
        // On failure the view gets response.message(); on success the response reaches onLoaded only
        // while isDataAvailable() holds.
        model.orders(type, p, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 订单列表Failed\n" + response.body());
                getMvpView().onLoadFailed(response.message());
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    getMvpView().onLoaded(response);
                }
            }

        });
    }

    /* 推单取消*/
    public void pushOrderCancel(String pushOrderId, final int position, final String notifyWhichOne)
    {
        // position and notifyWhichOne are not sent to the server; they are carried through the
        // callback and handed back to onDel unchanged as its last two arguments.
        model.pushOrderCancel(pushOrderId, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                // Errors here report the fixed text Error rather than the response message that
                // ordersList passes.
                getMvpView().onLoadFailed("Error");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    getMvpView().onDel(response, position, notifyWhichOne);
                }
            }
        });
    }

    /* 推单列表*/
    public void pushOrderList(int page)
    {
        // Results go to the same onLoaded and onLoadFailed as ordersList, so the view receives
        // both kinds of list through one entry point.
        model.pushOrderList(page, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                getMvpView().onLoadFailed("Error");
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (isDataAvailable())
                {
                    getMvpView().onLoaded(response);
                }
            }
        });
    }


}
