/*
 * Maps local entities to server beans and back. Client-to-server mappers turn the Boolean delFlag
 * into "1" or "0" and createBy into a string. Some records point at other rows. For those, the
 * mapper is a suspend function: it launches on Dispatchers.IO in the caller's scope, asks the
 * local DAOs for the serverIds that replace terminal ids, and resumes its continuation with the
 * bean. Server-to-client mappers reverse this. delFlag becomes true only for "1", a createBy that
 * won't parse becomes 0, and lastUploadTime is set to the update time so the row counts as synced.
 * The daily-record and form-record mappers nest the photo-use-case mapper.
 */
package com.callador.cs.ktext

import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.db.entity.HtAddressInfo
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtFormRecordDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htTagInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerAddressInfo
import com.callador.csnet.bean.server.ServerAudioFileRecord
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerFormRecord
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerPhotoUseCase
import com.callador.csnet.bean.server.ServerStoreyManagement
import com.callador.csnet.bean.server.ServerStoreyUse
import com.callador.csnet.bean.server.ServerTagManagement
import com.callador.csnet.bean.server.ServerTagUse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The tag is looked up by thisApply.terminalTagId, but tagId is written on the receiver, and it is
 * the receiver that is resumed.
 */
suspend fun ServerTagUse.fillServerTagId(thisApply: ServerTagUse, continuation: Continuation<ServerTagUse>) {
    // tagId is filled in only when a local tag matches terminalTagId; the continuation is resumed either way.
    val tag = htTagInfoDao.getVoById(thisApply.terminalTagId)
    if (tag != null) {
        //此时 是个人标签  补充上传设置 tagId
        LogUtil.d("个人标签 补充上传设置serveId")
        // The local tag's serverId is copied into tagId, replacing whatever tagId held before.
        this.tagId = tag.serverId
    }
    continuation.resume(this)

}

/**
 * Because of the = before the braces, the function builds and returns a (Boolean) -> Unit lambda
 * instead of running anything. On false, the lambda neither launches nor resumes the continuation.
 */
fun ServerTagUse.onServerTagSelected(
    coroutineScope: CoroutineScope,
    thisApply: ServerTagUse,
    continuation: Continuation<ServerTagUse>
) =
    {
            selected: Boolean ->
        if (selected) {
            // A coroutine is launched because fillServerTagId is a suspend function and the
            // selection lambda is not.
            coroutineScope.launch {
                this@onServerTagSelected.fillServerTagId(thisApply, continuation)
            }
        }
        Unit
    }

// Conversion helpers between the client-side address and audio entities and their
// server-side bean counterparts, copying each field across in both directions.
fun HtAddressInfo.toServerData(): ServerAddressInfo {
    // The server's own id comes from serverId, while the local primary key travels as
    // terminalAddressId; the reverse mapper swaps them back.
    return ServerAddressInfo(
        createBy = this.createBy.toString(),
        id = this.serverId,
        terminalAddressId = this.id,
        areaCode = this.areaCode,
        province = this.province,
        city = this.city,
        district = this.district,
        name = this.name,
        address = this.address,
        latitude = this.latitude,
        longitude = this.longitude,
        terminalCreateTime = this.createTime,
        terminalUpdateTime = this.lastUpdateTime,
        tenantId = this.appTenantId,
        deptId = this.appDeptId
    )
}
/**
 * A createBy that doesn't parse as a number falls back to 0L. lastUploadTime takes the server's
 * terminalUpdateTime, so the fetched row counts as uploaded.
 */
fun ServerAddressInfo.toClientData(): HtAddressInfo {
    // The ids are swapped back: terminalAddressId becomes the local primary key and the server id
    // becomes serverId.
    return HtAddressInfo(
        id = this.terminalAddressId,
        serverId = this.id,
        areaCode = this.areaCode,
        province = this.province,
        city = this.city,
        district = this.district,
        name = this.name,
        address = this.address,
        latitude = this.latitude,
        longitude = this.longitude,
        createBy = this.createBy.toLongOrNull() ?: 0L,
        createTime = this.terminalCreateTime,
        lastUpdateTime = this.terminalUpdateTime,
        lastUploadTime = this.terminalUpdateTime,
        appTenantId = this.tenantId,
        appDeptId = this.deptId
    )
}
fun HtAudioUseCase.toServerData(): ServerAudioFileRecord {
    // fileDuration is widened from Int to Long, and serverUrl is sent as filePath.
    return ServerAudioFileRecord(
        createBy = this.createBy.toString(),
        id = this.serverId,
        terminalAudioFileId = this.id,
        filePath = this.serverUrl,
        terminalFileName = this.fileName,
        terminalCreateTime = this.createTime,
        fileSize = this.fileSize,
        fileDuration = this.fileDuration.toLong(),
        delFlag = (if (this.delFlag) "1" else "0"),  // 是否删除标识
        terminalUpdateTime = this.lastUpdateTime,
        tenantId = this.appTenantId,
        deptId = this.appDeptId,
    )
}
fun ServerAudioFileRecord.toClientData(): HtAudioUseCase {
    // A null fileDuration becomes 0. A Long too large for Int is truncated by toInt.
    return HtAudioUseCase(
        id = this.terminalAudioFileId,
        serverId = this.id,
        createTime = this.terminalCreateTime,
        lastUpdateTime = this.terminalUpdateTime,
        createBy = this.createBy.toLongOrNull() ?: 0L,
        fileName = this.terminalFileName,
        fileSize = this.fileSize,
        fileDuration = this.fileDuration?.toInt()?: 0,
        delFlag = this.delFlag == "1",
        serverUrl = this.filePath,
        lastUploadTime = this.terminalUpdateTime,
        appTenantId = this.tenantId,
        appDeptId = this.deptId
    )
}

// Builds the server form of a daily record on the IO dispatcher, resolving the linked
// weather, address, details and photo use cases from the local database.
suspend fun HtDailyRecord.toServerData(coroutineScope: CoroutineScope): ServerDailyRecord =
    suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            // The receiver is captured because inside launch a bare this is the CoroutineScope.
            val htDailyRecord = this@toServerData
            val dailyRecordId = htDailyRecord.id
            // The bean starts out holding local ids. The apply block below adds server ids and
            // nested beans.
            val serverDailyRecord = ServerDailyRecord(
                createBy = htDailyRecord.createBy.toString(),
                id = htDailyRecord.serverId,
                terminalDailyRecordId = dailyRecordId,
                //天气id
                terminalWeatherId = htDailyRecord.weatherId,
                //地址id
                terminalAddressId = htDailyRecord.addressId,
                //删除状态
                delFlag = if (htDailyRecord.delFlag) "1" else "0",
                //创建时间
                createDate = htDailyRecord.createTime,
                //更新时间
                updateDate = htDailyRecord.lastUpdateTime,
                appTenantId = htDailyRecord.appTenantId,
                appDeptId = htDailyRecord.appDeptId
            ).apply {
                //补充替换weatherId和addressId
                if (terminalWeatherId != null) {
                    // terminalWeatherId is a mutable property, so Kotlin can't smart-cast it after
                    // the null check; !! re-asserts it. If no row is found, weatherId keeps its
                    // constructor value.
                    htWeatherDao.getHtWeather(terminalWeatherId!!)?.let {
                        weatherId = it.serverId
                    }
                }
                if (terminalAddressId != null) {
                    htAddressDao.getHtAddress(terminalAddressId!!)?.let {
                        addressId = it.serverId
                    }
                }
                //补充关联serverId
                if (id == null) {
                    // This runs only when the entity has no serverId. It rereads the row by its
                    // local id, so a serverId stored after this instance was loaded is still
                    // picked up.
                    id = htDailyRecordDao.getHtDailyRecordById(terminalDailyRecordId)?.serverId
                    LogUtil.d("补充设置 日常记录的服务id:$id")
                }
                // Address and weather are read a second time here to nest full server beans. The
                // earlier lookups only copied their serverIds.
                val addressInfo = htAddressDao.getHtAddress(terminalAddressId ?: "")?.toServerData()
                val weatherInfo = htWeatherDao.getHtWeather(terminalWeatherId ?: "")?.toServerData()
                // Voice details without content are not uploaded
                val htDailyRecordDetailList =
                    htDailyRecordDetailDao.loadDetails(dailyRecordId).filterNot {
                        // Only details with type "2" and null or empty content are dropped; every
                        // other detail is kept.
                        it.type == "2" && it.content
                            .isNullOrEmpty()
                    }
                        .map {
                            // map is inline, so the suspend call is allowed inside it. Each detail
                            // is converted in turn, one suspension after another.
                            it.toServerData(coroutineScope)
                        }
                // Place type "1" matches the daily-record branch in HtPhotoUseCase.toServerData. A
                // null result from the DAO leaves the list null.
                val htPhotoUseCaseList =
                    htPhotoUseCaseDao.getPhotosUseByPlaceId(dailyRecordId, "1")
                        ?.map {
                            it.toServerData(coroutineScope)
                        }
                this.weatherInfo = weatherInfo
                this.addressInfo = addressInfo
                this.htDailyRecordDetailList =
                    htDailyRecordDetailList.toMutableList()
                this.htPhotoUseCaseList = htPhotoUseCaseList?.toMutableList()
            }
            // Resumed after apply has finished, so the caller gets the bean with ids, nested beans
            // and lists all filled in.
            continuation.resume(serverDailyRecord)
        }
    }

/**
 *
 * 表单记录 客户端-》服务器
 */
suspend fun HtFormRecord.toServerData(coroutineScope: CoroutineScope): ServerFormRecord = suspendCoroutine { continuation ->
    LogUtil.d("表单照片 照片id集合:${this@toServerData.photoIds} Line: 190")
    // The log call above runs on the caller's thread; only the bean building and lookups run on
    // IO.
    coroutineScope.launch(Dispatchers.IO) {
        // templateId is sent as a string. ServerFormRecord.toClientData parses it back and falls
        // back to 0 when the text isn't a number.
        ServerFormRecord(
            createBy = "${this@toServerData.createBy}",
            id = this@toServerData.serverId,
            terminalFormRecordId = this@toServerData.id,
            templateId = this@toServerData.templateId.toString(),
            content = this@toServerData.content,
            terminalPhotoIds = this@toServerData.photoIds,
            terminalFormTitle = this@toServerData.title,
            delFlag = if (this@toServerData.delFlag) "1" else "0",
            terminalCreateTime = this@toServerData.createTime,
            terminalUpdateTime = this@toServerData.lastUpdateTime,
            deptId = this@toServerData.appDeptId,
            tenantId = this@toServerData.appTenantId
        ).apply {
            //表单记录关联的照片需要进行远程ids的映射处理
            terminalPhotoIds?.run {
                // When terminalPhotoIds is null, this whole block is skipped and photoIds and
                // photoUseCaseList keep their constructor values. The same split list drives both
                // the album lookup and the use-case query. Each album row found yields its
                // serverId, or "0" when it has none; ids with no row are dropped. Example: "a,b"
                // where only a exists and has no serverId gives photoIds "0".
                val idLongList = this.ids2List()
                //照片相册的远程id置换
                photoIds = htPhotoAlbumDao.getAllListByIdsNoDel(idLongList)?.map {
                    "${it?.serverId ?: 0L}"
                }?.toMutableList()?.list2String()
                LogUtil.d("HtFormRecord.toServerData 当前设置 返回给后台的远程id:${photoIds}")
                //表单照片 的相册使用记录
                photoUseCaseList = htPhotoUseCaseDao.getPhotosByPidPlaceType(
                    idLongList,
                    terminalFormRecordId, "2"
                )?.map {
                    // The query is for use cases of these photos whose place is this form with
                    // type "2". Each one is converted through the suspend photo-use-case mapper.
                    it.toServerData(coroutineScope)
                }?.toMutableList()
                LogUtil.d("HtFormRecord.toServerData 当前设置 关联相册使用记录数据:${photoUseCaseList?.size}")
            }
            //补充设置
            if (this.id == null) {
                // As with daily records, the row is reread for a serverId only when the entity had
                // none.
                this.id = htFormRecordDao.getHtFormRecordById(terminalFormRecordId)?.serverId
                LogUtil.d("补充设置 表单记录的服务id:${this.id}")
            }
            // Resumed inside apply, after the photo mapping and the id fill-in have both finished.
            continuation.resume(this)
        }
    }
}

/**
 *
 * 表单记录 返回端的数据
 */
fun ServerFormRecord.toClientData(): HtFormRecord = HtFormRecord(
    id = this.terminalFormRecordId,
    serverId = this.id,
    templateId = this.templateId?.toLongOrNull() ?: 0L,
    content = this.content,
    title = this.terminalFormTitle ?: "",
    photoIds = this.terminalPhotoIds,
    delFlag = this.delFlag == "1",
    createTime = this.terminalCreateTime,
    lastUpdateTime = this.terminalUpdateTime,
    createBy = this.createBy.toLongOrNull() ?: 0L,
    //表示已经上传过
    lastUploadTime = this.terminalUpdateTime,
    uploadStatusType = "not-submit",
    appTenantId = this.tenantId,
    appDeptId = this.deptId
)

/**
 * delFlag is true only for "1". A createBy that isn't a whole number becomes 0. lastUploadTime
 * is terminalUpdateTime: the record counts as uploaded.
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
    lastUploadTime = this.terminalUpdateTime,
    appTenantId = tenantId,
    appDeptId = deptId
)

// Builds the upload bean on the IO dispatcher of the given scope and swaps the local
// photo and use place ids for their server ids where those are already known.
suspend fun HtPhotoUseCase.toServerData(coroutineScope: CoroutineScope): ServerPhotoUseCase =
    suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            // The first three positional arguments are createBy as a string, the serverId, and the
            // local id.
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

            // The photo is looked up by its local id. photoId is only set once that photo has a
            // server id.
            val photo = getHtPhotoAlbumDao().getPhotoAlbumById(data.terminalPhotoId)
            // If the photo row is missing or has no serverId, photoId keeps the value the
            // constructor gave it.
            if (null != photo) {
                if (photo.serverId != null) {
                    LogUtil.d("照片关联使用记录 给photoId 赋值服务端的数据:${photo.serverId}")
                    data.photoId = photo.serverId
                }
            }
            // usePlaceType decides which table is read: "1" reads daily records and "2" reads form
            // records. Any other value leaves usePlaceId unchanged.
            when (data.usePlaceType) {
                "1" -> {
                    val dailyRecord =
                        getHtDailyRecordDao().getHtDailyRecordById(this@toServerData.usePlaceId)
                    dailyRecord?.let {
                        // Unlike the photo branch, this copies whatever serverId the record holds,
                        // with no null check.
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
            // Resumed once, after both lookups, on every path through the when.
            continuation.resume(data)
        }
    }

/**
 * The terminal use-case id becomes the local primary key, and the server id becomes the second
 * argument.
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
    lastUploadTime = this.terminalUpdateTime,
    appTenantId = tenantId,
    appDeptId = deptId
)

/**
 * The tag's content is sent as name and its local id as terminalTagId. onOffStatus is passed
 * through as it is.
 */
fun HtTagInfo.toServerData() : ServerTagManagement {
    LogUtil.d("标签数据 当前标签的组织信息:${this.deptId}" )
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

/**
 * A null onOffStatus becomes "0", and a createBy that won't parse becomes 0.
 */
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
    lastUploadTime = this.terminalUpdateTime,
    appTenantId = tenantId,
    appDeptId = deptId
)

// Conversions between the local storey records and their server-side beans.
fun HtStoreyInfo.toServerData(): ServerStoreyManagement {
    // The constructor is called positionally, so argument order matters. The slots this entity
    // can't fill get null. appTenantId is parsed to a Long, and text that isn't a number gives
    // null.
    return ServerStoreyManagement(
        serverId,
        id,
        deptId,
        null,
        null,
        null,
        null,
        null,
        type,
        content,
        null,
        null,
       onOffStatus,
        createTime,
        lastUpdateTime,
        appTenantId?.toLongOrNull(),
        null,
        createBy,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        if (delFlag) "1" else "0"
    )
}

suspend fun HtStoreyUseCase.toServerData(coroutineScope: CoroutineScope): ServerStoreyUse {
    // Unlike the other suspend mappers, the bean is built on the calling thread. Only the DAO
    // lookups run inside the IO coroutine.
    return suspendCoroutine { continuation ->
        val i =ServerStoreyUse(
            serverId,
            id,
            appTenantId,
            appDeptId,
            serverStoreyId,
            storeyId,
            usePlaceType,
            serverUsePlaceId,
            usePlaceId,
            createTime,
            null,
            createBy,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            if (delFlag) "1" else "0"
        )
        coroutineScope.launch(Dispatchers.IO) {
            // Only when no server storey id was given is the local storey row, found by
            // terminalWbsId, read for its serverId.
            if (i.wbsId == null) {
                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  补充设置远程楼层id ")
                i.terminalWbsId?.let { htStoreyInfoDao.getVoById(it) }?.let {
                    i.wbsId = it.serverId
                    LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  补充设置远程楼层id :${storeyId} ")
                }
            }

            // Each branch copies a serverId only when it is non-null, and every branch resumes
            // exactly once. Types "1", "2" and "3" read daily records, form records and photo
            // albums; any other type resumes unchanged.
            if (i.usePlaceId == null) {
                when (i.usePlaceType) {
                    "1" -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  ${usePlaceId} 日常记录 ")
                        // The lookup uses the entity's own usePlaceId, not the bean's, which is
                        // null on this path.
                        htDailyRecordDao.getHtDailyRecordById(usePlaceId)?.let {
                            if (it.serverId != null) {
                                i.usePlaceId = it.serverId
                                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录 关联查询日常记录的serverid 传参偶去  ${i.usePlaceId}")
                            }
                        }
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                    "2" -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  ${usePlaceId} 表单 ")
                        htFormRecordDao.getHtFormRecordById(usePlaceId)?.let {
                            if (it.serverId != null) {
                                i.usePlaceId = it.serverId
                                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录 关联查询表单serverid 传参偶去  ${i.usePlaceId}")
                            }
                        }
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                    "3" -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  ${usePlaceId} 相册 ")
                        htPhotoAlbumDao.getPhotoAlbumById(usePlaceId)?.let {
                            if (it.serverId != null) {
                                i.usePlaceId = it.serverId
                                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录 关联查询照片的serverid 传参偶去  ${i.usePlaceId}")
                            }
                        }
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                    else -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                }
            } else {
                // usePlaceId already holds a value, so no lookup is needed and the bean is resumed
                // at once.
                continuation.resume(i)
            }

        }
    }

}

fun ServerStoreyUse.toClientData(): HtStoreyUseCase {

    // Null ids and place types become "", and a null create time becomes 0. The updateTime string
    // is parsed with the pattern yyyy-MM-dd HH:mm:ss, and that same result fills both time slots
    // that follow createBy's neighbours.
    return HtStoreyUseCase(
        terminalWbsUseId ?: "",
        id,
        usePlaceType ?: "",
        terminalWbsUsePlaceId ?: "",
        usePlaceId,
        terminalWbsId ?: "",
        terminalCreateTime ?: 0,
        TimeUtils.string2Millis(updateTime, "yyyy-MM-dd HH:mm:ss"),
        createBy ?: 0L,
        wbsId,
        TimeUtils.string2Millis(updateTime, "yyyy-MM-dd HH:mm:ss"),
        delFlag = delFlag == "1",
        appTenantId = tenantId,
        appDeptId = deptId
    )
}
