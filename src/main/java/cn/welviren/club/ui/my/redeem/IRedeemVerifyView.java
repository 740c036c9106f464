package cn.welviren.club.ui.my.redeem;

import e.j.a.j.e_2;

/**
 * Implemented by both redeem screens; each leaves the callbacks it has no use for empty.
 */
public interface IRedeemVerifyView {
    void onVerifieds(e_2<String> rd);
    void onVerified(e_2<String> rd);

    void onSelectedClub(e_2<String> rd);

    void onLoadFailed(String error);
}
