/*
 * Holds a province code and name with an optional list of CityVo entries, and parcels them: the
 * city list goes first as a presence flag, count and items, followed by code and name.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class ProvinceVo(
    val city: List<CityVo>? = null,
    val provinceCode: String,
    val provinceName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProvinceVo> {
            override fun createFromParcel(parcel: Parcel) = ProvinceVo(
               if(parcel.readInt()==0)  null else {
                   val size = parcel.readInt()
                   val cities = ArrayList<CityVo>(size)
                   for (i in 0 until size) {
                       cities.add(CityVo.CREATOR.createFromParcel(parcel))
                   }
                   cities
               },
                parcel.readString()!!,
                parcel.readString()!!
            )


            override fun newArray(size: Int): Array<ProvinceVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (city == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(city.size)
            for (value in city) {
                value.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(provinceCode)
        parcel.writeString(provinceName)
    }
}
