/*
 * Groups photo entries under a time label for parceling, as this record: the time, the max count,
 * a 0/1 flag, the entry count, then each ImageInfoBean written inline by its own writeToParcel.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class GalleryGroupBean(
    var time: String = "",
    var maxCount: Int = 0,
    var isGallery: Boolean = true,
    var imageInfo: MutableList<ImageInfoBean> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeInt(maxCount)
        parcel.writeInt(if (isGallery) 1 else 0)
        parcel.writeInt(imageInfo.size)
        // Entries are written without a class header, so the reader has to assume every entry is
        // an ImageInfoBean.
        imageInfo.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryGroupBean> {
            override fun createFromParcel(parcel: Parcel): GalleryGroupBean {
                return GalleryGroupBean(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt().let { size ->
                        MutableList(size) { ImageInfoBean.CREATOR.createFromParcel(parcel) }
                    }
                )
            }

            override fun newArray(size: Int): Array<GalleryGroupBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
