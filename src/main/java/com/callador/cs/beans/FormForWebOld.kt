/*
 * Older form record with a Long id and no templateId, serverId or status. It is parcelled by
 * writing eight fields in a fixed order, and createFromParcel reads them back in the same
 * sequence.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

/**与web端交互类的实体*/
data class FormForWebOld(
    val id: Long,
    var createAt: Long,
    var lastModifyAt: Long,
    var thumbPath: String? = null,
    var title: String? = null,
    var data: String? = null,
    var uploadStatusType: String? = null,
    var usedImageIdList: MutableList<String>? = null
) : Parcelable {

    /**
     * id goes out as a Long, so this parcel layout differs from FormForWeb from the first value
     * on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createAt)
        parcel.writeLong(lastModifyAt)
        parcel.writeString(thumbPath)
        parcel.writeString(title)
        parcel.writeString(data)
        parcel.writeString(uploadStatusType)
        parcel.writeStringList(usedImageIdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormForWebOld> {
        /**
         * Reads the values by position to match writeToParcel, and the four nullable strings may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): FormForWebOld {
            return FormForWebOld(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<FormForWebOld?> {
            return arrayOfNulls(size)
        }
    }
}
