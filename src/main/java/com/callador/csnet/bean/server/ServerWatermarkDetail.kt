package com.callador.csnet.bean.server

import android.os.Parcel
import android.os.Parcelable

/**
 * 水印的一项内容（服务器数据）；watermarkId/weatherId/addressId 为服务器 id，terminal* 为本地 id。
 * htAddressInfo/htWeatherInfo 随上传一起发送，不写入 Parcel。
 */
data class ServerWatermarkDetail(
    var id: Long? = null,
    var terminalWatermarkDetailId: String = "",
    var terminalWatermarkId: String = "",
    var partType: String = "",
    var switchStatus: Int = 0,
    var labelName: String? = null,
    var content: String? = null,
    var terminalWeatherId: String? = null,
    var terminalAddressId: String? = null,
    var terminalCreateTime: Long = 0L,
    var terminalUpdateTime: Long = 0L,
    var createBy: String = "0",
    var tenantId: String? = null,
    var deptId: String? = null,
    var watermarkId: Long? = null,
    var weatherId: Long? = null,
    var addressId: Long? = null,
    var htAddressInfo: ServerAddressInfo? = null,
    var htWeatherInfo: ServerWeatherInfo? = null,
) : Parcelable {

    // Nullable Longs go behind a 0/1 presence flag; createFromParcel reads in this order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeLong(parcel, id)
        parcel.writeString(terminalWatermarkDetailId)
        parcel.writeString(terminalWatermarkId)
        parcel.writeString(partType)
        parcel.writeInt(switchStatus)
        parcel.writeString(labelName)
        parcel.writeString(content)
        parcel.writeString(terminalWeatherId)
        parcel.writeString(terminalAddressId)
        parcel.writeLong(terminalCreateTime)
        parcel.writeLong(terminalUpdateTime)
        parcel.writeString(createBy)
        parcel.writeString(tenantId)
        parcel.writeString(deptId)
        writeLong(parcel, watermarkId)
        writeLong(parcel, weatherId)
        writeLong(parcel, addressId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServerWatermarkDetail> {
        private fun writeLong(parcel: Parcel, value: Long?) {
            if (value == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(value) }
        }

        private fun readLong(parcel: Parcel): Long? = if (parcel.readInt() == 0) null else parcel.readLong()

        override fun createFromParcel(parcel: Parcel): ServerWatermarkDetail = ServerWatermarkDetail(
            readLong(parcel),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "0",
            parcel.readString(),
            parcel.readString(),
            readLong(parcel),
            readLong(parcel),
            readLong(parcel),
        )

        override fun newArray(size: Int): Array<ServerWatermarkDetail?> = arrayOfNulls(size)
    }
}
