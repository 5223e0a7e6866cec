package com.callador.cs.ktext

import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.csnet.bean.server.ServerAudioFileRecord
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerFormRecord
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerStoreyUse
import com.callador.csnet.bean.server.ServerTagManagement
import com.callador.csnet.bean.server.ServerTagUse
import kotlinx.coroutines.CoroutineScope

/**
 * 上传成功后用服务端返回的数据回填本地: 记下服务端 id, 上传时间记为本地的修改时间(之后再修改才需要重传)
 */
object UpdateLocalByServerManager {

    suspend fun updateRecordDataByServer(coroutineScope: CoroutineScope, serverRecords: List<ServerDailyRecord?>): Boolean {
        serverRecords.filterNotNull().forEach { server ->
            val local = htDailyRecordDao.getHtDailyRecordById(server.terminalDailyRecordId) ?: return false
            local.serverId = server.id ?: local.serverId
            local.lastUploadTime = local.lastUpdateTime
            htDailyRecordDao.update(local)
            server.htDailyRecordDetailList?.forEach { detail ->
                htDailyRecordDetailDao.getDetail(detail.terminalDailyRecordDetailId)?.let {
                    it.serverId = detail.id ?: it.serverId
                    it.lastUploadTime = it.lastUpdateTime
                    htDailyRecordDetailDao.update(it)
                }
            }
            server.htPhotoUseCaseList?.forEach { use ->
                htPhotoUseCaseDao.getDetail(use.terminalPhotoUseCaseId)?.let {
                    it.serverId = use.id ?: it.serverId
                    it.lastUploadTime = it.lastUpdateTime
                    htPhotoUseCaseDao.update(it)
                }
            }
        }
        return true
    }

    suspend fun updateServerForm2DB(coroutineScope: CoroutineScope, serverForms: List<ServerFormRecord>): Boolean {
        serverForms.forEach { server ->
            val local = htFormRecordDao.getHtFormRecordById(server.terminalFormRecordId) ?: return false
            local.serverId = server.id ?: local.serverId
            local.lastUploadTime = local.lastUpdateTime
            htFormRecordDao.update(local)
            server.photoUseCaseList?.forEach { use ->
                htPhotoUseCaseDao.getDetail(use.terminalPhotoUseCaseId)?.let {
                    it.serverId = use.id ?: it.serverId
                    it.lastUploadTime = it.lastUpdateTime
                    htPhotoUseCaseDao.update(it)
                }
            }
        }
        return true
    }

    suspend fun updateServerPhotoData2DB(coroutineScope: CoroutineScope, serverPhotos: List<ServerPhotoAlbum>): Boolean {
        serverPhotos.forEach { server ->
            val local = htPhotoAlbumDao.getPhotoAlbumById(server.terminalPhotoId) ?: return false
            local.serverId = server.id ?: local.serverId
            local.serverUrl = server.fileUrl ?: server.photoAddress ?: local.serverUrl
            local.lastUploadTime = local.lastUpdateTime
            htPhotoAlbumDao.update(local)
        }
        return true
    }

    suspend fun updateServerRecordAudio2DB(coroutineScope: CoroutineScope, serverAudios: List<ServerAudioFileRecord>): Boolean {
        serverAudios.forEach { server ->
            val local = htAudioUseCaseDao.getVoById(server.terminalAudioFileId) ?: return false
            local.serverId = server.id ?: local.serverId
            local.serverUrl = server.filePath ?: local.serverUrl
            local.lastUploadTime = local.lastUpdateTime
            htAudioUseCaseDao.update(local)
        }
        return true
    }

    suspend fun updateServerStoreyUse2DB(coroutineScope: CoroutineScope, serverUses: List<ServerStoreyUse>): Boolean {
        serverUses.forEach { server ->
            val local = htStoreyUseCaseDao.getStoreyUseById(server.terminalWbsUseId ?: return@forEach) ?: return@forEach
            local.serverId = server.id ?: local.serverId
            local.lastUploadTime = local.lastUpdateTime
            htStoreyUseCaseDao.update(local)
        }
        return true
    }

    suspend fun updateServerTag2DB(coroutineScope: CoroutineScope, serverTags: List<ServerTagManagement>): Boolean {
        serverTags.forEach { server ->
            val local = htTagInfoDao.getVoById(server.terminalTagId) ?: return@forEach
            local.serverId = server.id ?: local.serverId
            local.lastUploadTime = local.lastUpdateTime
            htTagInfoDao.update(local)
        }
        return true
    }

    suspend fun updateServerTagUse2DB(coroutineScope: CoroutineScope, serverUses: List<ServerTagUse>): Boolean {
        serverUses.forEach { server ->
            val local = htTagUseCaseDao.getTagUseById(server.terminalTagUseId) ?: return@forEach
            local.serverId = server.id ?: local.serverId
            local.lastUploadTime = local.lastUpdateTime
            htTagUseCaseDao.update(local)
        }
        return true
    }

    suspend fun updateServerWaterUploadTime(coroutineScope: CoroutineScope, watermarkId: String): Boolean {
        val local = htWatermarkInfoDao.getWatermarkInfo(watermarkId) ?: return false
        local.lastUploadTime = local.lastUpdateTime
        return htWatermarkInfoDao.update(local) > 0
    }
}
