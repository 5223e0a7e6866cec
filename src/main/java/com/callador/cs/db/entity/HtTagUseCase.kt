package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 标签使用记录（ht_tag_use_case）：标签 tag_id 被 use_place_type / use_place_id 所指的记录、表单或照片使用。
 */
@Parcelize
@Entity(tableName = "ht_tag_use_case")
data class HtTagUseCase(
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
    @ColumnInfo(name = "tag_id")
    var tagId: String,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "server_tag_id")
    var serverTagId: Long? = null,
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
    @ColumnInfo(name = "relation_use_place_id")
    var relationUsePlaceId: String? = null
) : Parcelable
