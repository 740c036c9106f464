/*
 * Carries six settings for opening a moment's detail, and is Parcelable so it can travel in a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order and types, or
 * values land in the wrong fields. goLast has no boolean slot, so it is stored as an int: 1 for
 * true, 0 for false.
 */
package cn.welviren.club.bean.moment

import android.os.Parcel
import android.os.Parcelable

data class MomentDetailFromMsgConfigBean(
    var flagFromMsgDetail: Int = 0,
    var flagNeedReply: Int = 0,
    var replyUser: String? = "",
    var replyUserId: String? = "",
    var commentId: String? = "",
    var goLast: Boolean = false
) : Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel wrote them; any int other than 1 comes
     * back as false for goLast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flagFromMsgDetail)
        parcel.writeInt(flagNeedReply)
        parcel.writeString(replyUser)
        parcel.writeString(replyUserId)
        parcel.writeString(commentId)
        parcel.writeInt(if (goLast) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentDetailFromMsgConfigBean> {
        override fun createFromParcel(parcel: Parcel): MomentDetailFromMsgConfigBean {
            return MomentDetailFromMsgConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<MomentDetailFromMsgConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
