package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 照片水印（ht_watermark_info），各部分在 ht_watermark_detail 中。
 */
@Parcelize
@Entity(tableName = "ht_watermark_info")
data class HtWatermarkInfo(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "watermark_switch")
    var watermarkSwitch: Boolean = false,
    @ColumnInfo(name = "watermark_location")
    var watermarkLocation: Int,
    @ColumnInfo(name = "is_camera")
    var isCamera: Boolean = false,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "db_type")
    var dbType: Int = 0,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null,
    @ColumnInfo(name = "alpha")
    var alpha: Float? = null,
    @ColumnInfo(name = "ratio")
    var ratio: Float? = null,
    @ColumnInfo(name = "width")
    var width: Float? = null
) : Parcelable
