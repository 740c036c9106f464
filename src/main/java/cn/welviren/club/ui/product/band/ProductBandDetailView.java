package cn.welviren.club.ui.product.band;

import e.j.a.j.e_2;

/**
 * Description: 商品 - 手环详情
 *
 */

public interface ProductBandDetailView {

    void onLoaded(e_2<String> resp);

    /**
     * Takes no argument, so the view gets no failure reason.
     */
    void onFailed();

}
