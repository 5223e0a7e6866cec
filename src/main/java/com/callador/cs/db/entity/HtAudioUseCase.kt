package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 语音文件记录（ht_audio_use_case），file_name 为语音目录下的文件名，file_duration 为时长。
 */
@Parcelize
@Entity(tableName = "ht_audio_use_case")
data class HtAudioUseCase(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "file_name")
    var fileName: String,
    @ColumnInfo(name = "file_size")
    var fileSize: Long,
    @ColumnInfo(name = "file_duration")
    var fileDuration: Int,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "server_url")
    var serverUrl: String? = null,
    @ColumnInfo(name = "delete_time")
    var deleteTime: Long? = null,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null
) : Parcelable
