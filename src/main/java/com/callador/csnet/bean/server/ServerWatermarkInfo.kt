/*
 * Carries one watermark configuration from the server, plus three display values filled in
 * locally, and lets it travel between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads the fields back in that same
 * order, so any field added or moved must change both in step. The nullable id and the nullable
 * detail list are each preceded by an int presence flag, and each detail entry is written and read
 * by ServerWatermarkDetail's own parcel code.
 */
package com.callador.csnet.bean.server

import android.os.Parcel
import android.os.Parcelable

data class ServerWatermarkInfo(
    var createBy: String,//创建人
    var id: Long? = null,//记录ID
    var terminalWatermarkId: String,//水印id
    var isCustomConfig: String? = null,//是否自定义文字配置
    var logoUrl: String? = null,//logo水印
    var watermarkSwitch: String,//水印总开关
    var watermarkLocation: Int,//水印位置
    var time: String? = null,//时间
    var weather: String? = null,//天气
    var workArea: String? = null,//工区
    var workContent: String? = null,//工作内容
    var address: String? = null,//地址名称
    var timeSwitch: String? = null,//时间水印开关
    var weatherSwitch: String? = null,//天气水印开关
    var workAreaSwitch: String? = null,//工区水印开关
    var workContentSwitch: String? = null,//工作内容开关
    var addressSwitch: String? = null,//地址名称开关
    var terminalCreateTime: Long,//创建时间
    var terminalUpdateTime: Long,//最后修改时间
    var htWatermarkDetailList: List<ServerWatermarkDetail>? = null,//文字水印配置内容
    var tenantId: String? = null,//租户ID
    var deptId: String? = null,//部门ID
    //============本地填充字段=================
    var alpha: Float = 0.7f, // 透明度
    var ratio: Float = 1.0f, // 文字水印缩放
    var width: Float = 10.0f, // logo 宽
):Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        // writeLong cannot carry null, so a flag of 0 for null or 1 for present goes first;
        // createFromParcel reads this flag before deciding whether to read the long.
        parcel.writeInt(if(id == null) 0 else 1)
        if(id != null){
            parcel.writeLong(id!!)
        }
        parcel.writeString(terminalWatermarkId)
        parcel.writeString(isCustomConfig)
        parcel.writeString(logoUrl)
        parcel.writeString(watermarkSwitch)
        // Written as a plain int because watermarkLocation is non-null and has no presence flag.
        parcel.writeInt(watermarkLocation)
        parcel.writeString(time)
        parcel.writeString(weather)
        parcel.writeString(workArea)
        parcel.writeString(workContent)
        parcel.writeString(address)
        parcel.writeString(timeSwitch)
        parcel.writeString(weatherSwitch)
        parcel.writeString(workAreaSwitch)
        parcel.writeString(workContentSwitch)
        parcel.writeString(addressSwitch)
        parcel.writeLong(terminalCreateTime)
        parcel.writeLong(terminalUpdateTime)
        // Same flag scheme as for id. A list of two details is written as 1, then 2, then each
        // detail in turn; a null list is just 0, with no count. An empty list writes 1 then 0.
        parcel.writeInt(if(htWatermarkDetailList == null) 0 else 1)
        if(htWatermarkDetailList != null){
            parcel.writeInt(htWatermarkDetailList!!.size)
            htWatermarkDetailList!!.forEach {
                // Each detail writes itself inline in this parcel, so the reader depends on
                // ServerWatermarkDetail.CREATOR consuming exactly what this call wrote.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tenantId)
        parcel.writeString(deptId)
        // The locally filled fields are written last, and the reader takes them last too.
        parcel.writeFloat(alpha)
        parcel.writeFloat(ratio)
        parcel.writeFloat(width)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServerWatermarkInfo> {
            override fun createFromParcel(parcel: Parcel): ServerWatermarkInfo {
                // readString returns a nullable String, so a null read here makes the cast throw;
                // the writer only stores a value from the non-null createBy.
                val createdBy = parcel.readString() as String
                // The long is read only when the flag is not 0, which mirrors the writer.
                val id = if(parcel.readInt() == 0) null else parcel.readLong() as Long
                val terminalWatermarkId = parcel.readString() as String
                val isCustomConfig = parcel.readString() as String?
                val logoUrl = parcel.readString() as String?
                val watermarkSwitch = parcel.readString() as String
                val watermarkLocation = parcel.readInt()
                val time = parcel.readString() as String?
                val weather = parcel.readString() as String?
                val workArea = parcel.readString() as String?
                val workContent= parcel.readString() as String?
                val address = parcel.readString() as String?
                val timeSwitch = parcel.readString() as String?
                val weatherSwitch = parcel.readString() as String?
                val workAreaSwitch = parcel.readString() as String?
                val workContentSwitch = parcel.readString() as String?
                val addressSwitch = parcel.readString() as String?
                val terminalCreateTime = parcel.readLong()
                val terminalUpdateTime = parcel.readLong()
                // A flag of 0 gives a null list and no count is read. Otherwise the count is read
                // once, when the range is built, and that many details are read. For example, flag
                // 1 and count 2 yield a list of two details.
                val htWatermarkDetailList = if(parcel.readInt() == 0) null else ArrayList<ServerWatermarkDetail>().apply {
                    for(i in 0 until parcel.readInt()){
                        this.add(ServerWatermarkDetail.CREATOR.createFromParcel(parcel))
                    }
                }
                // Kotlin evaluates the named arguments below in the order they are written, so
                // alpha, ratio and width are read in the same order writeToParcel wrote them.
                val tenantId = parcel.readString() as String?
                val deptId = parcel.readString() as String?
                return ServerWatermarkInfo(
                    createBy = createdBy,
                    id = id,
                    terminalWatermarkId = terminalWatermarkId,
                    isCustomConfig = isCustomConfig,
                    logoUrl = logoUrl,
                    watermarkSwitch = watermarkSwitch,
                    watermarkLocation = watermarkLocation,
                    time = time,
                    weather = weather,
                    workArea = workArea,
                    workContent = workContent,
                    address = address,
                    timeSwitch = timeSwitch,
                    weatherSwitch = weatherSwitch,
                    workAreaSwitch = workAreaSwitch,
                    workContentSwitch = workContentSwitch,
                    addressSwitch = addressSwitch,
                    terminalCreateTime = terminalCreateTime,
                    terminalUpdateTime = terminalUpdateTime,
                    htWatermarkDetailList = htWatermarkDetailList,
                    tenantId = tenantId,
                    deptId = deptId,
                    alpha = parcel.readFloat(),
                    ratio = parcel.readFloat(),
                    width = parcel.readFloat(),
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<ServerWatermarkInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
