/*
 * Parcelable that keeps an open flag for an Int id, with the flag sent as an Int.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable

/**储存 折叠 状态*/
data class FormPreferenceConfig(
    val id: Int,
    var isOpen: Boolean = true
) : Parcelable {

    /**
     * id goes first and the flag second, which is the order createFromParcel reads them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The Boolean is stored as 1 or 0, and createFromParcel treats any non-zero value as true.
        parcel.writeInt(if(isOpen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormPreferenceConfig> {
        override fun createFromParcel(parcel: Parcel): FormPreferenceConfig {
            return FormPreferenceConfig(parcel.readInt(), parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<FormPreferenceConfig?> {
            return arrayOfNulls(size)
        }
    }
}
