/*
 * Holds a band product's detail (prices, pictures, texts and a list of purchasable specs) and lets
 * it travel between Android components as a Parcelable. Each class writes its fields to a Parcel
 * in a fixed order, and its Parcel constructor reads them back in that same order. The outer class
 * hands its spec list to the nested Property CREATOR.
 */
package cn.welviren.club.bean.band

import android.os.Parcel
import android.os.Parcelable

/**
 * band 商品详情
 *
 */
data class ProductBandDetailBean(
    /* 产品官方价 */
    var OfficialPrice: Double,
    /* 产品最低价格 */
    var lowPrice: Double,
    /* 产品图片列表 */
    var picList: ArrayList<String>?,
    /* 子标题 */
    var subtitle: String?,
    /* 最高价格 */
    var highPrice: Double,
    /* 产品 id */
    var commodityId: String?,
    /* 商品 url , 货 web 详情地址 */
    var productUrl: String?,
    /* 产品名称 */
    var productName: String?,
    /* 产品简介 */
    var productInfo: String?,
    /* 商品规格的购买列表 */
    var buyList: ArrayList<Property>?
) : Parcelable {
    /**
     * One purchasable spec, flattened as a double followed by four nullable strings.
     */
    data class Property(
        /* 商品价格 */
        var price: Double,
        /* 商品规格 */
        var spec: String?,
        /* 单个商品规格对应的图片 */
        var pic: String?,
        /* 商品详情 id */
        var appDetailId: String?,
        /* 商品图片 */
        var pics: String?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Property> {
            override fun createFromParcel(parcel: Parcel): Property {
                return Property(parcel)
            }

            /**
             * Used when unparcelling arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<Property?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads price, spec, pic, appDetailId and pics in the order writeToParcel writes them;
         * reordering either side shifts every later field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(price)
            parcel.writeString(spec)
            parcel.writeString(pic)
            parcel.writeString(appDetailId)
            parcel.writeString(pics)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductBandDetailBean> {
        override fun createFromParcel(parcel: Parcel): ProductBandDetailBean {
            return ProductBandDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductBandDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order (double, double, string list, string, double, four strings, typed list) must
     * mirror writeToParcel exactly, since a mismatch misreads the bytes instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Property)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(OfficialPrice)
        parcel.writeDouble(lowPrice)
        parcel.writeStringList(picList)
        parcel.writeString(subtitle)
        parcel.writeDouble(highPrice)
        parcel.writeString(commodityId)
        parcel.writeString(productUrl)
        parcel.writeString(productName)
        parcel.writeString(productInfo)
        // Each element is written through Property.writeToParcel, and createTypedArrayList
        // rebuilds it with Property's CREATOR.
        parcel.writeTypedList(buyList)
    }

    /**
     * Zero means no file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }
}
