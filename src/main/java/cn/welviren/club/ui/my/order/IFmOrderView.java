/*
 * Receives FmOrderPresenter's list responses, failure text and push-order cancel results.
 */
package cn.welviren.club.ui.my.order;

import com.lzy.okgo.model.Response;

public interface IFmOrderView
{
    void onLoaded(Response<String> json);

    void onLoadFailed(String err);

    void onDel(Response<String> response, int position, String pushOrderId);

}
