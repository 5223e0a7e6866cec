/*
 * A Parcelable weather snapshot that holds eight nullable strings. writeToParcel and Creator are
 * written by hand and must keep the same field order. Changing the order, or adding a field to
 * only one of them, shifts every value that comes after it.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class CsWeather(
    var reportTime: String? = null,
    var weather: String? = null,
    var temperature: String? = null,
    var windDirection: String? = null,
    var windPower: String? = null,
    val max_temperature: String? = null,
    val min_temperature: String? = null,
    val areaCode: String? = null
) : Parcelable {
    /**
     * Writes the fields in constructor order. writeString accepts null, so absent fields survive
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.reportTime)
        parcel.writeString(this.weather)
        parcel.writeString(this.temperature)
        parcel.writeString(this.windDirection)
        parcel.writeString(this.windPower)
        parcel.writeString(this.max_temperature)
        parcel.writeString(this.min_temperature)
        parcel.writeString(this.areaCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads must match the write order one for one, because each readString fills the next
     * constructor parameter.
     */
    class Creator : Parcelable.Creator<CsWeather> {
        override fun createFromParcel(parcel: Parcel): CsWeather {
            return CsWeather(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls, as Parcelable.Creator requires for array unmarshalling.
         */
        override fun newArray(size: Int): Array<CsWeather?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CsWeather> = Creator()
    }
}
