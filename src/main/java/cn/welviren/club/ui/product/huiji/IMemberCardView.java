package cn.welviren.club.ui.product.huiji;

import e.j.a.j.e_2;

/**
 * Screen callbacks. Both detail requests report through onCardDetail, and every failure goes to
 * onFailed.
 */
public interface IMemberCardView {
    void onCardDetail(e_2<String> rd);

    void onSelectPuyMemberCard(e_2<String> rd);

    void onFailed(String etip);
}
