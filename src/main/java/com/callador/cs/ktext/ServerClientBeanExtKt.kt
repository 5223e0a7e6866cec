/*
 * Converts rows between the local database entities and the beans sent to or received from the
 * server. Server-to-client conversions are plain field mappings that turn "1"/"0" flag strings
 * into booleans and parse createBy with a 0 fallback. Client-to-server conversions of records that
 * point at other local rows are suspend functions. Each launches an IO job in the caller's scope,
 * uses the DAOs to replace local ids with the server ids of the referenced rows, and then resumes
 * the caller with the finished bean. Several conversions read tenant, dept, user or company logo
 * from SPManagerUtils and AppExt, so their output depends on the current session, and
 * HtPhotoAlbum.toServerData can also insert a watermark detail row.
 */
package com.callador.cs.ktext

import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtDeptProject
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtFormTemplate
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.db.entity.HtWatermarkInfo
import com.callador.cs.db.entity.HtWeatherInfo
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtFormRecordDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.getHtTagInfoDao
import com.callador.cs.db.htAddressDao
import com.callador.cs.db.htWatermarkDetailDao
import com.callador.cs.db.htWatermarkInfoDao
import com.callador.cs.db.htWeatherDao
import com.callador.cs.service.UploadHelper
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TimeUtil
import com.callador.cs.utils.UuidExt
import com.callador.csnet.bean.response.ServerFormTemplate
import com.callador.csnet.bean.response.UserDeptRole
import com.callador.csnet.bean.server.ServerCirculationPhoto
import com.callador.csnet.bean.server.ServerCirculationWatermarkDetail
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerDailyRecordDetail
import com.callador.csnet.bean.server.ServerPhotoAlbum
import com.callador.csnet.bean.server.ServerTagUse
import com.callador.csnet.bean.server.ServerWatermarkDetail
import com.callador.csnet.bean.server.ServerWatermarkInfo
import com.callador.csnet.bean.server.ServerWeatherInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 地址 转换为 服务器数据
 */
fun CsAddressBean.toServerData(): ServerAddressBean {
    // Arguments are positional, so their order must match ServerAddressBean's constructor. hasDel
    // is sent as its string form.
    return ServerAddressBean(
        terminalAddressId,
        id,
        jsonString,
        address,
        createTime,
        tenantId,
        factoryId,
        hasDel.toString(),
        deptId
    )
}

/**
 * 服务器数据 转换为 地址
 */
fun ServerAddressBean.toClientData(): CsAddressBean {
    // The positional order puts id before terminalAddressId, the reverse of toServerData, and
    // createTime is not passed back.
    return CsAddressBean(id, terminalAddressId, jsonString, address, tenantId, factoryId, hasDel, deptId)
}

/**
 * 车间数据转换为服务器数据
 */
fun CsFactoryBean.toServerData(): ServerFactoryBean {
    // Copies the fields into locals so the positional constructor call below reads in one place.
    // status, delFlg and createBy become strings.
    val terminalFactoryId = this.terminalFactoryId
    val id = this.id
    val factoryName = this.factoryName
    val terminalTenantId = this.terminalTenantId
    val terminalRgId = this.terminalRgId
    val description = this.description
    val status = this.status.toString()
    val delFlg = this.delFlg.toString()
    val createBy = this.createBy.toString()
    val createTime = this.createTime
    val terminalUpdateTime = this.terminalUpdateTime
    val terminalCreateTime = this.terminalCreateTime
    val deptId = this.deptId
    // The fourth and fifth constructor arguments are the literal 0, not values taken from this
    // bean.
    return ServerFactoryBean(id, terminalFactoryId, factoryName, 0, 0, description, terminalTenantId, terminalRgId, status, delFlg, createBy, createTime, terminalCreateTime, terminalUpdateTime, deptId)
}

/**
 * 服务器数据 转换为 数据库客户端数据
 */
fun ServerFactoryBean.toClientData(): CsFactoryBean {
    val id = this.id
    val terminalFactoryId: Long = this.terminalFactoryId
    val factoryName = this.factoryName
    // delFlg, status and createBy are parsed with toInt and toLong, which throw
    // NumberFormatException on non-numeric text instead of falling back the way the toLongOrNull
    // calls elsewhere do.
    val delFlg = this.delFlg.toInt()
    val status = this.status.toInt()
    val description = this.description
    val terminalTenantId = this.terminalTenantId
    val terminalRgId = this.terminalRgId
    val createBy = this.createBy.toLong()
    val createTime = this.createTime
    val terminalCreateTime = this.terminalCreateTime
    val terminalUpdateTime = this.terminalUpdateTime
    val deptId = this.deptId
    return CsFactoryBean(terminalFactoryId, id, factoryName, status, description, terminalTenantId, terminalRgId, delFlg, createBy, createTime,terminalCreateTime,terminalUpdateTime, deptId)
}

/**
 * 服务器数据 转换为 数据库客户端数据
 */
fun ServerDailyRecord.toClientData(): HtDailyRecord {
    // The server row's id becomes serverId, and terminalDailyRecordId becomes the local primary
    // key, so a server record maps back onto the local row it was uploaded from.
    val serverId = id
    val id = terminalDailyRecordId
    val weatherId = terminalWeatherId
    val addressId = terminalAddressId
    // Only the exact string "1" counts as deleted; "0", any other text or an empty string gives
    // false.
    val delFlag = delFlag == "1" //当前日记是否已删除
    val createTime = terminalCreateTime
    val updateTime = terminalUpdateTime
    // lastUploadTime takes the same value as updateTime: the record counts as uploaded.
    val postTime = terminalUpdateTime
    // A createBy that is not a number, such as "" or "abc", becomes user 0.
    val postUserId = createBy.toLongOrNull() ?: 0L
    val appDeptId = deptId
    val appTenantId = tenantId
    return HtDailyRecord(id, serverId, weatherId, addressId, delFlag, createTime, updateTime, postUserId, lastUploadTime = postTime, appDeptId = appDeptId, appTenantId = appTenantId)
}

/**
 * 日记详情，客户端数据 转换为 服务器数据
 */
suspend fun HtDailyRecordDetail.toServerData(coroutineScope: CoroutineScope): ServerDailyRecordDetail = suspendCoroutine { continuation ->
    coroutineScope.launch(Dispatchers.IO) {
        // The caller stays suspended until continuation.resume at the end of this job, so every
        // DAO lookup below finishes before the bean is returned.
        val serverId = this@toServerData.serverId
        val id = this@toServerData.id
        val dailyRecordId = this@toServerData.dailyRecordId
        val sort = this@toServerData.sort.toLong()
        val type = this@toServerData.type
        val content = this@toServerData.content
        val photoIds = this@toServerData.photoIds
        val audioId = this@toServerData.audioId
        // The boolean flag is sent as "1" for deleted and "0" otherwise, the inverse of the check
        // in ServerDailyRecordDetail.toClientData.
        val delFlag = if(this@toServerData.delFlag) "1" else "0"
        val createTime = this@toServerData.createTime
        val postUserId = this@toServerData.createBy.toString()
        val updateTime = this@toServerData.lastUpdateTime
        val appDeptId = this@toServerData.appDeptId
        val appTenantId = this@toServerData.appTenantId
        // The terminal* fields carry local ids. The server-side photoIds, audioId and
        // dailyRecordId are filled in below from the DAO lookups.
        val serverData = ServerDailyRecordDetail(postUserId, serverId, id, terminalDailyRecordId = dailyRecordId, sort = sort, type = type, content = content, terminalPhotoIds = photoIds, terminalAudioId = audioId, terminalCreateTime = createTime, delFlag = delFlag, terminalUpdateTime = updateTime, tenantId = appTenantId, deptId = appDeptId)
        //处理照片id
        serverData.terminalPhotoIds?.also {
            // The stored id string is split into a list, the matching album rows are loaded, and
            // their serverIds are joined back into one string. For example, if local ids a,b,c
            // find three rows and only a and c have a serverId, photoIds holds just those two
            // server ids, because mapNotNull drops the null.
            val ids = it.ids2List()
            LogUtil.d("准备查询远程照片id: $it <- 转换结果-> $ids")
            val queryPhotos = htPhotoAlbumDao.getAllListByIdsNoDel(ids)
            // When the query returns null, serverIds is null, and photoIds is then set to null.
            val serverIds = queryPhotos?.mapNotNull { it?.serverId?.toString() }?.toMutableList()
            val tempPhotoIds = serverIds?.list2String()
            LogUtil.d("HtDailyRecordDetail.toServerData() 当前设置 返回给后台的远程 photoIds :${tempPhotoIds}")
            //值设置
            serverData.photoIds = tempPhotoIds
        }

        //处理音频id
        serverData.terminalAudioId?.also {
            // audioId stays unset when no audio use case row has this local id.
            val hauc = htAudioUseCaseDao.getVoById(it)
            hauc?.also {
                serverData.audioId = it.serverId
                LogUtil.d("HtDailyRecordDetail.toServerData() 当前设置 返回给后台的远程 audioId :${serverData.audioId}")
            }
        }
        //退出前处理一下关联
        val entity = htDailyRecordDao.getHtDailyRecordById(serverData.terminalDailyRecordId)
        // The parent daily record's serverId becomes dailyRecordId. It is null while the parent
        // has no server id, and it stays unset when the parent row is not found.
        entity?.also {
            serverData.dailyRecordId = it.serverId
        }
        //返回处理后的值
        continuation.resume(serverData)
    }
}

/**
 * 服务器数据 转换为 日记详情，客户端数据
 */
fun ServerDailyRecordDetail.toClientData(): HtDailyRecordDetail {
    // The server id becomes serverId, and terminalDailyRecordDetailId is used as the local id.
    val serverId = id
    val id = terminalDailyRecordDetailId
    val dailyRecordId = terminalDailyRecordId
    // sort arrives as a Long and is narrowed to Int with toInt.
    val sort = sort.toInt()
    val type = type
    val content = content
    val photoIds = terminalPhotoIds
    val audioId = terminalAudioId
    val delFlag = delFlag == "1" // 与服务器为 1的值相同，即是删除
    val createTime = terminalCreateTime
    // A non-numeric createBy becomes user 0, as in ServerDailyRecord.toClientData.
    val postUserId = createBy.toLongOrNull() ?: 0L
    val updateTime = terminalUpdateTime
    // lastUploadTime is taken from terminalUpdateTime, the same as updateTime.
    val postTime = terminalUpdateTime
    val appDeptId = deptId
    val appTenantId = tenantId
    return HtDailyRecordDetail(id, serverId, dailyRecordId, sort, type, content, photoIds, audioId, postUserId, createTime, updateTime, delFlag, lastUploadTime = postTime, appDeptId = appDeptId, appTenantId = appTenantId)
}

// Converts a photo album record into its server form, filling in the watermark,
// its details (adding a logo part if missing), address and weather data.
suspend fun HtPhotoAlbum.toServerData(coroutineScope: CoroutineScope):ServerPhotoAlbum{
   return suspendCoroutine { continuation ->
   coroutineScope.launch(Dispatchers.IO){
       // photoType is always "0", remarks carries createBy as text, and the server createTime is
       // taken from lastUpdateTime rather than from a creation time.
       val serverData =  ServerPhotoAlbum(
            remarks="$createBy",
            id=serverId,
            terminalPhotoId=id,
            photoType="0",
            photoAddress = serverUrl,
            photoName = fileName,
            photoWidth = fileWidth,
            photoHeight = fileHeight,
            photoSize = fileSize,
            terminalWatermarkId = watermarkId,
            addTime = addTime,
            takePhotoTime = takePhotoTime,
            createTime = lastUpdateTime,
            delFlag = if(delFlag) "1" else "0",
            appTenantId = appTenantId,
            appDeptId = appDeptId
        )

       val terminalWatermarkId = serverData.terminalWatermarkId
       if(terminalWatermarkId!=null){
           // Inside apply the receiver is the watermark info, so serverId here is the watermark's
           // server id, not the album's.
           val htWatermarkInfo = htWatermarkInfoDao.getWatermarkInfo(terminalWatermarkId)
           htWatermarkInfo?.apply {
               serverData.watermarkId = serverId
           }
           val watermarkInfo = htWatermarkInfoDao.getWatermarkInfo(terminalWatermarkId)
           // The second argument is an empty list here, whereas toCirculationData passes
           // listOf("original_data").
           val watermarkDetails = htWatermarkDetailDao.getWatermarkDetails(terminalWatermarkId,emptyList())
           val detailsMutableList = watermarkDetails.toMutableList()
           // Returns the first detail whose partType is "logo". If there is none, a new logo part
           // is built with a fresh UUID, the company logo (or "") as content, the current time and
           // the session's user, tenant and dept, then saved through htWatermarkDetailDao.add and
           // appended to the list. This conversion therefore writes to the database.
           val watermarkLogoInfo = run di@{
               val temp = detailsMutableList.find {
                    val tag = it.partType =="logo"
                    return@find tag
               }
               if(temp!=null){
                   return@di temp
               }
              val time =  System.currentTimeMillis()
               val di = HtWatermarkDetail(
                   id = UuidExt.getUUID(),
                   watermarkId = terminalWatermarkId,
                   partType = "logo",
                   content = SPManagerUtils.companyLogo?:"",
                   createTime = time,
                   lastUpdateTime = time
                   ,createBy = AppExt.currentUid,
                    appTenantId = SPManagerUtils.getTenantId(),
                   appDeptId = SPManagerUtils.getDeptId()
               )
               htWatermarkDetailDao.add(di)
               detailsMutableList.add(di)
               return@di di
           }
           // The list always has at least the logo part at this point, so the size check only
           // matters if the logo step changes; in practice the block runs whenever watermarkInfo
           // exists.
           if(watermarkInfo!=null && detailsMutableList.size>0){
               // The server watermark takes its logo from this logo part's logoUrl, or its content when that is empty.
               val serverWatermarkInfo = watermarkInfo.toServerData(if (watermarkLogoInfo.logoUrl.isNullOrEmpty()) watermarkLogoInfo.content else watermarkLogoInfo.logoUrl)
               val mutableListOf = mutableListOf<ServerWatermarkDetail>()
                detailsMutableList.forEach {
                    // Each detail is converted one after another, each suspending on its own IO
                    // job. Full address and weather beans are then attached, not just the ids that
                    // HtWatermarkDetail.toServerData sets.
                    val serverWatermarkDetail = it.toServerData(coroutineScope)
                    val addressId = it.addressId
                    if(addressId!=null){
                        val htAddress = htAddressDao.getHtAddress(addressId)
                        if(htAddress!=null){
                            serverWatermarkDetail.htAddressInfo = htAddress.toServerData()
                        }
                    }
                    val weatherId = it.weatherId
                    if(weatherId!=null){
                        val htWeather = htWeatherDao.getHtWeather(weatherId)
                        if(htWeather!=null){
                            serverWatermarkDetail.htWeatherInfo = htWeather.toServerData()
                        }
                    }
                   mutableListOf.add(serverWatermarkDetail)
               }
               serverWatermarkInfo.htWatermarkDetailList = mutableListOf
               serverData.watermarkInfo = serverWatermarkInfo
           }
       }

       // When the bean has no server id, the album row is read again by its local id to pick up a
       // serverId stored since this object was loaded. apply logs the value and returns it
       // unchanged, even when it is null.
       if(serverData.id==null){
           serverData.id = htPhotoAlbumDao.getPhotoAlbumById(serverData.terminalPhotoId)?.serverId.apply {
               LogUtil.d("补充设置 相册的服务id:$this")
           }
       }
       continuation.resume(serverData)
   }
   }
}

/**
 * Builds the server bean from positional arguments and then fills the server-side tag and place
 * ids from local rows. The caller is resumed exactly once on every branch below.
 */
suspend fun HtTagUseCase.toServerData(coroutineScope: CoroutineScope): ServerTagUse {

// Resumed from the IO job; a personal tag that is not uploaded yet is uploaded first
return suspendCoroutine { continuation ->
coroutineScope.launch(Dispatchers.IO) {

// The order must match ServerTagUse's constructor; the code below reads tagId, terminalTagId,
// usePlaceType and usePlaceId back from the result. delFlag is sent as "1" or "0".
val serverTagUse = ServerTagUse(
createBy.toString(), serverId, serverTagId, usePlaceType, serverUsePlaceId, tagId, id, usePlaceId, createTime, lastUpdateTime,
if (delFlag) "1" else "0", appTenantId, appDeptId

)

// With no server tag id, the local tag row found by terminalTagId supplies its serverId. That
// value can itself be null when the tag was never uploaded, which is checked again below.
if (serverTagUse.tagId == null) {
LogUtil.d("HtTagUseCase.toServerData 上传标签记录  补充设置远程标签id ")
var htTagInfo: HtTagInfo? = getHtTagInfoDao().getVoById(serverTagUse.terminalTagId)
if (htTagInfo != null) {
serverTagUse.tagId = htTagInfo.serverId
LogUtil.d("HtTagUseCase.toServerData 上传标签记录  补充设置远程标签id :${serverTagUse.tagId} ")
}

}

// Chooses the table by usePlaceType: "1" reads daily records, "2" form records and "3" photo
// albums, each by this use case's local usePlaceId. Any other type, a missing row or a row without
// a serverId leaves usePlaceId null.
if (serverTagUse.usePlaceId == null) {
when (serverTagUse.usePlaceType) {
"1" -> {

LogUtil.d("HtTagUseCase.toServerData 上传标签记录  ${usePlaceId} 日常记录 ")
val htDailyRecord: HtDailyRecord? =
getHtDailyRecordDao().getHtDailyRecordById(usePlaceId)
if (htDailyRecord != null) {
if (htDailyRecord.serverId != null) {
serverTagUse.usePlaceId = htDailyRecord.serverId
LogUtil.d("HtTagUseCase.toServerData 上传标签记录 关联查询日常记录的serverid 传参偶去  ${serverTagUse.usePlaceId}")

}

}
}
"2" -> {
LogUtil.d("HtTagUseCase.toServerData 上传标签记录  ${usePlaceId} 表单 ")
val htFormRecord: HtFormRecord? = getHtFormRecordDao().getHtFormRecordById(usePlaceId )
if (htFormRecord != null) {
if (htFormRecord.serverId != null) {
serverTagUse.usePlaceId = htFormRecord.serverId
LogUtil.d("HtTagUseCase.toServerData 上传标签记录 关联查询表单serverid 传参偶去  ${serverTagUse.usePlaceId}")

}

}
}
"3" -> {
LogUtil.d("HtTagUseCase.toServerData 上传标签记录  ${usePlaceId} 相册 ")
val htPhotoAlbum:HtPhotoAlbum? =getHtPhotoAlbumDao().getPhotoAlbumById(usePlaceId)

if (htPhotoAlbum != null) {
if (htPhotoAlbum.serverId != null) {
serverTagUse.usePlaceId = htPhotoAlbum.serverId
LogUtil.d("HtTagUseCase.toServerData 上传标签记录 关联查询照片的serverid 传参偶去  ${serverTagUse.usePlaceId}")

}
}
}
}
LogUtil.d("HtTagUseCase.toServerData 传参回去了 ")
}


// Only uses with usePlaceType "3" trigger an upload. For the other types a missing tagId is sent
// as null.
if (serverTagUse.tagId == null && serverTagUse.usePlaceType == "3") {
LogUtil.d("个人标签 没有上传  需要上传再 提交使用记录")

val htTagInfo = getHtTagInfoDao().getVoById(serverTagUse.terminalTagId)

if (htTagInfo != null) {

// The callback launches a new IO job so that the tag row can be reread after the upload has stored
// its serverId. On failure, tagId stays null but the caller is still resumed.
UploadHelper.uploadPersonTags(
coroutineScope,
listOf(htTagInfo)
) { success ->
coroutineScope.launch(Dispatchers.IO) {
if (success) {
val uploadedTag = getHtTagInfoDao().getVoById(serverTagUse.terminalTagId)
if (uploadedTag != null) {
serverTagUse.tagId = uploadedTag.serverId
}
}
continuation.resume(serverTagUse)
}
}

} else {
continuation.resume(serverTagUse)
}
} else {
continuation.resume(serverTagUse)
}
}
}

}

fun ServerTagUse.toClientData(): HtTagUseCase {
// The arguments are positional; terminalUpdateTime fills both the update time and the position
// after tagId, and a non-numeric createBy becomes 0.
return HtTagUseCase(terminalTagUseId, id, usePlaceType, terminalTagUsePlaceId, usePlaceId, terminalTagId, terminalCreateTime, terminalUpdateTime, createBy.toLongOrNull()?:0, tagId
, terminalUpdateTime
, delFlag = delFlag=="1"
, appTenantId = tenantId
, appDeptId = deptId
)
}

// Conversion helpers that map client database beans to server beans and back,
// including the suspending lookups that resolve local watermark, weather and
// address identifiers to their server ids.
fun ServerFormTemplate.toDBData(): HtFormTemplate {
    // The string id is parsed to a Long, and text that is not a number gives 0. usingNum and
    // status are parsed to Int and become null when they do not parse.
    val tempId = id
    val tempName = name
    val tempPicUrl = imageUrl
    val tempCreateTime = createTime
    val tempStatus = status
    val tempContent = content
    val tempType = usingNum
    val tempOwnership = provinceIds
    val tempOwnDept = SPManagerUtils.getDeptId()
    // tempOwnUser holds the tenant id and is stored as appTenantId.
    val tempOwnUser = SPManagerUtils.getTenantId()
    val tempUserId = AppExt.currentUid

    // Server templates are stored as the current user's templates, first in sort order until the
    // caller sets it.
    return HtFormTemplate(
        id = tempId.toLongOrNull() ?: 0L,
        name = tempName,
        imageUrl = tempPicUrl,
        provinceIds = tempOwnership,
        createTime = tempCreateTime,
        lastUpdateTime = tempCreateTime,
        createBy = tempUserId,
        usingNum = tempType?.toIntOrNull(),
        sort = 0,
        status = tempStatus?.toIntOrNull(),
        appTenantId = tempOwnUser,
        appDeptId = tempOwnDept,
        content = tempContent,
    )
}

/**
 * The local id goes to terminalWeatherId and the local serverId to id, which are the fields
 * ServerWeatherInfo.toClientData reads back.
 */
fun HtWeatherInfo.toServerData(): ServerWeatherInfo {
    return ServerWeatherInfo(
        id = serverId,
        terminalWeatherId = id,
        weather = weather,
        temperature = temperature,
        windDirection = windDirection,
        windPower = windPower,
        maxTemperature = maxTemperature,
        minTemperature = minTemperature,
        areaCode = areaCode,
        terminalCreateTime = createTime,
        terminalUpdateTime = lastUpdateTime,
        deptId = appDeptId,
        tenantId = appTenantId,
        createBy = createBy.toString(),
    )
}

/**
 * Only "1" switches the watermark on. lastUploadTime equals lastUpdateTime, so the row counts as
 * already uploaded.
 */
fun ServerWatermarkInfo.toClientData(): HtWatermarkInfo {
    return HtWatermarkInfo(
        terminalWatermarkId,
        serverId = id,
        watermarkSwitch = watermarkSwitch == "1",
        watermarkLocation = watermarkLocation,
        createTime = terminalCreateTime,
        createBy = createBy.toLongOrNull() ?: 0,
        lastUpdateTime = terminalUpdateTime,
        lastUploadTime = terminalUpdateTime,
        appDeptId = deptId,
        appTenantId = tenantId,
        alpha = alpha,
        ratio = ratio,
        width = width,
    )
}

/**
 * A null alpha, ratio or width is sent as 0.7, 1 and 10, the same defaults toCirculationData uses.
 * The caller supplies logoUrl, because it comes from a detail part rather than from this row.
 */
fun HtWatermarkInfo.toServerData(logoUrl: String?): ServerWatermarkInfo {
    return ServerWatermarkInfo(
        watermarkSwitch = if (watermarkSwitch) "1" else "0",
        watermarkLocation = watermarkLocation,
        logoUrl = logoUrl,
        terminalCreateTime = createTime,
        terminalUpdateTime = lastUpdateTime,
        terminalWatermarkId = id,
        deptId = appDeptId,
        tenantId = appTenantId,
        createBy = createBy.toString(),
        id = serverId,
        alpha = alpha ?: 0.7f,
        ratio = ratio ?: 1f,
        width = width ?: 10f,
    )
}

fun ServerWatermarkDetail.toClientData(fileName: String): HtWatermarkDetail {
    // A logo keeps the local file name only while the server content is a usable path
    var logoName: String? = fileName
    if (partType == "logo") {
        val logoContent = content ?: ""
        if (logoContent.isEmpty() || logoContent.split("file").size > 2 || logoContent.contains("statics")) {
            logoName = ""
        }
    } else {
        // For any part other than a logo, the server content is kept as the content and the
        // fileName argument is ignored.
        logoName = content
    }
    var logo = ""
    if (partType == "logo") {
        logo = content ?: ""
        // An unusable server logo path falls back to the company logo
        if (logo.isEmpty() || logo.split("file").size > 2 || logo.contains("statics")) {
            logo = SPManagerUtils.companyLogo ?: ""
        }
    }
    // For a logo part, content holds the local file name (or "") and logoUrl the path; for other
    // parts, content is the server text and logoUrl is "".
    return HtWatermarkDetail(
        id = terminalWatermarkDetailId,
        serverId = id,
        watermarkId = terminalWatermarkId,
        partType = partType,
        switchStatus = switchStatus == 1,
        labelName = labelName,
        content = logoName,
        logoUrl = logo,
        weatherId = terminalWeatherId,
        addressId = terminalAddressId,
        createTime = terminalCreateTime,
        lastUpdateTime = terminalUpdateTime,
        createBy = createBy.toLongOrNull() ?: 0,
        lastUploadTime = terminalUpdateTime,
        appDeptId = deptId,
        appTenantId = tenantId,
    )
}

/**
 * needServerId set to false sends a null id, while the local ids still go in the terminal* fields.
 */
suspend fun HtWatermarkDetail.toServerData(
    coroutineScope: CoroutineScope,
    needServerId: Boolean = true
): ServerWatermarkDetail = suspendCoroutine { continuation ->
    coroutineScope.launch(Dispatchers.IO) {
        var serverUrl: String? = null

        var content: String? = this@toServerData.content

        // A logo part sends logoUrl, or its content when logoUrl is null or empty. A date_desc
        // part sends the text TimeUtil.getTimeDesc builds from its content, using "" when content
        // is null. Other parts send their content as stored.
        if (partType == "logo") {
            serverUrl = if (logoUrl == null || logoUrl == "") {
                this@toServerData.content
            } else {
                this@toServerData.logoUrl
            }
            content = serverUrl
        } else if (partType == "date_desc") {
            content = TimeUtil.getTimeDesc(this@toServerData.content ?: "")
        }

        var serverWatermarkDetail = ServerWatermarkDetail(
            id = if (needServerId) serverId else null,
            terminalWatermarkDetailId = this@toServerData.id,
            terminalWatermarkId = this@toServerData.watermarkId,
            partType = this@toServerData.partType,
            switchStatus = if (switchStatus == true) 1 else 0,
            labelName = this@toServerData.labelName,
            content = content,
            terminalWeatherId = this@toServerData.weatherId,
            terminalAddressId = this@toServerData.addressId,
            terminalCreateTime = this@toServerData.createTime,
            terminalUpdateTime = lastUpdateTime,
            createBy = this@toServerData.createBy.toString(),
            tenantId = this@toServerData.appTenantId,
            deptId = this@toServerData.appDeptId
        )

        // The watermark, weather and address server ids are taken from their local rows. Each
        // stays unset when its row is missing, and is null when the row has no server id yet.
        htWatermarkInfoDao.getWatermarkInfo(serverWatermarkDetail.terminalWatermarkId)?.let {
            serverWatermarkDetail.watermarkId = it.serverId
        }

        serverWatermarkDetail.terminalWeatherId?.let { weatherId ->
            htWeatherDao.getHtWeather(weatherId)?.let {
                serverWatermarkDetail.weatherId = it.serverId
            }
        }

        serverWatermarkDetail.terminalAddressId?.let { addressId ->
            htAddressDao.getHtAddress(addressId)?.let {
                serverWatermarkDetail.addressId = it.serverId
            }
        }

        continuation.resume(serverWatermarkDetail)
    }
}

/**
 * Reverses HtWeatherInfo.toServerData. A non-numeric createBy becomes 0, and lastUploadTime equals
 * lastUpdateTime.
 */
fun ServerWeatherInfo.toClientData(): HtWeatherInfo {
    return HtWeatherInfo(
        terminalWeatherId,
        serverId = id,
        weather = weather,
        temperature = temperature,
        windDirection = windDirection,
        windPower = windPower,
        maxTemperature = maxTemperature,
        minTemperature = minTemperature,
        areaCode = areaCode,
        createTime = terminalCreateTime,
        lastUpdateTime = terminalUpdateTime,
        createBy = createBy.toLongOrNull() ?: 0,
        lastUploadTime = terminalUpdateTime,
        appDeptId = deptId,
        appTenantId = tenantId,
    )
}

fun HtFormTemplate.toServerData(): ServerFormTemplate {
    // The arguments are positional, in the order of ServerFormTemplate's constructor. id, status
    // and usingNum become strings, and a null status or usingNum stays null.
    return ServerFormTemplate(createTime, id.toString(), name, status?.toString(), imageUrl, content, usingNum?.toString(), provinceIds)
}

/**
 * 服务器数据转数据库数据
 */
fun UserDeptRole.toDBData(isDefaultDept: Boolean = false): HtDeptProject{

    // Each call makes a fresh UUID, so converting the same role twice gives two rows with
    // different ids. The tenant, appDeptId and createBy come from the current session, and appDeptId
    // uses the stored dept id rather than this.deptId.
    return HtDeptProject(
        id = UuidExt.getUUID(),
        projectName = this.projectName,
        builder = this.builder,
        constructionUnit = this.constructionUnit,
        controlUnit = this.controlUnit,
        designUnit = this.designUnit,
        surveyUnit = this.surveyUnit,
        deptId = this.deptId,
        deptName = this.deptName,
        parentDeptId = this.parentDeptId,
        parentDeptName = this.parentDeptName,
        deptType = this.deptType,
        provinceCode = this.provinceCode,
        orderNum = this.orderNum,
        parentOrderNum =  this.parentOrderNum,
        isDefault = isDefaultDept,
        appTenantId = SPManagerUtils.getTenantId(),
        appDeptId = SPManagerUtils.getDeptId(),
        createBy = AppExt.currentUid
    )
}

/**
 * Only server fields are copied back. The local id, isDefault, appTenantId, appDeptId and createBy are dropped.
 */
fun HtDeptProject.toServerData(): UserDeptRole{
    return UserDeptRole(
        deptId = this.deptId,
        deptName = this.deptName,
        deptType = this.deptType,
        parentDeptId = this.parentDeptId,
        parentDeptName = this.parentDeptName,
        controlUnit = this.controlUnit,
        projectName = this.projectName,
        builder = this.builder,
        constructionUnit = this.constructionUnit,
        designUnit = this.designUnit,
        surveyUnit = this.surveyUnit,
        provinceCode = this.provinceCode,
        orderNum = this.orderNum,
        parentOrderNum = this.parentOrderNum
    )
}

/**
 * 将HtPhotoAlbum转换为upload的数据
 */
suspend fun HtPhotoAlbum.toCirculationData(coroutineScope: CoroutineScope): ServerCirculationPhoto = suspendCoroutine { continuation ->
    coroutineScope.launch(context = Dispatchers.IO) {
        // A photo without a watermark resumes with an empty ServerCirculationPhoto and returns, so
        // the caller is resumed exactly once on this path as well.
        val watermarkId = this@toCirculationData.watermarkId
        if (watermarkId == null) {
            continuation.resume(ServerCirculationPhoto())
            return@launch
        }

        val serverCirculationPhoto = ServerCirculationPhoto()

        val wmInfo = htWatermarkInfoDao.getWatermarkInfo(watermarkId)

        // A null alpha, ratio or width falls back to 0.7, 1 and 10, matching
        // HtWatermarkInfo.toServerData.
        wmInfo?.also {
            serverCirculationPhoto.watermarkLocation = wmInfo.watermarkLocation
            serverCirculationPhoto.watermarkSwitch = wmInfo.watermarkSwitch
            serverCirculationPhoto.alpha = wmInfo.alpha ?: 0.7f
            serverCirculationPhoto.ratio = wmInfo.ratio ?: 1f
            serverCirculationPhoto.width = wmInfo.width ?: 10.0f
        }

        val watermarkInfo = htWatermarkInfoDao.getWatermarkInfo(watermarkId)

        // This list is passed as the second argument of getWatermarkDetails, where
        // HtPhotoAlbum.toServerData passes an empty list.
        val wmExcludeStatus = listOf("original_data")

        val watermarkDetailList: List<HtWatermarkDetail>? =
            htWatermarkDetailDao.getWatermarkDetails(
                watermarkId,
                wmExcludeStatus
            )

        // The detail list is set only when the watermark row exists and at least one detail is
        // returned. Otherwise htWatermarkDetailList keeps ServerCirculationPhoto's default.
        if(watermarkInfo != null && !watermarkDetailList.isNullOrEmpty()) {

            // map calls the suspending conversion one detail at a time, so the details keep the
            // order the DAO returned.
            val serverDetailList = watermarkDetailList.map {
                it.toCirculationData(coroutineScope)
            }

            serverCirculationPhoto.htWatermarkDetailList = serverDetailList
        }

        continuation.resume(serverCirculationPhoto)
    }
}

/**
 * HtWatermarkDetail转ServerCirculationWatermarkDetail
 */
suspend fun HtWatermarkDetail.toCirculationData(coroutineScope: CoroutineScope):  ServerCirculationWatermarkDetail = suspendCoroutine { continuation ->
    coroutineScope.launch(context = Dispatchers.IO) {
        // Chooses the text by part type. A logo uses logoUrl alone, with no fallback to content,
        // unlike HtWatermarkDetail.toServerData, and a null logoUrl gives "". A date_desc part is
        // formatted by TimeUtil.getTimeDesc, and other parts send their content or "".
        // switchStatus is sent as 1 or 0.
        val serverCirculationWatermarkDetail =  ServerCirculationWatermarkDetail(
            if (partType == "logo") {
                logoUrl ?: ""
            } else if (partType == "date_desc") {
                TimeUtil.getTimeDesc(content ?: "")
            } else {
                content ?: ""
            }, labelName, this@toCirculationData.partType, if(switchStatus) 1 else 0)

        continuation.resume(serverCirculationWatermarkDetail)
    }
}
