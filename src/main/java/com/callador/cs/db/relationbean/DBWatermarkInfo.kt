package com.callador.cs.db.relationbean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo

/**
 * Room fills the list with details whose watermark_info_id equals this info's _id; empty if none.
 */
@Parcelize
data class DBWatermarkInfo(
    @Embedded
    var htWatermarkInfo: HtWatermarkInfo,
    @Relation(parentColumn = "_id", entityColumn = "watermark_info_id")
    var htWatermarkDetailList: MutableList<HtWatermarkDetail>
) : Parcelable
