/*
 * Bundles one day's shared sport statistics, nearly all kept as strings defaulting to "0", plus a
 * list of recent coaches, and moves them through a Parcel. writeToParcel emits the twelve strings
 * and then the list, and the Parcel constructor reads them back in exactly that order. The CREATOR
 * in the companion object is the entry point Android uses to rebuild the bean from that stream, so
 * it depends on the two orders staying in step.
 */
package cn.welviren.club.bean.data

import android.os.Parcel
import android.os.Parcelable
import cn.welviren.club.bean.Simple2StrParcelBean

/**
 * 类描述：分享运动--每日数据
 */
data class ShareDataDailyBean(
        var sdate: String? = "",            //日期
        var sclazzCount: String? = "0",     //上课次数
        var sclazzCountCoach: String? = "0",//情感私教（评分？次）
        var scalorie: String? = "0",        //消耗卡路里(千卡)
        var sworkoutTimes: String? = "0",   //健身训练时长(分钟)
        var stotalSportTime: String? = "0", //总运动时长(分钟)
        var stotalDistanceCount: String? = "0",//运动里程(公里)
        var snoyxTotalWeight: String? = "0",//力量负重(公斤)
        var snoyxTotalCount: String? = "0", //力量量1Rm(公斤)
        var snoyxMaxWeight: String? = "0",  //负重最大重量(公斤)
        var soyxClazzName: String? = "",    //力量多少堂
        var stuankeInClazz: String? = "0",  //团课评分（次）
        var scoachsList: ArrayList<Simple2StrParcelBean>? = null //最近老师
) : Parcelable {
    /**
     * Arguments are read positionally, so the thirteen reads must follow the field order used in
     * writeToParcel; adding a field means adding it at the same position in both places.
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ArrayList<Simple2StrParcelBean>().apply {
                // readList fills this fresh list, so the field comes back non-null even if null
                // was written, and the element class loader is passed so elements can be rebuilt.
                parcel.readList(this, Simple2StrParcelBean::class.java.classLoader)
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sdate)
        parcel.writeString(sclazzCount)
        parcel.writeString(sclazzCountCoach)
        parcel.writeString(scalorie)
        parcel.writeString(sworkoutTimes)
        parcel.writeString(stotalSportTime)
        parcel.writeString(stotalDistanceCount)
        parcel.writeString(snoyxTotalWeight)
        parcel.writeString(snoyxTotalCount)
        parcel.writeString(snoyxMaxWeight)
        parcel.writeString(soyxClazzName)
        parcel.writeString(stuankeInClazz)
        // Written last, so it must also be read last in the Parcel constructor.
        parcel.writeList(scoachsList)
    }

    /**
     * Zero declares no file descriptors in the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareDataDailyBean> = object : Parcelable.Creator<ShareDataDailyBean> {
            override fun createFromParcel(source: Parcel): ShareDataDailyBean {
                return ShareDataDailyBean(source)
            }

            override fun newArray(size: Int): Array<ShareDataDailyBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
