/*
 * Holds the metadata of one audio recording and lets it travel in an Android Parcel. writeToParcel
 * writes the fields in constructor order, and CREATOR.createFromParcel reads them back in that
 * same order, so the two must always be changed together. Each nullable Long is preceded by an int
 * marker, while nullable strings rely on Parcel's own null handling.
 */
package com.callador.csnet.bean.server

import android.os.Parcel
import android.os.Parcelable

data class ServerAudioFileRecord (
    /**
     * 创建者名称
     */
    var createBy: String,

    var id: Long? = null,

    /**
     * 录音文件ID
     */
    var terminalAudioFileId: String,

    /**
     * 上传之后文件路径
     */
    var filePath: String? = null,

    /**
     * 录音文件名称
     */
    var terminalFileName: String,

    /**
     * 录音创建时间
     */
    var terminalCreateTime: Long,

    /**
     * 录音文件大小
     */
    var fileSize: Long,

    /**
     * 录音文件时长
     */
    var fileDuration: Long? = 0,

    /**
     * 删除标志（0代表存在 1代表删除）
     */
    var delFlag: String,

    /**
     * 录音更新时间
     */
    var terminalUpdateTime: Long,

    /**
     * 用户所属租户Id
     */
    var tenantId: String? = null,

    /**
     * 用户所属部门
     */
    var deptId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(createBy)
        // A Long can't be written as null, so 0 marks it absent and 1 is followed by the value;
        // createFromParcel reads the marker and reads a Long only when the marker is 1, e.g.
        // id=null writes just 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(terminalAudioFileId)
        parcel.writeString(filePath)
        parcel.writeString(terminalFileName)
        parcel.writeLong(terminalCreateTime)
        parcel.writeLong(fileSize)
        if (fileDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fileDuration!!)
        }
        parcel.writeString(delFlag)
        parcel.writeLong(terminalUpdateTime)
        parcel.writeString(tenantId)
        parcel.writeString(deptId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerAudioFileRecord> =
            object : Parcelable.Creator<ServerAudioFileRecord> {
                override fun createFromParcel(p0: Parcel): ServerAudioFileRecord {
                    // The constructor arguments are read by position in the writeToParcel order.
                    // createBy, terminalAudioFileId, terminalFileName and delFlag are non-null
                    // Strings when written, so readString()!! expects a value. A parcel laid out
                    // in any other order would shift every later field.
                    return ServerAudioFileRecord(p0.readString()!!,
                        if (p0.readInt() == 0) null else p0.readLong(),
                        p0.readString()!!,
                        p0.readString(),
                        p0.readString()!!,
                        p0.readLong(),
                        p0.readLong(),
                        if (p0.readInt() == 0) null else p0.readLong(),
                        p0.readString()!!,
                        p0.readLong(),
                        p0.readString(),
                        p0.readString())
                    }

                        // Returns an array of p0 slots, each null, for the Parcelable machinery to
                        // fill.
                        override fun newArray(p0: Int): Array<ServerAudioFileRecord?> {
                    return arrayOfNulls(p0)
                }
            }
            }
        }
