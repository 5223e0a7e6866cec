/*
 * Pairs an HtPhotoAlbum with multiple-choice and selected flags, parcelling the two flags as ints
 * and then letting the album write its own fields right after them, and reads them back in that
 * order.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable
import com.callador.cs.db.entity.HtPhotoAlbum
import kotlinx.parcelize.parcelableCreator

data class ImageInfoBean(
    var isMultipleChoice: Boolean = false,
    var isSelected: Boolean = false,
    var htPhotoAlbum: HtPhotoAlbum
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageInfoBean> {
        override fun createFromParcel(parcel: Parcel): ImageInfoBean {
            return ImageInfoBean(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcelableCreator<HtPhotoAlbum>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ImageInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isMultipleChoice) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        htPhotoAlbum.writeToParcel(parcel, flags)
    }
}
