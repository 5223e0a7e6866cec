package com.callador.cs.ktext

import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtFormRecordDao
import com.callador.cs.db.getHtPhotoAlbumDao
import com.callador.cs.db.getHtTagInfoDao
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.entity.HtWatermarkDetail
import com.callador.cs.service.UploadHelper
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerTagUse
import com.callador.csnet.bean.server.ServerWatermark
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun HtWatermarkDetail.toServerData(coroutineScope: CoroutineScope,isPreview:Boolean=true): ServerWatermark {
return withContext(Dispatchers.IO) {
var pictureUrl = watermark.getPhotoUrl(coroutineScope, isPreview)
// Only a local file path is uploaded. Values starting with "http" or "assets" are sent unchanged,
// and an empty path stays empty.
if (!pictureUrl.startsWith("http") && !pictureUrl.startsWith("assets")) {

pictureUrl = withContext(Dispatchers.IO) {

if (pictureUrl.isEmpty()){
pictureUrl
}else{
var url: String = upLoadFile(pictureUrl)
LogUtil.d("EditWatermarkDetailViewModel.toServerData 上传水印图片 ${url}")
url
}
}
}

// The qualified receiver selects the overload that takes the resolved picture URL as the logo.
this@toServerData.toServerData(pictureUrl)
}
}

suspend fun HtWatermarkDetail.toServerData(logo: String?): ServerWatermark {
// For draw methods "6" and "7" the create time is sent as null. All other methods send the stored
// time.
val create:Long?= if (this.watermark.drawMethod=="6"||this.watermark.drawMethod=="7"){
null
}else{
this.watermark.createTime
}

val server =  ServerWatermark(
this.watermark.serverId,
this.watermark.localId,
this.watermark.id,
this.watermark.watermarkName,
this.watermarkChecks,
ArrayList(this.interLevelSet),
this.position,
this.textColor,
this.setting,
this.watermark.drawMethod,
this.watermark.watermarkStyle,
this.watermark.areaFlag,
this.watermark.distance,
this.watermark.width,
this.watermark.height,
create,
logo,
this.watermark.useFlag,
this.watermark.appTenantId,
this.watermark.appDeptId,
this.watermark.appUserId
)
return server
}

suspend fun HtTagUseCase.toServerData(coroutineScope: CoroutineScope): ServerTagUse {

// Resumed from the IO job; a personal tag that is not uploaded yet is uploaded first
return suspendCoroutine { continuation ->
coroutineScope.launch(Dispatchers.IO) {

// delFlag is sent as a string, "1" for deleted and "0" otherwise. toClientData reads it back the
// same way.
val serverTagUse = ServerTagUse(
createBy.toString(), serverId, serverTagId, usePlaceType, serverUsePlaceId, tagId, id, usePlaceId, createTime, lastUpdateTime,
if (delFlag) "1" else "0", appTenantId, appDeptId

)

// A missing remote tag id is filled from the local tag's serverId. It stays null if the tag is not
// found or has not been synced.
if (serverTagUse.tagId == null) {
LogUtil.d("HtTagUseCase.toServerData 上传标签记录  补充设置远程标签id ")
var htTagInfo: HtTagInfo? = getHtTagInfoDao().getVoById(serverTagUse.terminalTagId)
if (htTagInfo != null) {
serverTagUse.tagId = htTagInfo.serverId
LogUtil.d("HtTagUseCase.toServerData 上传标签记录  补充设置远程标签id :${serverTagUse.tagId} ")
}

}

// The remote place id is looked up by place type: "1" daily record, "2" form, "3" photo album. It
// is left null when the record is missing or has no serverId.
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


if (serverTagUse.tagId == null && serverTagUse.usePlaceType == "3") {
LogUtil.d("个人标签 没有上传  需要上传再 提交使用记录")

val htTagInfo = getHtTagInfoDao().getVoById(serverTagUse.terminalTagId)

if (htTagInfo != null) {

UploadHelper.uploadPersonTags(
coroutineScope,
listOf(htTagInfo)
) { success ->
coroutineScope.launch(Dispatchers.IO) {
if (success) {
// The tag is read again so the serverId written by the upload is picked up. If the upload fails,
// tagId stays null.
val uploadedTag = getHtTagInfoDao().getVoById(serverTagUse.terminalTagId)
if (uploadedTag != null) {
serverTagUse.tagId = uploadedTag.serverId
}
}
continuation.resume(serverTagUse)
}
}

}
} else {
continuation.resume(serverTagUse)
}
}
}

}

fun ServerTagUse.toClientData(): HtTagUseCase {
// A createBy value that is not numeric becomes 0, and delFlag is true only for "1".
return HtTagUseCase(terminalTagUseId, id, usePlaceType, terminalTagUsePlaceId, usePlaceId, terminalTagId, terminalCreateTime, terminalUpdateTime, createBy.toLongOrNull()?:0, tagId
, terminalUpdateTime
, delFlag = delFlag=="1"
, appTenantId = tenantId
, appDeptId = deptId
)
}
