/*
 * Callbacks through which the card presenter hands back detail, purchase-check and failure
 * results.
 */
package cn.welviren.club.ui.product.huiji;

import com.lzy.okgo.model.Response;

public interface IMemberCardView {
    void onCardDetail(Response<String> rd);

    void onSelectPuyMemberCard(Response<String> rd);

    void onFailed(String etip);
}
