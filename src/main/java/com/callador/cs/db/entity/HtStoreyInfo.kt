package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 部位（WBS）信息（ht_storey_info），content 为部位名称，parent_id / senior_ids 组成树。
 */
@Parcelize
@Entity(tableName = "ht_storey_info")
data class HtStoreyInfo(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "content")
    var content: String,
    @ColumnInfo(name = "type")
    var type: String,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "sort")
    var sort: Int,
    @ColumnInfo(name = "dept_id")
    var deptId: Long? = null,
    @ColumnInfo(name = "dept_name")
    var deptName: String? = null,
    @ColumnInfo(name = "parent_dept_id")
    var parentDeptId: Long? = null,
    @ColumnInfo(name = "parent_dept_name")
    var parentDeptName: String? = null,
    @ColumnInfo(name = "province_code")
    var provinceCode: String? = null,
    @ColumnInfo(name = "province_name")
    var provinceName: String? = null,
    @ColumnInfo(name = "on_Off_Status")
    var onOffStatus: String,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "delete_time")
    var deleteTime: Long? = null,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null,
    @ColumnInfo(name = "level")
    var level: Int? = null,
    @ColumnInfo(name = "child_storey_ids")
    var childStoreyIds: String? = null,
    @ColumnInfo(name = "parent_server_id")
    var parentServerId: Long? = null,
    @ColumnInfo(name = "parent_id")
    var parentId: String? = null,
    @ColumnInfo(name = "senior_server_ids")
    var ancestors: String? = null,
    @ColumnInfo(name = "senior_ids")
    var seniorIds: String? = null
) : Parcelable, Serializable
