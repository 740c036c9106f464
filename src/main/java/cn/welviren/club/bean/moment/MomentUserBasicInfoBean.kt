/*
 * Holds the basic user fields used when publishing a moment and implements Parcelable, so the
 * object can be written to a Parcel and rebuilt from one through CREATOR.
 */
package cn.welviren.club.bean.moment

import android.os.Parcel
import android.os.Parcelable

/******************************************************************************
 * 本类主要作用：
 * 发布动态用的用户基础信息类
 * <p/>
 *
 */
data class MomentUserBasicInfoBean(
        var avatar: String? = "",
        var remarkName: String? = "",
        var nickName: String? = "",
        var sex: String? = "",
        var memberId: String? = ""
) : Parcelable {
    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Changing the order or
     * the count on one side only would put values into the wrong fields. A null that was written
     * comes back as null, not as the empty-string default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(remarkName)
        parcel.writeString(nickName)
        parcel.writeString(sex)
        parcel.writeString(memberId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentUserBasicInfoBean> {
        override fun createFromParcel(parcel: Parcel): MomentUserBasicInfoBean {
            return MomentUserBasicInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MomentUserBasicInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}
