package com.callador.cs.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.callador.cs.db.dao.HtAddressDao
import com.callador.cs.db.dao.HtAudioUseCaseDao
import com.callador.cs.db.dao.HtCountyDao
import com.callador.cs.db.dao.HtDailyRecordDao
import com.callador.cs.db.dao.HtDailyRecordDetailDao
import com.callador.cs.db.dao.HtDeptProjectDao
import com.callador.cs.db.dao.HtFormRecordDao
import com.callador.cs.db.dao.HtFormTemplateDao
import com.callador.cs.db.dao.HtKeyBoardDao
import com.callador.cs.db.dao.HtPhotoAlbumDao
import com.callador.cs.db.dao.HtPhotoUseCaseDao
import com.callador.cs.db.dao.HtStoreyInfoDao
import com.callador.cs.db.dao.HtStoreyUseCaseDao
import com.callador.cs.db.dao.HtTagInfoDao
import com.callador.cs.db.dao.HtTagLinkNewDao
import com.callador.cs.db.dao.HtTagUseCaseDao
import com.callador.cs.db.dao.HtWatermarkDetailDao
import com.callador.cs.db.dao.HtWatermarkInfoDao
import com.callador.cs.db.dao.HtWeatherDao
import com.callador.cs.db.entity.CountyEntity
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtDeptProject
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagLinkNew
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.db.entity.KeyBoardEntity

/**
 * 本地数据库：记录、照片、水印、表单、标签和部位等全部表。
 * 没有 room-compiler，实现类 CsDatabase_Impl 是手写的，表结构与各 DAO 的 _Impl 一致。
 */
@Database(
    entities = [
        HtAddressInfo::class,
        HtAudioUseCase::class,
        HtDailyRecord::class,
        HtDailyRecordDetail::class,
        HtDeptProject::class,
        HtFormRecord::class,
        HtFormTemplate::class,
        HtPhotoAlbum::class,
        HtPhotoUseCase::class,
        HtStoreyInfo::class,
        HtStoreyUseCase::class,
        HtTagInfo::class,
        HtTagUseCase::class,
        HtTagLinkNew::class,
        HtWatermarkDetail::class,
        HtWatermarkInfo::class,
        HtWeatherInfo::class,
        CountyEntity::class,
        KeyBoardEntity::class
    ],
    version = CsDatabase.VERSION,
    exportSchema = false
)
abstract class CsDatabase : RoomDatabase() {
    abstract fun htAddressDao(): HtAddressDao
    abstract fun htAudioUseCaseDao(): HtAudioUseCaseDao
    abstract fun htCountyDao(): HtCountyDao
    abstract fun htDailyRecordDao(): HtDailyRecordDao
    abstract fun htDailyRecordDetailDao(): HtDailyRecordDetailDao
    abstract fun htDeptProjectDao(): HtDeptProjectDao
    abstract fun htFormRecordDao(): HtFormRecordDao
    abstract fun htFormTemplateDao(): HtFormTemplateDao
    abstract fun htKeyBoardDao(): HtKeyBoardDao
    abstract fun htPhotoAlbumDao(): HtPhotoAlbumDao
    abstract fun htPhotoUseCaseDao(): HtPhotoUseCaseDao
    abstract fun htStoreyInfoDao(): HtStoreyInfoDao
    abstract fun htStoreyUseCaseDao(): HtStoreyUseCaseDao
    abstract fun htTagInfoDao(): HtTagInfoDao
    abstract fun htTagLinkNewDao(): HtTagLinkNewDao
    abstract fun htTagUseCaseDao(): HtTagUseCaseDao
    abstract fun htWatermarkDetailDao(): HtWatermarkDetailDao
    abstract fun htWatermarkInfoDao(): HtWatermarkInfoDao
    abstract fun htWeatherDao(): HtWeatherDao

    companion object {
        const val VERSION = 1
        const val DB_NAME = "cs_database.db"
    }
}
