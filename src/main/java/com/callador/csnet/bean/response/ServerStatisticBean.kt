/*
 * Holds eleven nullable string values and lets Android pass them through a Parcel. writeToParcel
 * writes the fields in declaration order, and CREATOR reads them back by position into the
 * constructor, so both sides must match in order and count.
 */
package com.callador.csnet.bean.response

import android.os.Parcel
import android.os.Parcelable

data class ServerStatisticBean(
    val zsxms: String? = null,
    val syl: String? = null,
    val ywsjzl: String? = null,
    val zrxscsj: String? = null,
    val jsfxmtj: String? = null,
    val gsjclz: String? = null,
    val xmlzhz: String? = null,
    val gsgkjc: String? = null,
    val gddzzl: String? = null,
    val xmzkyw: String? = null,
    val rylzpm: String? = null,
) : Parcelable {

    /**
     * A Parcel stores no field names, so this write sequence is the format, and any added or
     * reordered property needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zsxms)
        parcel.writeString(syl)
        parcel.writeString(ywsjzl)
        parcel.writeString(zrxscsj)
        parcel.writeString(jsfxmtj)
        parcel.writeString(gsjclz)
        parcel.writeString(xmlzhz)
        parcel.writeString(gsgkjc)
        parcel.writeString(gddzzl)
        parcel.writeString(xmzkyw)
        parcel.writeString(rylzpm)
    }

    /**
     * Zero means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerStatisticBean> {
        override fun createFromParcel(parcel: Parcel): ServerStatisticBean {
            // Each readString call takes the next value in constructor order, and a null written
            // string comes back as null.
            return ServerStatisticBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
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

        override fun newArray(size: Int): Array<ServerStatisticBean?> {
            return arrayOfNulls(size)
        }
    }
}
