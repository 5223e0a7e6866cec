/*
 * Carries a county's code, its name and the code of the city it belongs to, written to and read
 * from a Parcel as three strings in the same order.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class CountyVo(val countyCode: String, val countyName: String, val cityCode: String) : Parcelable{
    /**
     * Reads the three strings in write order; a null string throws here because of the non-null
     * assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countyCode)
        parcel.writeString(countyName)
        parcel.writeString(cityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountyVo> {
        override fun createFromParcel(parcel: Parcel): CountyVo {
            return CountyVo(parcel)
        }

        override fun newArray(size: Int): Array<CountyVo?> {
            return arrayOfNulls(size)
        }
    }
}
