package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 表单记录（ht_form_record），content 为 H5 表单数据，photo_ids 为逗号分隔的照片 id。
 * upload_status_type 为提交状态，默认 not-submit。
 */
@Parcelize
@Entity(tableName = "ht_form_record")
data class HtFormRecord(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "template_id")
    var templateId: Long,
    @ColumnInfo(name = "content")
    var content: String? = null,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "photo_ids")
    var photoIds: String? = null,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "delete_time")
    var deleteTime: Long? = null,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null,
    @ColumnInfo(name = "upload_status_type")
    var uploadStatusType: String
) : Parcelable
