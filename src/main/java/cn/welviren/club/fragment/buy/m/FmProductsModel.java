/*
 * Builds the store product-list requests. Each method posts the user id from local storage, the
 * given store id and page, and a page size of 15 to an endpoint taken from GzConfig. The raw
 * string response goes to the caller's callback.
 */
package cn.welviren.club.fragment.buy.m;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

public class FmProductsModel extends BaseModel {

    public void getProductsList(int pType, int page, String storeId, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[门店] 产品列表 [" + pType + "]")
                .params("type", String.valueOf(pType))
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .params("page", page)
                .params("num", "15")
                .post(GzConfig.instance().CLUB_PPRODUCT_LIST, callback);
    }

    /**
     * Unlike getProductsList, this sends no type parameter, so the endpoint alone selects band
     * products.
     */
    public void productBands(String storeId, int page, GzStringCallback callback) {
        GzOkgo.instance()
                .tips("[门店] 手环产品列表")
                .params("userId", GzSpUtil.instance().userId())
                .params("storeId", storeId)
                .params("page", page)
                .params("num", 15)
                .post(GzConfig.instance().CLUB_PPRODUCT_BAND_LIST, callback);
    }

}
