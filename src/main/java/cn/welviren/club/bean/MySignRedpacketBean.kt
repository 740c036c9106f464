/*
 * Plain holder for one fund record. Unlike the coupon bean, it neither extends BaseRespose nor is
 * Parcelable.
 */
package cn.welviren.club.bean

class MySignRedpacketBean(
    var fundType: Int = 0,
    var fundTypeName: String? = "",
    var fundDetailId: String? = "",
    var regDate: String? = "",
    var productType: String? = "",
    var usePrice: Double = 0.0,
    var emptyFlag: Int = 0
)
