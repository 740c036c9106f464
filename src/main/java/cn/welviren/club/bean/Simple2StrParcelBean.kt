/*
 * Carries two optional strings through an Android Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order, str0 then str1, or the two values come back swapped.
 */
package cn.welviren.club.bean

import android.os.Parcel
import android.os.Parcelable

class Simple2StrParcelBean(
    var str0: String? = "",
    var str1: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Simple2StrParcelBean> {
        override fun createFromParcel(parcel: Parcel): Simple2StrParcelBean {
            return Simple2StrParcelBean(
                str0 = parcel.readString(),
                str1 = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Simple2StrParcelBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 because neither field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(str0)
        parcel.writeString(str1)
    }
}
