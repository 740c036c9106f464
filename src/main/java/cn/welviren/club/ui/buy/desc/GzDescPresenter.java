/*
 * Sends each purchase-page request through one GzDescModel and hands the reply to the attached
 * IDescView. Every request method passes the model a GzStringCallback that first runs the base
 * callback's own handling. On failure it then calls onLoadFailed. On success it calls onLoaded
 * only while isDataAvailable() holds. convertType separately maps an integer order type to the
 * text name of that type.
 */
package cn.welviren.club.ui.buy.desc;

import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.BasePresenter;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

public class GzDescPresenter extends BasePresenter<IDescView> {
    /**
     * The single model instance behind every request in this presenter; getModel4Tag returns this
     * same object.
     */
    private GzDescModel model = new GzDescModel();

    /**
     * Gives BasePresenter the same model object the request methods use, not a new one.
     */
    @Override
    public BaseModel getModel4Tag() {
        return model;
    }

    /*
     * @Describe 订单请求
     */
    void descOrderPay(String payFrom, String payId, String lockerStoreId) {
        // The three arguments reach the model unchanged; this presenter neither checks nor
        // converts them.
        model.descOrderPay(payFrom, payId, lockerStoreId, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                // The base callback runs first, so its own error handling happens before the view
                // is told.
                super.onError(response);
                // Unlike onSuccess, this path does not check isDataAvailable() before calling the
                // view.
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // If isDataAvailable() is false, the reply is dropped and the view is never
                // called.
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    /*
     * @Describe 订单类型转换
     * @param from 订单类型
     *             0会籍卡 1课程包 2私教包 3开瓶水 4团体卡 5置物柜 12商品, -1 异常
     */
    private String convertType(int from) {
        // Starts as null, so -1 and any code without a case return null; for example, 5 gives
        // "locker" and 7 gives null.
        String str = null;
        switch (from) {
            case -1:
                // For -1, a toast is shown only if context is set, and the method still returns
                // null.
                if (null!=context)
                    GzToastTool.instance(context).show("异常");
                break;
            case 0:
                str = "membership";
                break;
            case 1:
                str = "curriculum";
                break;
            case 2:
                str = "coach";
                break;
            case 3:
                str = "water";
                break;
            case 4:
                str = "groupcard";
                break;
            case 5:
                str = "locker";
                break;
            case 12:
                str = "commodity";
                break;
        }
        return str;
    }

    /*
     * @Describe 兑换码登记
     */
    void descRedeemCode() {
        // Uses the same callback pattern as descOrderPay but sends no arguments.
        model.descRedeemCode(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    /*
     * @Describe 券包购买
     */
    void descCoupon() {
        // Uses the same callback pattern as the other requests and sends no arguments.
        model.descCoupon(new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }

    /*
     * @Describe 红包关注领取
     */
    void descRedpacketAttention(String mobile) {
        // The mobile string goes to model.descRedpacket as given.
        model.descRedpacket(mobile, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getMvpView().onLoadFailed();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (isDataAvailable()) getMvpView().onLoaded(response);
            }
        });
    }


}
