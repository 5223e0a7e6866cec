/*
 * Bundles an optional list of tags and an optional list of WBS entries for passing through an
 * Android Parcel. The writer emits the tag list first, then the WBS list, each as a flag, a size
 * and one record per item made by that item's own writeToParcel. The constructor reads them back
 * in the same order, using each item type's CREATOR.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

data class WebTagWbsConfig(var tags:List<WebSingleTag>? = null,
                           var wbs:List<WebSingleWbs>? = null) : Parcelable{
    // Each list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WebSingleTag.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WebSingleWbs.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * A null list and an empty list stay distinct: null writes 0, while an empty list writes 1 and
     * then a size of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tags = tags
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, flags)
            }
        }
        // This block must follow the tag block; e.g. one tag and a null wbs list write 1, 1, the
        // tag record, then 0.
        val wbs = wbs
        if (wbs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wbs.size)
            for (singleWbs in wbs) {
                singleWbs.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebTagWbsConfig> {
        override fun createFromParcel(parcel: Parcel): WebTagWbsConfig {
            return WebTagWbsConfig(parcel)
        }

        override fun newArray(size: Int): Array<WebTagWbsConfig?> {
            return arrayOfNulls(size)
        }
    }


}
