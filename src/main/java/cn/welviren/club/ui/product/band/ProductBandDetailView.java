/*
 * Callbacks for the band detail screen: the raw reply on success, or a failure.
 */
package cn.welviren.club.ui.product.band;

import com.lzy.okgo.model.Response;

/**
 * Description: 商品 - 手环详情
 *
 */

public interface ProductBandDetailView {

    void onLoaded(Response<String> resp);

    void onFailed();

}
