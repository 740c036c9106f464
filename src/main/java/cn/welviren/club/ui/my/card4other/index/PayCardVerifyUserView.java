/*
 * Callbacks the identity check presenter sends back to its screen.
 */
package cn.welviren.club.ui.my.card4other.index;

public interface PayCardVerifyUserView {

    void onLoadFailed();

    void onVerifyComplete(String resp, String phone);


}
