/*
 * Wraps a long time value and a choice flag for parceling, written as a long and then an int that
 * is 1 for true and 0 otherwise.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class GalleryLiveBean(val currentTime: Long, val remainChoice: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currentTime)
        parcel.writeInt(if (remainChoice) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryLiveBean> {
            override fun createFromParcel(parcel: Parcel): GalleryLiveBean {
                // Reads in write order, and any non-zero int counts as true.
                return GalleryLiveBean(parcel.readLong(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<GalleryLiveBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
