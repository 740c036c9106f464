/*
 * Pairs a Long date with a score string, and makes the pair Parcelable by writing and reading the
 * two fields in one fixed order.
 */
package cn.welviren.club.bean.data

import android.os.Parcel
import android.os.Parcelable

data class Score(
        var date: Long = 0,
        var score: String? = "0"
) : Parcelable {

    /**
     * Reads date before score, mirroring writeToParcel; swapping either order would mix up the
     * values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Score> {
        override fun createFromParcel(parcel: Parcel): Score {
            return Score(parcel)
        }

        /**
         * Array slots start null, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<Score?> {
            return arrayOfNulls(size)
        }
    }
}
