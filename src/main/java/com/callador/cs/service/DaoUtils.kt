package com.callador.cs.service

import androidx.room.withTransaction
import com.callador.cs.db.csDb
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htDeptProjectDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao

/**
 * 本地库的批量更新: 登录或选定组织后, 把没登录时记下的数据 (create_by 为 0, 组织为空) 归到当前用户和组织名下。
 * 本应用只有一个库 (CsDatabase, 库名 CHENSHOU_DB_NAME), block 在它的一个事务里运行。
 * cameraData() 为拍摄和记录的表, fileManagerData() 为表单、标签、部位和项目的表。
 */
object DaoUtils {

    suspend fun update(dbName: String, block: suspend (DaoUtils) -> Unit) {
        csDb.withTransaction { block(DaoUtils) }
    }

    fun cameraData() = CameraData

    fun fileManagerData() = FileManagerData

    // 记录、记录详情、照片、照片使用、语音使用、水印、水印详情、地址、天气
    object CameraData {
        // 属于 oldUid ("" 为没有用户) 的数据归到 uid
        suspend fun updateUidAll(oldUid: String, uid: Long) {
            val old = oldUid.toLongOrNull() ?: 0L
            htDailyRecordDao.updateBySql(uid, old)
            htDailyRecordDetailDao.updateBySql(uid, old)
            htPhotoAlbumDao.updateBySql(uid, old)
            htPhotoUseCaseDao.updateBySql(uid, old)
            htAudioUseCaseDao.updateBySql(uid, old)
            htWatermarkInfoDao.updateBySql(uid, old)
            htWatermarkDetailDao.updateBySql(uid, old)
            htAddressDao.updateBySql(uid, old)
            htWeatherDao.updateBySql(uid, old)
        }

        // uid 的数据中没有组织 (emptyDeptId) 的, 归到 appDeptId
        suspend fun updateDeptIdCamera(emptyDeptId: String, appDeptId: String, uid: Long) {
            val time = System.currentTimeMillis()
            htDailyRecordDao.updateDeptIdBySql(appDeptId, time, uid)
            htDailyRecordDetailDao.updateDeptIdBySql(appDeptId, time, uid)
            htPhotoAlbumDao.updateDeptIdBySql(appDeptId, time, uid)
            htPhotoUseCaseDao.updateDeptIdBySql(appDeptId, time, uid)
            htAudioUseCaseDao.updateDeptIdBySql(appDeptId, time, uid)
            htWatermarkInfoDao.updateDeptIdBySql(appDeptId, time, uid)
            htWatermarkDetailDao.updateDeptIdBySql(appDeptId, time, uid)
            htAddressDao.updateDeptIdBySql(appDeptId, time, uid)
            htWeatherDao.updateDeptIdBySql(appDeptId, time, uid)
        }

        // 既没有用户也没有组织 (emptyDeptId) 的数据, 归到 uid 和 appDeptId
        suspend fun updateAppDeptIdCamera(emptyDeptId: String, appDeptId: String, uid: Long) {
            val time = System.currentTimeMillis()
            htDailyRecordDao.updateDeptUIdBySql(appDeptId, time, uid)
            htDailyRecordDetailDao.updateDeptUIdBySql(appDeptId, time, uid)
            htPhotoAlbumDao.updateDeptUIdBySql(appDeptId, time, uid)
            htPhotoUseCaseDao.updateDeptUIdBySql(appDeptId, time, uid)
            htAudioUseCaseDao.updateDeptUIdBySql(appDeptId, time, uid)
            htWatermarkInfoDao.updateDeptUIdBySql(appDeptId, time, uid)
            htWatermarkDetailDao.updateDeptUIdBySql(appDeptId, time, uid)
            htAddressDao.updateDeptUIdBySql(appDeptId, time, uid)
            htWeatherDao.updateDeptUIdBySql(appDeptId, time, uid)
        }
    }

    // 表单、表单模板、标签、标签使用、部位、部位使用、项目
    object FileManagerData {
        suspend fun updateUidAll(oldUid: String, uid: Long) {
            val old = oldUid.toLongOrNull() ?: 0L
            htFormRecordDao.updateBySql(uid, old)
            htFormTemplateDao.updateBySql(uid, old)
            htTagInfoDao.updateBySql(uid, old)
            htTagUseCaseDao.updateBySql(uid, old)
            htStoreyInfoDao.updateBySql(uid, old)
            htStoreyUseCaseDao.updateBySql(uid, old)
        }

        suspend fun updateDeptIdFile(emptyDeptId: String, appDeptId: String, uid: Long) {
            val time = System.currentTimeMillis()
            htFormRecordDao.updateDeptIdBySql(appDeptId, time, uid)
            htFormTemplateDao.updateDeptIdBySql(appDeptId, time, uid)
            htTagInfoDao.updateDeptIdBySql(appDeptId, time, uid)
            htTagUseCaseDao.updateDeptIdBySql(appDeptId, time, uid)
            htStoreyInfoDao.updateDeptIdBySql(appDeptId, time, uid)
            htStoreyUseCaseDao.updateDeptIdBySql(appDeptId, time, uid)
            htDeptProjectDao.updateDeptIdBySql(appDeptId, uid)
        }

        suspend fun updateAppDeptIdFile(emptyDeptId: String, appDeptId: String, uid: Long) {
            val time = System.currentTimeMillis()
            htFormRecordDao.updateDeptUIdBySql(appDeptId, time, uid)
            htFormTemplateDao.updateDeptUIdBySql(appDeptId, time, uid)
            htTagInfoDao.updateDeptUIdBySql(appDeptId, time, uid)
            htTagUseCaseDao.updateDeptUIdBySql(appDeptId, time, uid)
            htStoreyInfoDao.updateDeptUIdBySql(appDeptId, time, uid)
            htStoreyUseCaseDao.updateDeptUIdBySql(appDeptId, time, uid)
            htDeptProjectDao.updateDeptUIdBySql(appDeptId, uid)
        }
    }
}
