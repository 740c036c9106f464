/*
 * Receives OrderDetailPresenter's detail responses, failure text and delete-order results.
 */
package cn.welviren.club.ui.my.order.detail;

import com.lzy.okgo.model.Response;

public interface IOrderDetailView
{

    void onLoadFailed(String err);

    void onBasicData(Response<String> json);

    //取消订单
    void onDeleted(Response<String> json);


}
