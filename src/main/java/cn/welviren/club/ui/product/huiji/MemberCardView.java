package cn.welviren.club.ui.product.huiji;

import e.j.a.j.e_2;

/**
 * 会籍卡详情 (MemberCardDeatil) 的回调: MemberCardPresenter 的 IMemberCardView 回调转给这两个方法。
 */
public interface MemberCardView extends IMemberCardView {

    void onCardDetailLoaded(e_2<String> response);

    void onCardDetailFailed(String error);

    @Override
    default void onCardDetail(e_2<String> rd) {
        onCardDetailLoaded(rd);
    }

    @Override
    default void onSelectPuyMemberCard(e_2<String> rd) {
    }

    @Override
    default void onFailed(String etip) {
        onCardDetailFailed(etip);
    }
}
