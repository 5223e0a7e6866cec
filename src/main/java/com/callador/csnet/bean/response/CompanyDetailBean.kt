/*
 * Describes a company or department node in a tree that can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the private constructor reads them back in
 * that same order. Each nullable value is written after a 0/1 presence int, and each list is
 * written as that flag, then its size, then its elements. Nested nodes in children, newChildren
 * and parentCompany are written and read recursively inline. A field added to one side must be
 * added at the same position on the other.
 */
package com.callador.csnet.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * children, newChildren, parentCompany, adapterSort and isExpand are vars and can change after
 * construction; isExpand defaults to true and adapterSort has no default.
 */
class CompanyDetailBean(
    val id: Long?,
    val label: String? = null,
    val type: String? = null,
    val orderNum: Long = 0L,
    val provinceCode: String? = null,
    val projectType: String? = null,
    val deptDetailType: String? = null,
    val relationDeptId: Long? = null,
    val userList: List<CompanyUserBean>? = null,
    var children: List<CompanyDetailBean>? = null,
    var newChildren: List<CompanyDetailBean>? = null,
    val projectName: String? = null,
    val controlUnit: String? = null,
    val builder: String? = null,
    val constructionUnit: String? = null,
    val designUnit: String? = null,
    val surveyUnit: String? = null,
    var parentCompany: CompanyDetailBean?= null,
    var adapterSort: String?,
    var isExpand:Boolean = true
):Parcelable {

    /**
     * Arguments follow the constructor's positional order. Each read consumes exactly what
     * writeToParcel wrote, so a null id reads only the int 0 and no long.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else mutableListOf<CompanyUserBean>().apply {
            // A count of zero yields an empty list, which stays distinct from null because a null
            // list was written as flag 0 with no count.
            repeat(parcel.readInt()) {
                add(CompanyUserBean.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<CompanyDetailBean>().apply {
            repeat(parcel.readInt()) {
                // Each nested node is decoded by this class's CREATOR and consumes its own full
                // field sequence before the next element is read.
                add(CompanyDetailBean.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<CompanyDetailBean>().apply {
            repeat(parcel.readInt()) {
                add(CompanyDetailBean.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CompanyDetailBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With id = 5 this writes 1 then 5; with a null id it writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(label)
        parcel.writeString(type)
        // orderNum is non-null, so it is written directly with no presence flag.
        parcel.writeLong(orderNum)
        parcel.writeString(provinceCode)
        parcel.writeString(projectType)
        parcel.writeString(deptDetailType)
        if (relationDeptId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(relationDeptId)
        }
        if (userList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userList.size)
            userList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because children is a var, so Kotlin cannot smart-cast it after the
            // null check.
            parcel.writeInt(children!!.size)
            children!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (newChildren == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newChildren!!.size)
            newChildren!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(projectName)
        parcel.writeString(controlUnit)
        parcel.writeString(builder)
        parcel.writeString(constructionUnit)
        parcel.writeString(designUnit)
        parcel.writeString(surveyUnit)
        // The parent is written inline together with its own lists and parent.
        if (parentCompany == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parentCompany!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(adapterSort)
        // The boolean is stored as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (isExpand) 1 else 0)
    }


    /**
     * The companion is named CREATOR, the field the Parcelable framework looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CompanyDetailBean> {
        override fun createFromParcel(parcel: Parcel): CompanyDetailBean {
            return CompanyDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<CompanyDetailBean?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

}
