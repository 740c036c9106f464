package cn.welviren.club.fragment.buy.v;

import e.j.a.j.e_2;

/**
 * 产品列表 (FmProductsList, ClubBuyNowActivity): 一页产品, 原样交给页面解析
 */
public interface ProductsListView {

    void onLoadComplete(e_2<String> response);

    void onLoadFailed(String msg);
}
