/*
 * Holds a photo watermark configuration (position code, on/off switch, alpha, scale, line width
 * and a list of detail entries) and flattens it into a Parcel and back. writeToParcel and
 * CREATOR.createFromParcel share one field order, and each nullable field is preceded by an int
 * marker: 0 for null, 1 for present. The detail list is nested by calling each element's own
 * writeToParcel and is read back through ServerCirculationWatermarkDetail.CREATOR, so that type's
 * layout must stay in step with these calls.
 */
package com.callador.csnet.bean.server

import android.os.Parcel
import android.os.Parcelable

/*
 * 流转拍照配置
 */
data class ServerCirculationPhoto (
    /**
     * 水印位置 ,1=上左,2=上中,3=上右 4=中左 5=中中 6=中右 7=下左 8=下中 9=下右
     */
    var watermarkLocation: Int? = null,
    /**
     * 是否开启水印
     */
    var watermarkSwitch: Boolean? = false,

    /**
     * 透明度
     */
    var alpha: Float = 0.7f,

    /**
     * 缩放比例
     */
    var ratio: Float = 1f,

    /**
     * 线条宽度
     */
    var width: Float = 10f,

    /**
     * 拍摄照片水印参数
     */
    var htWatermarkDetailList: List<ServerCirculationWatermarkDetail>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (watermarkLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watermarkLocation!!)
        }
        if (watermarkSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its marker, 1 for true and 0 for false; for
            // example, watermarkSwitch=false writes 1 then 0.
            parcel.writeInt(if (watermarkSwitch!!) 1 else 0)
        }
        parcel.writeFloat(alpha)
        parcel.writeFloat(ratio)
        parcel.writeFloat(width)
        if (htWatermarkDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count is written before the elements so the reader knows how many nested
            // records to consume. An empty list writes 1 then 0 and comes back as an empty list,
            // not as null.
            parcel.writeInt(htWatermarkDetailList!!.size)
            htWatermarkDetailList!!.forEach { it.writeToParcel(parcel, p1) }
        }
    }

    override fun toString(): String {
        return "ServerCirculationPhoto(watermarkLocation=$watermarkLocation, watermarkSwitch=$watermarkSwitch, alpha=$alpha, ratio=$ratio, width=$width, htWatermarkDetailList=$htWatermarkDetailList)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerCirculationPhoto> = object : Parcelable.Creator<ServerCirculationPhoto> {
            override fun createFromParcel(p0: Parcel): ServerCirculationPhoto? {
                val hasLocation = p0.readInt()
                val watermarkLocation = if (hasLocation == 0) {
                    null
                } else {
                    p0.readInt()
                }
                val hasSwitch = p0.readInt()
                val watermarkSwitch: Boolean? = if (hasSwitch == 0) {
                    null
                } else {
                    val switchValue = p0.readInt()
                    // Any non-zero int reads back as true, which matches the 1 written for true.
                    switchValue != 0
                }
                val alpha = p0.readFloat()
                val ratio = p0.readFloat()
                val width = p0.readFloat()
                val htWatermarkDetailList = if (p0.readInt() == 0) {
                    null
                } else {
                    val n = p0.readInt()
                    val ps: MutableList<ServerCirculationWatermarkDetail?> = ArrayList(n)
                    for (i in 0 until n) {
                        val pm = ServerCirculationWatermarkDetail.CREATOR.createFromParcel(p0)
                        ps.add(pm)
                    }
                    // The list was built with a nullable element type, so it is cast to ArrayList
                    // of ServerCirculationWatermarkDetail to fit the constructor parameter.
                    ps as ArrayList<ServerCirculationWatermarkDetail>?
                }
                return ServerCirculationPhoto(watermarkLocation, watermarkSwitch, alpha, ratio, width, htWatermarkDetailList)
            }

            override fun newArray(p0: Int): Array<ServerCirculationPhoto?>? {
                return arrayOfNulls(p0)
            }
        }
    }
}
