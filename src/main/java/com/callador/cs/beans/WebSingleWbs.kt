/*
 * Represents one WBS entry by name, type and optional numeric id, and round-trips it through an
 * Android Parcel. The fields are written and read in a fixed order: name, type, then the id.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * wbsName and type are non-null, so the Parcel constructor asserts both with !! and throws if the
 * parcel holds a null string there.
 */
data class WebSingleWbs(var wbsName:String,
                        var type:String,
                        var wbsId: Long? = null) : Parcelable{

    // wbsId is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wbsName)
        parcel.writeString(type)
        // A local copy lets the null check smart-cast the mutable property; e.g. wbsId 7 is
        // written as 1 then 7, while null is written as a lone 0.
        val wbsId = wbsId
        if (wbsId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(wbsId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebSingleWbs> {
        override fun createFromParcel(parcel: Parcel): WebSingleWbs {
            return WebSingleWbs(parcel)
        }

        override fun newArray(size: Int): Array<WebSingleWbs?> {
            return arrayOfNulls(size)
        }
    }
}
