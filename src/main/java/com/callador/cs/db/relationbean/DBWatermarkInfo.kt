package com.callador.cs.db.relationbean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo

/**
 * Room fills the list with details whose watermark_id equals this info's id; empty if none.
 */
@Parcelize
data class DBWatermarkInfo(
    @Embedded
    var htWatermarkInfo: HtWatermarkInfo,
    @Relation(parentColumn = "id", entityColumn = "watermark_id")
    var htWatermarkDetailList: MutableList<HtWatermarkDetail>
) : Parcelable
