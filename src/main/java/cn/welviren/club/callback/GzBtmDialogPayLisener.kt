package cn.welviren.club.callback

/**
 * Implementations receive the chosen payment type and start the matching native payment.
 */
interface GzBtmDialogPayLisener {


    /**
     * @param type 支付类型
     */
    fun toNativePay(type: Int)


}
