package com.callador.csnet.bean.server

import android.os.Parcel
import android.os.Parcelable

/**
 * 流转照片的一项水印内容
 */
data class ServerCirculationWatermarkDetail(
    var content: String = "",
    var labelName: String? = null,
    var partType: String = "",
    var switchStatus: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(labelName)
        parcel.writeString(partType)
        parcel.writeInt(switchStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServerCirculationWatermarkDetail> {
        override fun createFromParcel(parcel: Parcel): ServerCirculationWatermarkDetail =
            ServerCirculationWatermarkDetail(parcel.readString() ?: "", parcel.readString(), parcel.readString() ?: "", parcel.readInt())

        override fun newArray(size: Int): Array<ServerCirculationWatermarkDetail?> = arrayOfNulls(size)
    }
}
