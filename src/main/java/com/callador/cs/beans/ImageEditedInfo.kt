/*
 * Holds two optional paths and parcels them as two strings in a fixed order, original photo path
 * first, with null values passing through as null.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class ImageEditedInfo(
    var originPhotoPath: String? = null,
    var parentPath: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageEditedInfo> {
        override fun createFromParcel(parcel: Parcel): ImageEditedInfo {
            // The argument order matches writeToParcel, so changing the order on either side would
            // swap the two paths.
            return ImageEditedInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageEditedInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originPhotoPath)
        parcel.writeString(parentPath)
    }
}
