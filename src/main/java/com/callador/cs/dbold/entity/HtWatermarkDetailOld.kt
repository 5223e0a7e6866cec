package com.callador.cs.dbold.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 旧库水印部分（ht_watermark_detail），迁移到新库后删除。
 */
@Parcelize
@Entity(tableName = "ht_watermark_detail")
data class HtWatermarkDetailOld(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "watermark_id")
    var watermarkId: String,
    @ColumnInfo(name = "part_type")
    var partType: String,
    @ColumnInfo(name = "switch_status")
    var switchStatus: Boolean = false,
    @ColumnInfo(name = "label_name")
    var labelName: String? = null,
    @ColumnInfo(name = "content")
    var content: String? = null,
    @ColumnInfo(name = "weather_id")
    var weatherId: String? = null,
    @ColumnInfo(name = "address_id")
    var addressId: String? = null
) : Parcelable
