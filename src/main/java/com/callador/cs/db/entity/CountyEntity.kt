package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 区县信息（county_entity），id 为 0 时由数据库生成。
 */
@Parcelize
@Entity(tableName = "county_entity")
data class CountyEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "county_name")
    var countyName: String,
    @ColumnInfo(name = "county_code")
    var countyCode: String,
    @ColumnInfo(name = "city_code")
    var cityCode: String,
    @ColumnInfo(name = "sorts")
    var sort: Int
) : Parcelable
