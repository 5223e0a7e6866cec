package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 水印的一个部分（ht_watermark_detail），watermark_id 指向 ht_watermark_info，part_type 为部分类型。
 */
@Parcelize
@Entity(tableName = "ht_watermark_detail")
data class HtWatermarkDetail(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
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
    @ColumnInfo(name = "logo_url")
    var logoUrl: String? = null,
    @ColumnInfo(name = "weather_id")
    var weatherId: String? = null,
    @ColumnInfo(name = "address_id")
    var addressId: String? = null,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "delete_time")
    var deleteTime: Long? = null,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null,
    @ColumnInfo(name = "db_type")
    var dbType: Int = 0
) : Parcelable
