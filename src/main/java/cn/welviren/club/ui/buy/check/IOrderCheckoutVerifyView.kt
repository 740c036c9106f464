/*
 * Verify-step callbacks for verify results, order cancellation and loaded payment info.
 */
package cn.welviren.club.ui.buy.check

/**
 * Description: 下单界面
 */
interface IOrderCheckoutVerifyView : IOrderCheckoutBaseView {

    fun onVerifyView(errCode: Int, errMsg: String)

    fun onCanceledOrder()

    fun onPayInfoLoaded()
}
