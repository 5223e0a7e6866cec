package com.callador.cs.db.relationbean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import com.callador.cs.db.entity.HtDailyRecordDetail

/**
 * Albums match daily_record_details_id to this detail's _id. transTxt is filled only from a
 * same-named query column.
 */
@Parcelize
data class DailyRecordDetail(
    @Embedded var htDailyRecordDetail: HtDailyRecordDetail,
    @Relation(
        parentColumn = "_id", entityColumn = "daily_record_details_id")
    var photoAlbumList: MutableList<PhotoAlbum> = ArrayList(),
    var transTxt : String? = null
) : Parcelable
