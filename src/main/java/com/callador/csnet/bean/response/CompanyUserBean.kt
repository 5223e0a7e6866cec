package com.callador.csnet.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 组织成员
 */
data class CompanyUserBean(
    val userId: Long? = null,
    val realName: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val phonenumber: String? = null,
    var deptName: String? = null,
    val isDeptAdmin: Boolean? = null,
    val inviterRealName: String? = null,
    val createTime: String? = null,
    val parentDeptId: Long? = null, //所在部门 id
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
    )

    // Nullable Long and Boolean go behind a 0/1 presence flag, as in the constructor above.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(userId) }
        parcel.writeString(realName)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(phonenumber)
        parcel.writeString(deptName)
        if (isDeptAdmin == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isDeptAdmin) 1 else 0) }
        parcel.writeString(inviterRealName)
        parcel.writeString(createTime)
        if (parentDeptId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(parentDeptId) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompanyUserBean> {
        override fun createFromParcel(parcel: Parcel): CompanyUserBean = CompanyUserBean(parcel)

        override fun newArray(size: Int): Array<CompanyUserBean?> = arrayOfNulls(size)
    }
}
