/*
 * Carries a form record between Android components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel, and CREATOR rebuilds the object from them, so both sides must keep the
 * same field order and encodings.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

/**与web端交互类的实体*/
data class FormForWeb(
    var id: String,
    var createAt: Long,
    var templateId: Long,
    var lastModifyAt: Long,
    var thumbPath: String? = null,
    var serverId: Long? = null,
    var title: String? = null,
    var data: String? = null,
    var status: String? = null,
    var uploadStatusType: String? = null,
    var usedImageIdList: MutableList<String>? = null
) : Parcelable {

    /**
     * The order here is the wire layout, and createFromParcel reads the values back by position,
     * so any field that is added or reordered must change on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createAt)
        parcel.writeLong(templateId)
        parcel.writeLong(lastModifyAt)
        parcel.writeString(thumbPath)
        // A nullable Long gets a 0/1 presence flag first: null writes only 0, while 42 writes 1
        // and then 42.
        if (serverId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serverId!!)
        }
        parcel.writeString(title)
        parcel.writeString(data)
        parcel.writeString(status)
        parcel.writeString(uploadStatusType)
        parcel.writeStringList(usedImageIdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * templateId and status are left out of the printed text.
     */
    override fun toString(): String {
        return "FormForWeb(id='$id', createAt=$createAt, lastModifyAt=$lastModifyAt, thumbPath=$thumbPath, title=$title, data=$data, uploadStatusType=$uploadStatusType, serverId=$serverId, usedImageIdList=$usedImageIdList)"
    }

    companion object CREATOR : Parcelable.Creator<FormForWeb> {
        /**
         * The !! on the first read throws if the id slot holds a null string, and a null list
         * written by writeStringList comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): FormForWeb {
            return FormForWeb(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FormForWeb?> {
            return arrayOfNulls(size)
        }
    }

}
