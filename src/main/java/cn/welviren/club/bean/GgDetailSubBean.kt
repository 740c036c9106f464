/*
 * Detail response typed through BaseDataRespose with its own nested DataBean, which holds coupon,
 * price, membership, order, store and voucher fields as nullable strings or zero-default integers.
 */
package cn.welviren.club.bean

class GgDetailSubBean : BaseDataRespose<GgDetailSubBean.DataBean>() {

    /**
     * A DataBean property of this class itself, beside whatever BaseDataRespose declares; it stays
     * null until assigned.
     */
    var dataX: DataBean? = null

    /**
     * Nested rather than inner, so a DataBean can be created without any GgDetailSubBean instance.
     */
    class DataBean {
        var couponName: String? = null
        var couponsPrice: Int = 0
        var discountPrice: Int = 0
        var endTime: String? = null
        var isAnonymity: Int = 0
        var isOtherPay: Int = 0
        var leaveDays: Int = 0
        var memberShipType: Int = 0
        var memberShipTypeEndTime: String? = null
        var memberShipTypeStartTime: String? = null
        var num: Int = 0
        var orderStatus: Int = 0
        var othersPay: Int = 0
        var paymentName: String? = null
        var productName: String? = null
        var receivable: Int = 0
        var redPacketPrice: Int = 0
        var regdate: String? = null
        var startTime: String? = null
        var storeId: String? = null
        var storeName: String? = null
        var type: Int = 0
        var unitPrice: Int = 0
        var vcucherNo: String? = null
        var voucherId: String? = null
        var voucherNo: String? = null
        var weekDay: String? = null
    }

}
