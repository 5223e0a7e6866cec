package com.callador.cs.dbold.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 旧库照片水印（ht_watermark_info），迁移到新库后删除。
 */
@Parcelize
@Entity(tableName = "ht_watermark_info")
data class HtWatermarkInfoOld(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "watermark_switch")
    var watermarkSwitch: Boolean = false,
    @ColumnInfo(name = "watermark_location")
    var watermarkLocation: Int,
    @ColumnInfo(name = "is_camera")
    var isCamera: Boolean = false,
    @ColumnInfo(name = "create_at")
    var createAt: Long,
    @ColumnInfo(name = "last_modify_time")
    var lastModifyTime: Long
) : Parcelable
