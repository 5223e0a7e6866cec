package com.callador.cs.dbold.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 旧库标签使用记录（ht_tag_use_case），迁移到新库后删除。
 */
@Parcelize
@Entity(tableName = "ht_tag_use_case")
data class HtTagUseCaseOld(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "use_place_type")
    var usePlaceType: String,
    @ColumnInfo(name = "use_place_id")
    var usePlaceId: String,
    @ColumnInfo(name = "tag_id")
    var tagId: String,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "create_by")
    var createBy: Long,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null
) : Parcelable
