package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 照片使用记录（ht_photo_use_case）：照片 photo_id 被 use_place_type / use_place_id 所指的记录或表单使用。
 */
@Parcelize
@Entity(tableName = "ht_photo_use_case")
data class HtPhotoUseCase(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "use_place_type")
    var usePlaceType: String,
    @ColumnInfo(name = "use_place_id")
    var usePlaceId: String,
    @ColumnInfo(name = "server_use_place_id")
    var serverUsePlaceId: Long? = null,
    @ColumnInfo(name = "photo_id")
    var photoId: String,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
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
    @ColumnInfo(name = "db_type")
    var dbType: Int = 0
) : Parcelable
