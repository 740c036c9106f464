/*
 * Moves a checkout coupon between Android components by writing its eight strings and one int to a
 * Parcel and reading them back in the same order. CREATOR is what the platform calls to rebuild an
 * instance, through the Parcel constructor.
 */
package cn.welviren.club.bean.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单结算使用的优惠券
 */
data class OrderCheckoutCouponBean(
        val couponName: String? = "",//	优惠券名称
        val grantId: String? = "",//	优惠券ID
        val couponsId: String? = "",//	活动ID
        val couponCategory: String? = "",//	优惠券名称
        val category: String? = "",//	商品类型
        val productDetail: String? = "",//	子商品名称
        val endtime: String? = "",// 	过期时间
        val starttime: String? = "", //开始时间
        val flagEmpty: Int = 0 //0=原数据  1=正在使用的优惠券不能换
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readString can return null,
     * which is why the string properties are nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponName)
        parcel.writeString(grantId)
        parcel.writeString(couponsId)
        parcel.writeString(couponCategory)
        parcel.writeString(category)
        parcel.writeString(productDetail)
        parcel.writeString(endtime)
        parcel.writeString(starttime)
        // flagEmpty goes last, so the constructor must also read it last.
        parcel.writeInt(flagEmpty)
    }

    /**
     * Returns zero because the coupon holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderCheckoutCouponBean> {
        override fun createFromParcel(parcel: Parcel): OrderCheckoutCouponBean = OrderCheckoutCouponBean(parcel)

        /**
         * Returns null slots for the platform to fill.
         */
        override fun newArray(size: Int): Array<OrderCheckoutCouponBean?> = arrayOfNulls(size)
    }
}
