/*
 * Callbacks the product presenter drives: a failure message or the raw list response, plus init
 * hooks for each product category.
 */
package cn.welviren.club.fragment.buy.v;

import com.lzy.okgo.model.Response;

public interface IFmProductsView {

    void onLoadFailed(String msg);
    void onLoadComplete(Response<String> rdata);

    //入会
    void initHuiji();

    void initTkCard();

    //团课
    void initTuanke();

    //教练
    void initCoach();

    //淋浴
    void initShower();

    //手环
    void initBands();

    //寄柜
    void initLocker();

}
