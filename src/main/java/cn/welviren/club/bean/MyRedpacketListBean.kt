/*
 * Carries one coupon entry from a list, extending BaseRespose, and passes it between Android
 * components through Parcelable. writeToParcel writes the ten fields in declaration order. CREATOR
 * hands each Parcel to the secondary constructor, which reads the fields back in that same order.
 */
package cn.welviren.club.bean

import android.os.Parcel
import android.os.Parcelable

data class MyRedpacketListBean(
        var couponName: String = "", //券名称
        var couponCategory: String = "",//券类型	1-礼金券，2-赠送券，3-赠送次卡
        var productDetail: Double = 0.0,//权益价值，单位元
        var endtime: String = "",
        var starttime: String = "", //券权益开始时间
        var grantId: String = "",//单号
        var couponsId: String = "",
        var category: Int = 0, // 1-礼金券，3-赠送次卡
        var product_type: String? = "",//赠送次卡时，卡类型
        var emptyFlag: Int = 0//0-正常 1-到底了
) : BaseRespose(), Parcelable {
    /**
     * Each read must match the type and position of its write in writeToParcel, or later fields
     * shift. The !! reads throw on a null string. Only product_type is read as nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponName)
        parcel.writeString(couponCategory)
        parcel.writeDouble(productDetail)
        parcel.writeString(endtime)
        parcel.writeString(starttime)
        parcel.writeString(grantId)
        parcel.writeString(couponsId)
        parcel.writeInt(category)
        parcel.writeString(product_type)
        parcel.writeInt(emptyFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Parcelable contract. newArray returns nulls that
     * the framework fills in.
     */
    companion object CREATOR : Parcelable.Creator<MyRedpacketListBean> {
        override fun createFromParcel(parcel: Parcel): MyRedpacketListBean {
            return MyRedpacketListBean(parcel)
        }

        override fun newArray(size: Int): Array<MyRedpacketListBean?> {
            return arrayOfNulls(size)
        }
    }
}
