/*
 * Represents one tag by name, type and optional numeric id, and round-trips it through an Android
 * Parcel. The fields are written and read in a fixed order: name, type, then the id.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * tagName and type are non-null, so the Parcel constructor asserts both with !! and throws if the
 * parcel holds a null string there.
 */
data class WebSingleTag(var tagName:String,
                        var type:String,
                        var tagId: Long? = null) :  Parcelable{
    // tagId is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
        parcel.writeString(type)
        // A local copy lets the null check smart-cast the mutable property; e.g. tagId 42 is
        // written as 1 then 42, while null is written as a lone 0.
        val tagId = tagId
        if (tagId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(tagId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebSingleTag> {
        override fun createFromParcel(parcel: Parcel): WebSingleTag {
            return WebSingleTag(parcel)
        }

        override fun newArray(size: Int): Array<WebSingleTag?> {
            return arrayOfNulls(size)
        }
    }
}
