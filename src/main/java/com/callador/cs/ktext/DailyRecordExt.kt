package com.callador.cs.ktext

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.PhotoAlbum
import com.callador.cs.utils.PhotoWaterMarkManager
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import com.callador.cs.utils.nameToPhotoPath
import java.io.File
import kotlinx.coroutines.CoroutineScope

// 记录详情类型: "0" 语音, "1" 照片, "2" 文字
fun DailyRecordDetail.isAudio() = htDailyRecordDetail.type == "0"
fun DailyRecordDetail.isImage() = htDailyRecordDetail.type == "1"
fun DailyRecordDetail.isText() = htDailyRecordDetail.type == "2"

fun DailyRecord.getAudioCount() = recordDetails.count { it.isAudio() }
fun DailyRecord.getTextCount() = recordDetails.count { it.isText() }

/** 记录中的照片张数 */
fun DailyRecord.getImageCount() =
    recordDetails.filter { it.isImage() }.sumOf { d -> d.htDailyRecordDetail.photoIds?.ids2List()?.count { it.isNotEmpty() } ?: 0 }
fun getImageCounts(records: List<DailyRecord>) = records.sumOf { it.getImageCount() }

// 数量不是表的列, 由详情算出
val DailyRecord.audioCount: Int
    @JvmName("audioCountOf") get() = getAudioCount()
val DailyRecord.imageCount: Int
    @JvmName("imageCountOf") get() = getImageCount()

/** 记录的第一张照片(分享的缩略图) */
fun getFirstImage(record: DailyRecord): HtPhotoAlbum? =
    record.recordDetails.filter { it.isImage() }.firstNotNullOfOrNull { it.photoAlbumList.firstOrNull()?.htPhotoAlbum }
fun getFirstImages(records: List<DailyRecord>): HtPhotoAlbum? = records.firstNotNullOfOrNull { getFirstImage(it) }

/** 照片详情的照片路径 */
fun List<DailyRecordDetail>.dailyRecordDetail2PathList(): List<String> =
    filter { it.isImage() }.flatMap { it.photoAlbumList }.map { it.htPhotoAlbum.fileName.nameToPhotoPath() }

fun <T : ViewModel> AppCompatActivity.getViewModel(cls: Class<T>): T = ViewModelProvider(this)[cls]

private fun newDetail(dailyRecordId: String, sort: Int, type: String, time: Long) = HtDailyRecordDetail(
    id = UuidExt.getUUID(time), dailyRecordId = dailyRecordId, sort = sort, type = type,
    createBy = AppExt.currentUid, createTime = time, lastUpdateTime = time,
    appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
)

/**
 * 新建一条日常记录并入库; dbType 0 为日常记录, 1 为流转回复用的记录(不在列表显示)
 */
suspend fun createEmptyDailyRecord(coroutineScope: CoroutineScope, dbType: Int): DailyRecord {
    val time = System.currentTimeMillis()
    val record = HtDailyRecord(
        id = UuidExt.getUUID(time), createTime = time, lastUpdateTime = time, createBy = AppExt.currentUid, dbType = dbType,
        appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
    )
    htDailyRecordDao.add(record)
    return DailyRecord(record, mutableListOf())
}

/**
 * 用拍摄或选取的照片新建一条照片记录: 照片入相册并关联到记录
 */
suspend fun CoroutineScope.createPhotosDailyRecord(images: List<String>, dbType: Int): DailyRecord {
    val dailyRecord = createEmptyDailyRecord(this, dbType)
    val time = System.currentTimeMillis()
    val photos = images.map { path ->
        val file = File(path)
        val (width, height) = AppExt.getImageWidthHeight(path)
        PhotoWaterMarkManager.addOrGetPhoto(
            this, HtPhotoAlbum(
                id = "", takePhotoTime = getTakePhotoTime(file) ?: time, addTime = time, fileName = file.name,
                fileSize = file.length(), fileWidth = width, fileHeight = height, createBy = AppExt.currentUid,
                lastUpdateTime = time, dbType = dbType
            ), dailyRecord.record.id, "1"
        )
    }
    val detail = newDetail(dailyRecord.record.id, 0, "1", time).apply { photoIds = photos.joinToString(",") { it.id } }
    htDailyRecordDetailDao.add(detail)
    dailyRecord.recordDetails.add(DailyRecordDetail(detail, photos.map { PhotoAlbum(it) }.toMutableList()))
    AppExt.updateRecordPageList()
    return dailyRecord
}

/**
 * 用录好的语音新建一条语音记录, 返回记录和语音
 */
suspend fun createAudioDailyRecord(coroutineScope: CoroutineScope, audioFile: File, dbType: Int, duration: Int): Pair<DailyRecord, HtAudioUseCase> {
    val dailyRecord = createEmptyDailyRecord(coroutineScope, dbType)
    val time = System.currentTimeMillis()
    val audio = HtAudioUseCase(
        id = UuidExt.getUUID(time), createTime = time, lastUpdateTime = time, createBy = AppExt.currentUid,
        fileName = audioFile.name, fileSize = audioFile.length(), fileDuration = duration,
        appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId()
    )
    htAudioUseCaseDao.add(audio)
    val detail = newDetail(dailyRecord.record.id, 0, "0", time).apply { audioId = audio.id }
    htDailyRecordDetailDao.add(detail)
    dailyRecord.recordDetails.add(DailyRecordDetail(detail))
    AppExt.updateRecordPageList()
    return Pair(dailyRecord, audio)
}

/**
 * 单张照片转成照片详情(不入库), 用于照片生成表单
 */
suspend fun createDailRecordDetail(coroutineScope: CoroutineScope, photoPath: String): DailyRecordDetail {
    val photo = htPhotoAlbumDao.getPhotoAlbumByFileName(File(photoPath).name)
    val detail = newDetail("", 0, "1", photo?.takePhotoTime ?: System.currentTimeMillis()).apply { photoIds = photo?.id }
    return DailyRecordDetail(detail, listOfNotNull(photo).map { PhotoAlbum(it) }.toMutableList())
}
