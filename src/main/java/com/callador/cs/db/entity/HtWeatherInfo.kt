package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 天气信息（ht_weather_info）。
 */
@Parcelize
@Entity(tableName = "ht_weather_info")
data class HtWeatherInfo(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "report_time")
    var reportTime: String? = null,
    @ColumnInfo(name = "weather")
    var weather: String? = null,
    @ColumnInfo(name = "temperature")
    var temperature: String? = null,
    @ColumnInfo(name = "wind_direction")
    var windDirection: String? = null,
    @ColumnInfo(name = "wind_power")
    var windPower: String? = null,
    @ColumnInfo(name = "max_temperature")
    var maxTemperature: String? = null,
    @ColumnInfo(name = "min_temperature")
    var minTemperature: String? = null,
    @ColumnInfo(name = "area_code")
    var areaCode: String? = null,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "last_update_time")
    var lastUpdateTime: Long,
    @ColumnInfo(name = "delete_time")
    var deleteTime: Long? = null,
    @ColumnInfo(name = "del_flag")
    var delFlag: Boolean = false,
    @ColumnInfo(name = "last_upload_time")
    var lastUploadTime: Long? = null,
    @ColumnInfo(name = "app_tenant_id")
    var appTenantId: String? = null,
    @ColumnInfo(name = "app_dept_id")
    var appDeptId: String? = null,
    @ColumnInfo(name = "db_type")
    var dbType: Int = 0
) : Parcelable
