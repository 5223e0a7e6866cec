package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 组织机构下的项目信息（ht_dept_project）。
 */
@Parcelize
@Entity(tableName = "ht_dept_project")
data class HtDeptProject(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "project_name")
    var projectName: String? = null,
    @ColumnInfo(name = "builder")
    var builder: String? = null,
    @ColumnInfo(name = "construction_unit")
    var constructionUnit: String? = null,
    @ColumnInfo(name = "control_unit")
    var controlUnit: String? = null,
    @ColumnInfo(name = "design_unit")
    var designUnit: String? = null,
    @ColumnInfo(name = "survey_unit")
    var surveyUnit: String? = null,
    @ColumnInfo(name = "dept_id")
    var deptId: Long? = null,
    @ColumnInfo(name = "dept_name")
    var deptName: String? = null,
    @ColumnInfo(name = "parent_dept_id")
    var parentDeptId: Long? = null,
    @ColumnInfo(name = "parent_dept_name")
    var parentDeptName: String? = null,
    @ColumnInfo(name = "dept_type")
    var deptType: String? = null,
    @ColumnInfo(name = "province_code")
    var provinceCode: String? = null,
    @ColumnInfo(name = "parent_province_code")
    var parentProvinceCode: String? = null,
    @ColumnInfo(name = "order_num")
    var orderNum: Int? = null,
    @ColumnInfo(name = "parent_order_num")
    var parentOrderNum: Int? = null,
    @ColumnInfo(name = "is_default")
    var isDefault: Boolean = false,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null,
    @ColumnInfo(name = "create_by")
    var createBy: Long
) : Parcelable
