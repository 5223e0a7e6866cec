package com.callador.cs.reposity

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.beans.WaterMarkInfo
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.interfaces.RecordShareProgressListener
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toCirculationData
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToAudioPath
import com.callador.cs.utils.nameToPhotoPath
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.RecordShareListResult
import com.callador.csnet.bean.server.CirculationDailyRecord
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * 新版分享：先上传日志中还没有服务器地址的照片和语音，再提交日志内容，服务器返回每条日志的分享 id
 * （拼在 CsUrls.SHARE_WEB_DAILY_RECORD 后面）。
 */
class ShareRepositoryV2 : BaseRepository() {

    private val upDownRepository = UpDownRepository()

    /**
     * @param isAudioSplit 部分分享：语音不带转写文字
     */
    suspend fun shareManyRecord(
        scope: CoroutineScope,
        records: List<DailyRecord>,
        isAudioSplit: Boolean,
        listener: RecordShareProgressListener<RecordShareListResult>
    ) {
        listener.onStart()
        try {
            val photoLists: List<List<HtPhotoAlbum>> = records.map { record ->
                record.recordDetails.filter { it.htDailyRecordDetail.type == "1" }
                    .flatMap { detail -> detail.photoAlbumList.map { it.htPhotoAlbum } }
            }
            val audioLists: List<List<HtAudioUseCase>> = records.map { record ->
                record.recordDetails.filter { it.htDailyRecordDetail.type == "0" }
                    .mapNotNull { detail -> detail.htDailyRecordDetail.audioId?.let { htAudioUseCaseDao.getVoById(it) } }
            }
            // 上传完成后再提交，进度最多到 99
            val total = photoLists.sumOf { it.size } + audioLists.sumOf { it.size } + 1
            var finished = 0
            photoLists.flatten().forEach { photo ->
                if (photo.serverUrl.isNullOrEmpty()) {
                    val watermark = photo.toCirculationData(scope)
                    val data = if (watermark.watermarkSwitch == true) GsonUtils.toJson(watermark) else null
                    photo.serverUrl = upDownRepository.uploadDailyRecordPhoto(data, File(photo.fileName.nameToPhotoPath()))
                }
                finished++
                listener.progress(finished * 100 / total)
            }
            records.forEachIndexed { index, record ->
                audioLists[index].forEach { audio ->
                    if (audio.serverUrl.isNullOrEmpty()) {
                        val content = record.recordDetails.firstOrNull { it.htDailyRecordDetail.audioId == audio.id }
                            ?.htDailyRecordDetail?.content
                        audio.serverUrl = upDownRepository.uploadDailyRecordAudio(audio, File(audio.fileName.nameToAudioPath()), content)
                    }
                    finished++
                    listener.progress(finished * 100 / total)
                }
            }
            val shareRecords = records.mapIndexed { index, record ->
                val circulationRecord = CirculationDailyRecord(
                    address = record.address?.address ?: "",
                    delFlag = "0",
                    weather = WaterMarkInfo.getWeatherDescription(record.weather) ?: "",
                    terminalCreateTime = record.record.createTime,
                    type = 1
                )
                AppExt.getRecordCirculation(circulationRecord, record, photoLists[index], audioLists[index], true, isAudioSplit)
            }
            when (val result = safeCall("NO") { CsApiService.api.shareRecords(shareRecords) }) {
                is CsResult.Success -> listener.onSuccess(result.data)
                is CsResult.Failure -> listener.onFailure(Throwable(result.errMsg))
            }
        } catch (e: Exception) {
            LogUtil.d("分享失败:${e.message}")
            listener.onFailure(e)
        }
    }
}
