/*
 * Flattens a company or department node into an Android Parcel and rebuilds it, so it can travel
 * between components. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them. The node tree is encoded depth-first: each child is written and read inline through
 * the same pair of methods. The user list uses the same scheme through CompanyUserBean's creator.
 */
package com.callador.csnet.bean.response

import android.os.Parcel
import android.os.Parcelable

class CompanyItemDetail(
    val ancestors: String? = null,
    val builder: String? = null,
    val children: List<CompanyItemDetail>? = null,
    val constructionUnit: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    val deptId: Long? = null,
    val deptName: String? = null,
    val designUnit: String? = null,
    val parentName: String? = null,
    val phone: String,
    val projectName: String? = null,
    val remark: String? = null,
    val searchValue: String? = null,
    val status: String,
    val controlUnit: String? = null,
    val surveyUnit: String? = null,
    val tenantId: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
    val userList: List<CompanyUserBean>? = null
) : Parcelable {
    // Lists and the nullable id are stored behind a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CompanyUserBean.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field;
     * moving, adding or dropping one write shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ancestors)
        parcel.writeString(builder)
        // Copied into a local so the null check smart-casts the property for the loop below.
        val children = this.children
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two children produce 1, then 2, then each child's full field sequence back
            // to back. The reader takes the count and calls createFromParcel that many times.
            parcel.writeInt(children.size)
            for (detail in children) {
                // Recursive: a child's own children and users are written before the next sibling
                // starts, giving a depth-first layout of any nesting depth.
                detail.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(constructionUnit)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(delFlag)
        val deptId = this.deptId
        if (deptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deptId)
        }
        parcel.writeString(deptName)
        parcel.writeString(designUnit)
        parcel.writeString(parentName)
        // phone has no presence flag; the reader applies !! to it, so it must come back non-null.
        parcel.writeString(phone)
        parcel.writeString(projectName)
        parcel.writeString(remark)
        parcel.writeString(searchValue)
        // status is handled like phone: written bare and read back with !!.
        parcel.writeString(status)
        parcel.writeString(controlUnit)
        parcel.writeString(surveyUnit)
        parcel.writeString(tenantId)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        val userList = this.userList
        if (userList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list rather than null. Only
            // a null list writes the single 0.
            parcel.writeInt(userList.size)
            for (bean in userList) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyItemDetail> {
        override fun createFromParcel(parcel: Parcel): CompanyItemDetail {
            return CompanyItemDetail(parcel)
        }

        /**
         * The returned slots are all null; the Parcelable framework fills them.
         */
        override fun newArray(size: Int): Array<CompanyItemDetail?> {
            return arrayOfNulls(size)
        }
    }
}
