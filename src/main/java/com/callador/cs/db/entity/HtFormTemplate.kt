package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 表单模板（ht_form_template），id 为服务器模板 id；is_open 为模板开关，sort 为本地排序。
 */
@Parcelize
@Entity(tableName = "ht_form_template")
data class HtFormTemplate(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "image_url")
    var imageUrl: String? = null,
    @ColumnInfo(name = "using_num")
    var usingNum: Int? = null,
    @ColumnInfo(name = "status")
    var status: Int? = null,
    @ColumnInfo(name = "content")
    var content: String? = null,
    @ColumnInfo(name = "province_ids")
    var provinceIds: String? = null,
    @ColumnInfo(name = "sort")
    var sort: Int,
    @ColumnInfo(name = "is_open")
    var isOpen: Boolean = true,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null
) : Parcelable
