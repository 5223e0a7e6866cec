package com.callador.cs.db.relationbean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoUseCase

/**
 * Albums are the photos the record uses (ht_photo_use_case with use_place_id = daily_record_id);
 * the detail's own photos are those listed in photo_ids. transTxt is filled only from a
 * same-named query column.
 */
@Parcelize
data class DailyRecordDetail(
    @Embedded var htDailyRecordDetail: HtDailyRecordDetail,
    @Relation(
        parentColumn = "daily_record_id", entityColumn = "id",
        associateBy = Junction(HtPhotoUseCase::class, parentColumn = "use_place_id", entityColumn = "photo_id"))
    var photoAlbumList: MutableList<PhotoAlbum> = ArrayList(),
    var transTxt : String? = null
) : Parcelable
