package cn.welviren.club.fragment.buy.v;

import com.lzy.okgo.model.Response;

/**
 * 产品列表 (FmProductsList, ClubBuyNowActivity): 一页产品, 原样交给页面解析
 */
public interface ProductsListView {

    void onLoadComplete(Response<String> response);

    void onLoadFailed(String msg);
}
