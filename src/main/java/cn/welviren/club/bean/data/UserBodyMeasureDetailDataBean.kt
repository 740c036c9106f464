/*
 * Holds one body-measurement detail record, with five string fields plus a score list and a
 * measurement list, and makes it Parcelable. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them: five strings, then scoreList, then list.
 */
package cn.welviren.club.bean.data

import android.os.Parcel
import android.os.Parcelable

data class UserBodyMeasureDetailDataBean(
    var synType: String? = "0",
    var date: String? = "",
    var score: String? = "0",
    var bodyId: String? = "0",
    var scanId: String? = "0",
    var scoreList: ArrayList<Score>? = null,
    var list: ArrayList<BMBean>? = null
)
    : Parcelable {
    /**
     * Each list is built as a new ArrayList that readList fills, so a rebuilt object never holds a
     * null list. The strings may still come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<Score>().apply { parcel.readList(this, Score::class.java.classLoader) },
        ArrayList<BMBean>().apply { parcel.readList(this, BMBean::class.java.classLoader) }
    ) {
    }

    /**
     * Changing this order, or adding a field here without reading it in the same position in the
     * Parcel constructor, shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(synType)
        parcel.writeString(date)
        parcel.writeString(score)
        parcel.writeString(bodyId)
        parcel.writeString(scanId)
        parcel.writeList(scoreList)
        parcel.writeList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<UserBodyMeasureDetailDataBean> {
        override fun createFromParcel(parcel: Parcel): UserBodyMeasureDetailDataBean {
            return UserBodyMeasureDetailDataBean(parcel)
        }

        override fun newArray(size: Int): Array<UserBodyMeasureDetailDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
