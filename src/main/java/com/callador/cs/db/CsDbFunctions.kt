@file:JvmName("CsDbFunctions")

package com.callador.cs.db

import com.callador.cs.db.dao.HtAddressDao
import com.callador.cs.db.dao.HtAudioUseCaseDao
import com.callador.cs.db.dao.HtDailyRecordDao
import com.callador.cs.db.dao.HtDailyRecordDetailDao
import com.callador.cs.db.dao.HtDeptProjectDao
import com.callador.cs.db.dao.HtFormRecordDao
import com.callador.cs.db.dao.HtFormTemplateDao
import com.callador.cs.db.dao.HtPhotoAlbumDao
import com.callador.cs.db.dao.HtPhotoUseCaseDao
import com.callador.cs.db.dao.HtStoreyInfoDao
import com.callador.cs.db.dao.HtStoreyUseCaseDao
import com.callador.cs.db.dao.HtTagInfoDao
import com.callador.cs.db.dao.HtTagUseCaseDao
import com.callador.cs.db.dao.HtWatermarkDetailDao
import com.callador.cs.db.dao.HtWatermarkInfoDao
import com.callador.cs.db.dao.HtWeatherDao

// The same database and DAOs as csDb and the htXxxDao values, for callers that use the function form.

fun getCsDb(): CsDatabase = csDb

fun getHtAddressDao(): HtAddressDao = htAddressDao

fun getHtAudioUseCaseDao(): HtAudioUseCaseDao = htAudioUseCaseDao

fun getHtDailyRecordDao(): HtDailyRecordDao = htDailyRecordDao

fun getHtDailyRecordDetailDao(): HtDailyRecordDetailDao = htDailyRecordDetailDao

fun getHtDeptProjectDao(): HtDeptProjectDao = htDeptProjectDao

fun getHtFormRecordDao(): HtFormRecordDao = htFormRecordDao

fun getHtFormTemplateDao(): HtFormTemplateDao = htFormTemplateDao

fun getHtPhotoAlbumDao(): HtPhotoAlbumDao = htPhotoAlbumDao

fun getHtPhotoUseCaseDao(): HtPhotoUseCaseDao = htPhotoUseCaseDao

fun getHtStoreyInfoDao(): HtStoreyInfoDao = htStoreyInfoDao

fun getHtStoreyUseCaseDao(): HtStoreyUseCaseDao = htStoreyUseCaseDao

fun getHtTagInfoDao(): HtTagInfoDao = htTagInfoDao

fun getHtTagUseCaseDao(): HtTagUseCaseDao = htTagUseCaseDao

fun getHtWatermarkDetailDao(): HtWatermarkDetailDao = htWatermarkDetailDao

fun getHtWatermarkInfoDao(): HtWatermarkInfoDao = htWatermarkInfoDao

fun getHtWeatherDao(): HtWeatherDao = htWeatherDao
