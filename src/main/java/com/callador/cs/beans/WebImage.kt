/*
 * Carries a list of images plus a start index and an optional function, share URL and file name,
 * and flattens them into an Android Parcel. Each nested Image writes its own two strings, and the
 * outer writeToParcel hands each list item to that method. The Parcel constructor must therefore
 * read the fields back in exactly the order they were written.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class WebImage(
    val list: List<Image>? = null,
    val startIndex: Int = 0,
    val function: String? = null,
    val shareFileUrl: String? = null,
    val fileName: String? = null,
) : Parcelable {
    /**
     * Image is a plain class, not a data class, so WebImage equality compares its images by
     * reference.
     */
    class Image(
        val dataUrl: String? = null,
        val type: String? = null
    ) : Parcelable {
        /**
         * Reads dataUrl then type, matching the write order in writeToParcel; either may come back
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dataUrl)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    // List is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so that the null check can smart-cast the property.
        val list = list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (image in list) {
                image.writeToParcel(parcel, flags)
            }
        }
        // Written after the list block so the constructor's startIndex read lands on it; e.g. two
        // images with startIndex 1 write 1, 2, two image records, then 1.
        parcel.writeInt(startIndex)
        parcel.writeString(function)
        parcel.writeString(shareFileUrl)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebImage> {
        override fun createFromParcel(parcel: Parcel): WebImage {
            return WebImage(parcel)
        }

        override fun newArray(size: Int): Array<WebImage?> {
            return arrayOfNulls(size)
        }
    }

}
