/*
 * Callbacks a redemption screen implements to receive raw server responses or a failure message.
 */
package cn.welviren.club.ui.my.redeem;

import com.lzy.okgo.model.Response;

public interface IRedeemVerifyView {
    void onVerifieds(Response<String> rd);
    void onVerified(Response<String> rd);

    void onSelectedClub(Response<String> rd);

    void onLoadFailed(String error);
}
