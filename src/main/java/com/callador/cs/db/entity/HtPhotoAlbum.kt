package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 相册照片（ht_photo_album），file_name 为照片目录下的文件名，watermark_id 指向 ht_watermark_info。
 */
@Parcelize
@Entity(tableName = "ht_photo_album")
data class HtPhotoAlbum(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "take_photo_time")
    var takePhotoTime: Long,
    @ColumnInfo(name = "add_time")
    var addTime: Long,
    @ColumnInfo(name = "file_name")
    var fileName: String,
    @ColumnInfo(name = "file_size")
    var fileSize: Long,
    @ColumnInfo(name = "file_width")
    var fileWidth: Int,
    @ColumnInfo(name = "file_height")
    var fileHeight: Int,
    @ColumnInfo(name = "watermark_id")
    var watermarkId: String? = null,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "server_url")
    var serverUrl: String? = null,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "db_type")
    var dbType: Int = 0,
    @ColumnInfo(name = "delete_time")
    var deleteTime: Long? = null,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null
) : Parcelable
