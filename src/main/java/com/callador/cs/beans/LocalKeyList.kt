/*
 * Carries a list of ServerKeyBoardVo items across Android parcels: writeToParcel writes the count
 * and then each item, and CREATOR reads them back in that same order.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable
import com.callador.csnet.bean.response.ServerKeyBoardVo

data class LocalKeyList(
    val keyList: List<ServerKeyBoardVo>,
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocalKeyList> = object : Parcelable.Creator<LocalKeyList> {
            override fun createFromParcel(parcel: Parcel): LocalKeyList {
                // The leading count fixes how many items are read; a count of 0 gives an empty
                // list.
                val size = parcel.readInt()
                val keys = ArrayList<ServerKeyBoardVo?>(size)
                for (i in 0 until size) {
                    // Items are read with this class's class loader, mirroring the writeParcelable
                    // call in writeToParcel.
                    keys.add(parcel.readParcelable<ServerKeyBoardVo>(LocalKeyList::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return LocalKeyList(
                    keys as List<ServerKeyBoardVo>
                )
            }

            override fun newArray(size: Int): Array<LocalKeyList?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(keyList.size)
        for (key in keyList) {
            parcel.writeParcelable(key, flags)
        }
    }
}
