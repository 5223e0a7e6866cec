/*
 * Carries a template's id, optional image URL and name across Android parcels, written and read in
 * the same order: int, string, string.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class FormTemplate(val id: Int, val imageUrl: String?, val name: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FormTemplate> {
        override fun createFromParcel(parcel: Parcel): FormTemplate {
            // Reads must follow writeToParcel's order; the name is asserted non-null because it is
            // written from a non-null property.
            return FormTemplate(parcel.readInt(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FormTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }
}
