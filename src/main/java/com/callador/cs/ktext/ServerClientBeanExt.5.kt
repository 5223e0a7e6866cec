package com.callador.cs.ktext

import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtFormRecordDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.getHtPhotoUseCaseDao
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerPhotoUseCase
import com.callador.csnet.bean.server.ServerTagManagement

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * delFlag is true only for "1". A createBy that isn't a whole number becomes 0. serverUpdateTime
 * is parsed from terminalUpdateTime and throws if that text isn't numeric.
 */
fun ServerPhotoAlbum.toClientData() = HtPhotoAlbum(
    this.terminalPhotoId,
    this.id,
    this.terminalTakePhotoTime,
    this.terminalCreateTime,
    this.fileName,
    this.photoSize,
    this.photoWidth,
    this.photoHeight,
    this.terminalWatermarkId,
    this.delFlag == "1",
    this.createBy.toLongOrNull() ?: 0,
    this.fileUrl,
    this.terminalUpdateTime,
    serverUpdateTime = this.terminalUpdateTime.toLong(),
    appTenantId = tenantId,
    appDeptId = deptId
)

// Builds the upload bean on the IO dispatcher of the given scope and swaps the local
// photo and use place ids for their server ids where those are already known.
suspend fun HtPhotoUseCase.toServerData(coroutineScope: CoroutineScope): ServerPhotoUseCase =
    suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            val data = ServerPhotoUseCase(
                this@toServerData.createBy.toString(),
                this@toServerData.serverId,
                this@toServerData.id,
                terminalPhotoId = this@toServerData.photoId,
                usePlaceType = this@toServerData.usePlaceType,
                terminalUsePlaceId = this@toServerData.usePlaceId,
                terminalCreateTime = this@toServerData.createTime,
                terminalUpdateTime = this@toServerData.lastUpdateTime,
                delFlag = if (this@toServerData.delFlag) "1" else "0",
                tenantId = this@toServerData.appTenantId,
                deptId = this@toServerData.appDeptId
            )

            // The photo is looked up by its local id. photoId is only set, and the use case only
            // rewritten in the database, once that photo has a server id.
            val photo = getHtPhotoAlbumDao().getPhotoAlbumById(data.terminalPhotoId)
            if (null != photo) {
                if (photo.serverId != null) {
                    LogUtil.d("照片关联使用记录 给photoId 赋值服务端的数据:${photo.serverId}")
                    data.photoId = photo.serverId
                    this@toServerData.serverId = photo.serverId
                    getHtPhotoUseCaseDao().update(this@toServerData)
                }
            }
            // Type "1" resolves usePlaceId from a daily record and "2" from a form record. Any
            // other type leaves usePlaceId as built. A found record with no server id sets it to
            // null.
            when (data.usePlaceType) {
                "1" -> {
                    val dailyRecord =
                        getHtDailyRecordDao().getHtDailyRecordById(this@toServerData.usePlaceId)
                    dailyRecord?.let {
                        data.usePlaceId = dailyRecord.serverId
                        LogUtil.d(" 照片关联使用记录   给 usePlaceId 赋值服务端的数据:${dailyRecord.serverId}")
                    }
                }


                "2" -> {
                    val formRecord =
                        getHtFormRecordDao().getHtFormRecordById(this@toServerData.usePlaceId)
                    formRecord?.let {
                        data.usePlaceId = formRecord.serverId
                        LogUtil.d(" 照片关联使用记录   给 usePlaceId 赋值服务端的数据:${formRecord.serverId}")
                    }
                }

            }
            // The caller stays suspended until every lookup above has finished on the IO
            // dispatcher.
            continuation.resume(data)
        }
    }

/**
 * The server id goes into the second slot and the terminal ids into the local ones, mirroring
 * toServerData.
 */
fun ServerPhotoUseCase.toClientData() = HtPhotoUseCase(
    this.terminalPhotoUseCaseId,
    this.id,
    this.usePlaceType,
    this.terminalUsePlaceId,
    photoId = this.terminalPhotoId,
    createTime = this.terminalCreateTime,
    lastUpdateTime = this.terminalUpdateTime,
    createBy = this.createBy.toLongOrNull() ?: 0,
    delFlag = this.delFlag == "1",
    serverUpdateTime = this.terminalUpdateTime.toLong(),
    appTenantId = tenantId,
    appDeptId = deptId
)

fun HtTagInfo.toServerData() : ServerTagManagement {
    LogUtil.d("标签数据 当前标签的组织信息:${this.deptId}" )
  // The local id travels as terminalTagId and the server id as id. toClientData swaps them back.
  return  ServerTagManagement(
      createBy = this.createBy.toString(),
      id = this.serverId,
      terminalTagId = this.id,
      terminalCreateTime = this.createTime,
      terminalSort = this.sort,
      tenantId = this.appTenantId,
      deptId = this.appDeptId,
      type = this.type,
      name = this.content,
      onOffStatus = this.onOffStatus,
      delFlag = if (this.delFlag) "1" else "0",
      parentDeptId = this.parentDeptId,
      parentDeptName = this.parentDeptName,
      deptName = this.deptName,
      provinceCode = this.provinceCode,
      provinceName = this.provinceName,
      terminalUpdateTime =  this.lastUpdateTime,
  )
}

fun ServerTagManagement.toClientData() = HtTagInfo(
    this.terminalTagId,
    this.id,
    this.name,
    this.type,
    this.delFlag == "1",
    this.createBy.toLongOrNull() ?: 0,
    this.terminalSort,
    deptName = this.deptName,
    parentDeptId = this.parentDeptId,
    parentDeptName = this.parentDeptName,
    provinceCode = this.provinceCode,
    provinceName = this.provinceName,
    onOffStatus = this.onOffStatus ?: "0",
    createTime = this.terminalCreateTime,
    lastUpdateTime = this.terminalUpdateTime,
    serverUpdateTime = this.terminalUpdateTime.toLong(),
    appTenantId = tenantId,
    appDeptId = deptId
)
