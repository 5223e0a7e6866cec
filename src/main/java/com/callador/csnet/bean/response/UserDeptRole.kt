package com.callador.csnet.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户所在的组织（项目）及其单位信息
 */
data class UserDeptRole(
    val deptId: Long? = null,
    val deptName: String? = null,
    val deptType: String? = null,
    val parentDeptId: Long? = null,
    val parentDeptName: String? = null,
    val controlUnit: String? = null,
    val projectName: String? = null,
    val builder: String? = null,
    val constructionUnit: String? = null,
    val designUnit: String? = null,
    val surveyUnit: String? = null,
    val provinceCode: String? = null,
    val orderNum: Int? = null,
    val parentOrderNum: Int? = null,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    // Nullable numbers go behind a 0/1 presence flag, as in the constructor above.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deptId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(deptId) }
        parcel.writeString(deptName)
        parcel.writeString(deptType)
        if (parentDeptId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(parentDeptId) }
        parcel.writeString(parentDeptName)
        parcel.writeString(controlUnit)
        parcel.writeString(projectName)
        parcel.writeString(builder)
        parcel.writeString(constructionUnit)
        parcel.writeString(designUnit)
        parcel.writeString(surveyUnit)
        parcel.writeString(provinceCode)
        if (orderNum == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(orderNum) }
        if (parentOrderNum == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(parentOrderNum) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserDeptRole> {
        override fun createFromParcel(parcel: Parcel): UserDeptRole = UserDeptRole(parcel)

        override fun newArray(size: Int): Array<UserDeptRole?> = arrayOfNulls(size)
    }
}
