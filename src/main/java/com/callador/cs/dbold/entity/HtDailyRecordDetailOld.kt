package com.callador.cs.dbold.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 旧库日常记录详情（ht_daily_record_detail）。语音内容（type 0）的文件路径在 file_url 中，
 * 迁移时转成新库的语音记录。
 */
@Parcelize
@Entity(tableName = "ht_daily_record_detail")
data class HtDailyRecordDetailOld(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "daily_record_id")
    var dailyRecordId: String,
    @ColumnInfo(name = "sort")
    var sort: Int,
    @ColumnInfo(name = "type")
    var type: String,
    @ColumnInfo(name = "content")
    var content: String? = null,
    @ColumnInfo(name = "photo_ids")
    var photoIds: String? = null,
    @ColumnInfo(name = "file_url")
    var fileUrl: String? = null
) : Parcelable
