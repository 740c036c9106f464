/*
 * Describes a coupon or gift entry (kind, name, price, id, validity times, quantity) that can
 * travel through a Parcel. writeToParcel writes the seven fields in constructor order, and CREATOR
 * rebuilds instances through the Parcel constructor, which reads them back in that same order.
 */
package cn.welviren.club.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * data class MainNewerGiftAndCashBean
 *
 * */
data class MainNewerGiftAndCashBean(
        var discount_category: String = "", //0现金券 10私教 20团课 30 体侧
        var couponsName: String? = "",
        var price: Double = 0.toDouble(),
        var couponsId: String = "",
        var endtime: String = "",
        var starttime: String = "",
        var productNum: String = "" //数量
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly; a null string read becomes an empty string so
     * the non-null properties stay valid.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discount_category)
        parcel.writeString(couponsName)
        parcel.writeDouble(price)
        parcel.writeString(couponsId)
        parcel.writeString(endtime)
        parcel.writeString(starttime)
        parcel.writeString(productNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainNewerGiftAndCashBean> {
        override fun createFromParcel(parcel: Parcel): MainNewerGiftAndCashBean {
            return MainNewerGiftAndCashBean(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<MainNewerGiftAndCashBean?> {
            return arrayOfNulls(size)
        }
    }
}
