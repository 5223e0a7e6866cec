/*
 * Carries the signed-in user's profile and their department-role list across Android components as
 * a Parcelable data class. writeToParcel and the Parcel constructor must walk the fields in the
 * same order. Roles are nested through UserDeptRole's own creator, so its format is part of this
 * one.
 */
package com.callador.csnet.bean.response

import android.os.Parcel
import android.os.Parcelable

data class CsUserInfo(

    val avatar: String? = null,
    val nickName: String? = null,
    val userName: String? = null,
    val userId: Long? = null,
    val realName: String? = null,
    val phonenumber: String? = null,
    val tenantId: String? = null,
    val userDeptRoleList: List<UserDeptRole>? = null
) : Parcelable {
    // The nullable id and the list are stored behind a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { UserDeptRole.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor. Reordering or adding a field here
     * without changing the reader corrupts every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeString(userName)
        // Example: a null userId writes only 0. An id of 42 writes 1 then the long 42, and the
        // reader checks the flag before it reads a long.
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        parcel.writeString(realName)
        parcel.writeString(phonenumber)
        parcel.writeString(tenantId)
        val userDeptRoleList = this.userDeptRoleList
        if (userDeptRoleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes first so the reader's List(size) knows how many roles to rebuild. An
            // empty list writes 1, 0 and comes back empty, not null.
            parcel.writeInt(userDeptRoleList.size)
            for (role in userDeptRoleList) {
                role.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<CsUserInfo> {
        override fun createFromParcel(parcel: Parcel): CsUserInfo {
            return CsUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<CsUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
