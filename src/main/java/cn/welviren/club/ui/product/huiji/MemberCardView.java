/*
 * Implementers supply only onCardDetailLoaded and onCardDetailFailed. The defaults pass
 * onCardDetail and onFailed through to them unchanged and leave onSelectPuyMemberCard as a no-op,
 * so a detail screen that never buys need not handle it.
 */
package cn.welviren.club.ui.product.huiji;

import com.lzy.okgo.model.Response;

/**
 * 会籍卡详情 (MemberCardDeatil) 的回调: MemberCardPresenter 的 IMemberCardView 回调转给这两个方法。
 */
public interface MemberCardView extends IMemberCardView {

    void onCardDetailLoaded(Response<String> response);

    void onCardDetailFailed(String error);

    @Override
    default void onCardDetail(Response<String> rd) {
        onCardDetailLoaded(rd);
    }

    @Override
    default void onSelectPuyMemberCard(Response<String> rd) {
    }

    @Override
    default void onFailed(String etip) {
        onCardDetailFailed(etip);
    }
}
