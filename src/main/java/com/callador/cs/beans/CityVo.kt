/*
 * Holds a city code, a city name and an optional list of counties, and writes them to an Android
 * Parcel in a fixed order that the Parcel constructor reads back field by field.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class CityVo(val cityCode: String, val cityName: String, val county: List<CountyVo>? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!! ,
parcel.let {
    // A leading 0 stands for a null county list; 1 is followed by a size and that many counties,
    // so two counties are written as 1, 2, county, county.
    if (it.readInt() == 0) null else {
        val size = it.readInt()
        ArrayList<CountyVo>(size).apply {
            for (i in 0 until size) {
                add(CountyVo.CREATOR.createFromParcel(it))
            }
        }
    }
}
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        // This must mirror the marker and size order the Parcel constructor reads, or every later
        // value is read from the wrong position.
        if(county == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(county.size)
            county.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityVo> {
        override fun createFromParcel(parcel: Parcel): CityVo {
            return CityVo(parcel)
        }

        override fun newArray(size: Int): Array<CityVo?> {
            return arrayOfNulls(size)
        }
    }

}
