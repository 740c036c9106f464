/*
 * Holds one friend chosen to be reminded about a moment, as a name and an id. It implements
 * Parcelable so it can be written to a Parcel and rebuilt from one.
 */
package cn.welviren.club.bean.moment

import android.os.Parcel
import android.os.Parcelable

/******************************************************************************
 * 本类主要作用：
 * 提醒谁看 被选择之后的bean
 * <p/>
 * 
 */
data class RemindOtherOneBean(
        var friendName: String? = "",
        var friendId: String? = ""
) : Parcelable {
    /**
     * Reads friendName and then friendId, the same order writeToParcel uses. Changing either side
     * alone would swap the two values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friendName)
        parcel.writeString(friendId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemindOtherOneBean> {
        override fun createFromParcel(parcel: Parcel): RemindOtherOneBean {
            return RemindOtherOneBean(parcel)
        }

        override fun newArray(size: Int): Array<RemindOtherOneBean?> {
            return arrayOfNulls(size)
        }
    }
}
