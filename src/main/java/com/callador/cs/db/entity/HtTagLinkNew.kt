package com.callador.cs.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * 标签与使用位置的关联（ht_tag_link_new），同一标签在同一位置只有一条。
 */
@Parcelize
@Entity(tableName = "ht_tag_link_new", primaryKeys = ["use_place_id", "use_type", "tag_id"])
data class HtTagLinkNew(
    @ColumnInfo(name = "use_place_id")
    var usePlaceId: String,
    @ColumnInfo(name = "use_type")
    var useType: String,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "tag_id")
    var tagId: String,
    @ColumnInfo(name = "type")
    var type: String? = null,
    @ColumnInfo(name = "source")
    var source: String? = null
) : Parcelable
