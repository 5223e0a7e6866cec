/*
 * Parcelable pairing of a form code and name with an Int id and a standardIds string, written and
 * read back in the same four-field order.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class FormName(
    val formCode: String? = null,
    val formName: String? = null,
    val id: Int,
    val standardIds:String? = null
) :
    Parcelable {

    /**
     * The Int id sits third, between the two nullable strings, so createFromParcel must call
     * readInt at that same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formCode)
        parcel.writeString(formName)
        parcel.writeInt(id)
        parcel.writeString(standardIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormName> {
        override fun createFromParcel(parcel: Parcel): FormName {
            return FormName(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FormName?> {
            return arrayOfNulls(size)
        }
    }
}
