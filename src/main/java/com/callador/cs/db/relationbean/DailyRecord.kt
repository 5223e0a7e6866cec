package com.callador.cs.db.relationbean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtWeatherInfo

/**
 * Details match daily_record_id to this record's _id and load their own photo albums. Weather,
 * address and storey are matched by their id columns and stay null without a matching row.
 */
@Parcelize
data class DailyRecord(
    @Embedded
    var record: HtDailyRecord,
    @Relation(
        parentColumn = "_id", entityColumn = "daily_record_id")
    var recordDetails: MutableList<DailyRecordDetail>,
    @Relation(
            parentColumn = "weather_id", entityColumn = "_id")
    var weather: HtWeatherInfo? = null,
    @Relation(
            parentColumn = "address_id", entityColumn = "_id")
    var address: HtAddressInfo? = null,
    @Relation(
        parentColumn = "storey_id", entityColumn = "_id")
    var htStoreyInfo: HtStoreyInfo? = null


) : Parcelable
