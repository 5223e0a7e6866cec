package com.callador.cs.db.relationbean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtWeatherInfo

/**
 * Details match daily_record_id to this record's id and load their own photo albums. Weather and
 * address are matched by their id columns, the storey through the record's storey use
 * (ht_storey_use_case); each stays null without a matching row.
 */
@Parcelize
data class DailyRecord(
    @Embedded
    var record: HtDailyRecord,
    @Relation(
        parentColumn = "id", entityColumn = "daily_record_id")
    var recordDetails: MutableList<DailyRecordDetail>,
    @Relation(
            parentColumn = "weather_id", entityColumn = "id")
    var weather: HtWeatherInfo? = null,
    @Relation(
            parentColumn = "address_id", entityColumn = "id")
    var address: HtAddressInfo? = null,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(HtStoreyUseCase::class, parentColumn = "use_place_id", entityColumn = "storey_id"))
    var htStoreyInfo: HtStoreyInfo? = null


) : Parcelable
