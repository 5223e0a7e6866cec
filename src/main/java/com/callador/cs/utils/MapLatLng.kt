/*
 * Carries one map point with the department and place data shown for it, and lets it travel
 * between Android components as a Parcelable. The Parcel constructor must read the fields back in
 * exactly the order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework. All properties are mutable, and MarkerOverlay changes isCurrentSelect in place when
 * the selection moves.
 */
package com.callador.cs.utils

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps.model.LatLng

data class MapLatLng(
    var position: LatLng,
    var deptId: Long? = null,
    var deptType: String? = null,
    var deptName: String? = null,
    var provinceId: String? = null,
    var cityId: String? = null,
    var cityName: String? = null,
    var address: String? = null,
    var addressDetail: String? = null,
    var isCurrentSelect: Boolean = false,
    var isSystemMark: Boolean = false,
): Parcelable {

    /**
     * Each read mirrors a write in writeToParcel: the nullable deptId comes as a presence flag
     * followed by the value, and each boolean comes as an int where any non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<LatLng>(MapLatLng::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(position, flags)
        // A flag of 0 means null and no long follows, so the constructor reads the long only after
        // it sees a non-zero flag.
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deptId!!)
        }
        parcel.writeString(deptType)
        parcel.writeString(deptName)
        parcel.writeString(provinceId)
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        parcel.writeString(address)
        parcel.writeString(addressDetail)
        parcel.writeInt(if (isCurrentSelect) 1 else 0)
        parcel.writeInt(if (isSystemMark) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapLatLng> {
        override fun createFromParcel(parcel: Parcel): MapLatLng {
            return MapLatLng(parcel)
        }

        override fun newArray(size: Int): Array<MapLatLng?> {
            return arrayOfNulls(size)
        }
    }
}
