package com.callador.cs.db

import androidx.room.Room
import com.blankj.utilcode.util.Utils
import com.callador.cs.db.dao.HtAddressDao
import com.callador.cs.db.dao.HtAudioUseCaseDao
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

/**
 * 数据库入口：整个应用共用一个 CsDatabase，第一次使用时以应用 Context 打开。
 */
object DatabaseManager {
    @Volatile
    private var database: CsDatabase? = null

    fun getDatabase(): CsDatabase = database ?: synchronized(this) {
        database ?: Room.databaseBuilder(Utils.getApp(), CsDatabase::class.java, CsDatabase.DB_NAME)
            // callers open transactions from the main thread (runInTransaction { launch {...} })
            .allowMainThreadQueries()
            .build()
            .also { database = it }
    }
}

val csDb: CsDatabase
    get() = DatabaseManager.getDatabase()

val htAddressDao: HtAddressDao
    get() = csDb.htAddressDao()

val htAudioUseCaseDao: HtAudioUseCaseDao
    get() = csDb.htAudioUseCaseDao()

val htDailyRecordDao: HtDailyRecordDao
    get() = csDb.htDailyRecordDao()

val htDailyRecordDetailDao: HtDailyRecordDetailDao
    get() = csDb.htDailyRecordDetailDao()

val htDeptProjectDao: HtDeptProjectDao
    get() = csDb.htDeptProjectDao()

val htFormRecordDao: HtFormRecordDao
    get() = csDb.htFormRecordDao()

val htFormTemplateDao: HtFormTemplateDao
    get() = csDb.htFormTemplateDao()

val htKeyBoardDao: HtKeyBoardDao
    get() = csDb.htKeyBoardDao()

val htPhotoAlbumDao: HtPhotoAlbumDao
    get() = csDb.htPhotoAlbumDao()

val htPhotoUseCaseDao: HtPhotoUseCaseDao
    get() = csDb.htPhotoUseCaseDao()

val htStoreyInfoDao: HtStoreyInfoDao
    get() = csDb.htStoreyInfoDao()

val htStoreyUseCaseDao: HtStoreyUseCaseDao
    get() = csDb.htStoreyUseCaseDao()

val htTagInfoDao: HtTagInfoDao
    get() = csDb.htTagInfoDao()

val htTagLinkNewDao: HtTagLinkNewDao
    get() = csDb.htTagLinkNewDao()

val htTagUseCaseDao: HtTagUseCaseDao
    get() = csDb.htTagUseCaseDao()

val htWatermarkDetailDao: HtWatermarkDetailDao
    get() = csDb.htWatermarkDetailDao()

val htWatermarkInfoDao: HtWatermarkInfoDao
    get() = csDb.htWatermarkInfoDao()

val htWeatherDao: HtWeatherDao
    get() = csDb.htWeatherDao()
