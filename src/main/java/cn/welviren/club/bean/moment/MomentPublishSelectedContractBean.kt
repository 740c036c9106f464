/*
 * Describes a selectable member entry: six profile strings, plus a checked flag and pinyin and
 * index fields that IndexableEntity callers set through the override setters. It is Parcelable.
 * writeToParcel writes the six profile strings, then the checked flag as a byte, then pinyin and
 * fieldIndex. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package cn.welviren.club.bean.moment

import android.os.Parcel
import android.os.Parcelable
import cn.welviren.club.widget.select_city.IndexableEntity

class MomentPublishSelectedContractBean(
    var memberNickName: String? = "",
    var remarkName: String? = "",
    var memberPic: String? = "",
    var sex: String? = "",
    var memberId: String? = "",
    var storeName: String? = "",

    var isChecked: Boolean = false,
    var pinyin: String? = "",
    var fieldIndex: String? = ""
) : IndexableEntity, Parcelable {
    /**
     * Any nonzero byte reads back as true for isChecked, matching the 1 or 0 written by
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns an empty string rather than null when no index has been set.
     */
    override fun getFieldIndexBy(): String {
        return fieldIndex ?: ""
    }

    override fun setFieldIndexBy(fieldIndexBy: String?) {
        fieldIndex = fieldIndexBy
    }

    /**
     * Stores the given value unchanged, so null stays null.
     */
    override fun setFieldPinyinIndexBy(fieldPinyinIndexBy: String?) {
        pinyin = fieldPinyinIndexBy
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberNickName)
        parcel.writeString(remarkName)
        parcel.writeString(memberPic)
        parcel.writeString(sex)
        parcel.writeString(memberId)
        parcel.writeString(storeName)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(pinyin)
        parcel.writeString(fieldIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentPublishSelectedContractBean> {
        override fun createFromParcel(parcel: Parcel): MomentPublishSelectedContractBean {
            return MomentPublishSelectedContractBean(parcel)
        }

        override fun newArray(size: Int): Array<MomentPublishSelectedContractBean?> {
            return arrayOfNulls(size)
        }
    }
}
