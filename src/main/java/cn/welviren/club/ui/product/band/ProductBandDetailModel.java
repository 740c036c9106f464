/*
 * Sends a POST request for one band product's detail, with the stored user id and the given
 * commodity id as parameters, and passes the reply to the caller's callback.
 */
package cn.welviren.club.ui.product.band;

import cn.welviren.club.GzConfig;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.BaseModel;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;

/**
 * Description: 商品 - 手环详情
 *
 */

public class ProductBandDetailModel extends BaseModel {

    /**
     * Nothing is returned; the result arrives only through the callback.
     */
    protected void bandDetail(String commodityId, GzStringCallback callback) {
        GzOkgo.instance().tips("[产品] 手环详情")
                .params("userId", GzSpUtil.instance().userId())
                .params("commodityId", commodityId)
                .post(GzConfig.instance().PRODUCT_BANDS_DETAIL, callback);
    }

}
