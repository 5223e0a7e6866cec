package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 日常记录详情（ht_daily_record_detail）：一条文字、照片或语音内容，按 sort 排序。
 * photo_ids 为逗号分隔的照片 id，audio_id 指向 ht_audio_use_case。
 */
@Parcelize
@Entity(tableName = "ht_daily_record_detail")
data class HtDailyRecordDetail(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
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
    @ColumnInfo(name = "audio_id")
    var audioId: String? = null,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "delete_time")
    var deleteTime: Long? = null,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null,
    @ColumnInfo(name = "photo_urls")
    var photoUrls: String? = null,
    @ColumnInfo(name = "audio_url")
    var audioUrl: String? = null,
    @ColumnInfo(name = "db_type")
    var dbType: Int = 0
) : Parcelable
