/*
 * Parcels an optional list of ProvinceVo entries as a presence flag, then a count and each
 * province in order.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class ProvinceList(
    val list: List<ProvinceVo>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProvinceList> {
            override fun createFromParcel(parcel: Parcel) = ProvinceList(
                if(parcel.readInt()==0)  null else {
                    val size = parcel.readInt()
                    val provinces = ArrayList<ProvinceVo>(size)
                    for (i in 0 until size) {
                        provinces.add(ProvinceVo.CREATOR.createFromParcel(parcel))
                    }
                    provinces
                },
            )


            override fun newArray(size: Int): Array<ProvinceList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (value in list) {
                // Each province writes itself inline and is read back with ProvinceVo.CREATOR,
                // with no per-item null marker.
                value.writeToParcel(parcel, flags)
            }
        }
    }
}
