/*
 * Carries a latitude/longitude pair and implements Parcelable by hand, so writeToParcel and
 * Creator must handle the two doubles in the same order.
 */
package com.callador.csnet.bean.response

import android.os.Parcel
import android.os.Parcelable

data class LuoKuangCenter(
    val lat: Double,
    val lon: Double,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes lat first and lon second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(this.lat)
        out.writeDouble(this.lon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LuoKuangCenter> = Creator()
    }

    class Creator : Parcelable.Creator<LuoKuangCenter> {
        /**
         * The first readDouble becomes lat and the second lon, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): LuoKuangCenter {
            return LuoKuangCenter(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LuoKuangCenter?> {
            return arrayOfNulls(size)
        }
    }
}
