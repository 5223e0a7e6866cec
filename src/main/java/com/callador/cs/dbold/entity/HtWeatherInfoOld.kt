package com.callador.cs.dbold.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 旧库天气信息（ht_weather_info），迁移到新库后删除。
 */
@Parcelize
@Entity(tableName = "ht_weather_info")
data class HtWeatherInfoOld(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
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
    var areaCode: String? = null
) : Parcelable
