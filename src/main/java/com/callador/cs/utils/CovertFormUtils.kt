/*
 * Builds a JSON form payload from a list of daily-record details, after first turning
 * untranscribed voice recordings into text with the Tencent Cloud one-sentence speech recognizer.
 * convert2Form starts one recognition per qualifying audio file at the same time, writes each
 * result back onto its record, then joins the texts and adds the images, the storey/WBS info, the
 * weather and a timestamp. photos2From builds record details from image paths and passes them
 * through the same conversion. transformWithOne wraps the recognizer's callback in a suspend call
 * that always finishes with a string, empty when recognition cannot run.
 */
package com.callador.cs.utils

import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.callador.cs.beans.WbsNameIdBean
import com.callador.cs.db.getHtDailyRecordDao
import com.callador.cs.db.getHtWeatherDao
import com.callador.cs.db.relationbean.DailyRecordDetail
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.createDailRecordDetail
import com.callador.cs.ktext.dailyRecordDetail2PathList
import com.callador.cs.ktext.isAudio
import com.callador.cs.ktext.isText
import com.callador.cs.ui.isNetOk
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFormat
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFrequence
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StoreyManager

object CovertFormUtils {
    /**
     * Holds the most recently built recognizer; each transformWithOne call replaces it before
     * using it.
     */
    private var recognizer: QCloudOneSentenceRecognizer? = null

    /**
     * [recordList]录像音频列表
     * 第一个String包含转表单数据， 第二个StoreyInfoBean中包含楼层信息
     */
    suspend fun convert2Form(recordList: List<DailyRecordDetail>): Pair<String, StoreyInfoBean?> {
        // Bridges the IO-side work back to the caller, and resumes exactly once after the JSON is
        // built.
        return suspendCoroutine {
            MainScope().launch(Dispatchers.IO) {
                // 语音转文字
                val deferredMap = HashMap<String, Deferred<String?>>()
                // Only records of type "0" with blank content and a non-empty audioId need
                // speech-to-text.
                recordList.filter {
                    val detail = it.htDailyRecordDetail
                    detail.type == "0" && detail.content.isNullOrBlank() && !detail.audioId.isNullOrEmpty()
                }.forEach {
                    val voiceName = RecordManager.getRecordVoiceName(it.htDailyRecordDetail)
                    val nameToAudioPath = voiceName?.let { recordName ->
                        recordName.nameToAudioPath()
                    }
                    // async starts at once, so every transcription runs concurrently and is only
                    // awaited in the pairing loop below.
                    val defer = async { nameToAudioPath?.let { path -> transformWithOne(File(path)) } }
                    // A record without a voice name is keyed by "", and records that share a key
                    // keep only the last deferred.
                    deferredMap[nameToAudioPath ?: ""] = defer
                }
                val mapDeferred = deferredMap.toMutableMap()

                // 配对多个语音的返回
                mapDeferred.forEach { entry ->
                    var record: DailyRecordDetail? = null
                    // Works out each record's audio path the same way as above, with null mapped
                    // to "", and takes the first record whose path equals the key.
                    for (recordBean in recordList) {
                        val recordName =
                            RecordManager.getRecordVoiceName(recordBean.htDailyRecordDetail)
                        val audioPath = recordName?.let { recordName ->
                            recordName.nameToAudioPath()
                        } ?: ""
                        if (audioPath == entry.key) {
                            record = recordBean
                            break
                        }
                    }
                    if (record != null) {
                        // A failed transcription becomes null, so that record keeps its stored
                        // content.
                        val transTxt = try {
                            entry.value.await()
                        } catch (e: Exception) {
                            null
                        }
                        // transTxt is set on the record object inside recordList, which is where
                        // the content join reads it.
                        record.transTxt = transTxt
                    }
                }

                // 表单提交当内容
                val content = recordList.filter {
                    // A transcription wins over stored content, and blanks, including the "" from
                    // a failed recognition, are dropped; for example, a transcribed "a" plus a
                    // text record "b" gives "a\nb".
                    it.isAudio() || it.isText()
                }.map {
                    it.transTxt ?: it.htDailyRecordDetail.content
                }.filter {
                    !it.isNullOrBlank()
                }.joinToString("\n")

                val sceneImages = recordList.dailyRecordDetail2PathList()

                var wbsNameId = WbsNameIdBean("", "")
                var storeyBaseInfoBean: StoreyInfoBean? = null
                var weatherInfo: HashMap<String, Any?> = HashMap()
                // Storey, WBS and weather all come from the first record only, so an empty list
                // leaves wbs as two empty strings and weatherInfo empty.
                if (recordList.isNotEmpty()) {
                    val recordBaseInfoBean = recordList[0]
                    val recordBase = recordBaseInfoBean.htDailyRecordDetail
                    val storeyUseList = StoreyManager.getPlaceAllStoreyUseList(
                        this, recordBase.dailyRecordId, "1", SPManagerUtils.getDeptId() ?: ""
                    )
                    // Only the first storey in the returned list is used, and it is also returned
                    // to the caller as the Pair's second value.
                    if (storeyUseList.isNotEmpty()) {
                        val placeBase = storeyUseList[0]
                        storeyBaseInfoBean = StoreyInfoBean(placeBase) //获得楼层实体类
                        StoreyManager.getWholeStoreyInfo(storeyBaseInfoBean, SPManagerUtils.getDeptId() ?: "")
                        val wbsNameBuilder = SpannableStringBuilder()
                        AppExt.getWbsInfoWholeContent(storeyBaseInfoBean, wbsNameBuilder, " ", true, 8)
                        // The id is the storey's serverId as text, or "" when it is null; the name
                        // is whatever the builder collected.
                        wbsNameId = WbsNameIdBean(placeBase.serverId?.toString() ?: "", wbsNameBuilder.toString())
                    }

                    // 获得天气数据
                    val weatherId = getHtDailyRecordDao().getHtDailyRecordById(recordBase.dailyRecordId)?.weatherId
                    // weatherInfo stays an empty map if the record has no weatherId or no weather
                    // row is found.
                    weatherId?.let {
                        val mWeather = getHtWeatherDao().getHtWeather(it)
                        if (mWeather != null) {
                            // The temperature loses its ℃ sign, so "25℃" is sent as "25".
                            weatherInfo = hashMapOf(
                                "weather" to mWeather.weather,
                                "temperature" to mWeather.temperature?.replace("℃", ""),
                                "windDirection" to mWeather.windDirection,
                                "windPower" to mWeather.windPower
                            )
                        }
                    }
                }

                // With no records the current time is used; otherwise it is the first record's
                // createTime.
                val createAt = if (recordList.isEmpty()) {
                    System.currentTimeMillis()
                } else {
                    recordList[0].htDailyRecordDetail.createTime
                }

                // These five keys make up the submitted form, with the WBS bean and weather map
                // nested as objects in the JSON.
                val hashMap: HashMap<String, Any> = hashMapOf(
                    "content" to content,
                    "sceneImages" to sceneImages,
                    "wbs" to wbsNameId,
                    "weatherInfo" to weatherInfo,
                    "createAt" to createAt
                )

                val gson = GsonUtils.toJson(hashMap)
                LogUtil.d("日常记录转表单,提交的数据:$gson")

                val toJson = gson
                it.resume(Pair(toJson, storeyBaseInfoBean))
            }
        }
    }

    /**
     * Runs in the caller's scope on IO; the result is exactly what convert2Form returns for the
     * created details.
     */
    suspend fun photos2From(
        coroutineScope: CoroutineScope,
        photoPathList: List<String>
    ): Pair<String, StoreyInfoBean?> = suspendCoroutine {
        coroutineScope.launch(Dispatchers.IO) {
            // Paths whose files no longer exist are skipped before a record detail is created for
            // each remaining one.
            val mutableList = photoPathList.filter { File(it).exists() }.map {
                createDailRecordDetail(coroutineScope, it)
            }.toMutableList()
            it.resume(convert2Form(mutableList))
        }
    }

    /**
     * convert2Form never passes deleteAfterTransformed, so its audio files are kept.
     */
    private suspend fun transformWithOne(audioFile: File, deleteAfterTransformed: Boolean = false) =
        suspendCoroutine<String> { continuation ->
            MainScope().launch {
                // The network check and the file read run on IO, while the recognizer is built and
                // driven from the main dispatcher.
                val isNetOk = withContext(Dispatchers.IO) {
                    isNetOk()
                }
                // Resuming with "" here lets the awaiting caller continue without a transcription.
                if (!isNetOk) {
                    ToastUtils.showLong("网络未连接，无法转译")
                    // 无网络时也要结束等待，否则调用方会一直挂起
                    continuation.resume("")
                    return@launch
                }
                recognizer = QCloudOneSentenceRecognizer(
                    "YOUR_APP_ID",
                    "YOUR_SECRET_ID",
                    "YOUR_SECRET_KEY",
                )
                // An unreadable file also resolves to "" instead of throwing into the caller.
                val readBytes = try {
                    withContext(Dispatchers.IO) {
                        audioFile.readBytes()
                    }
                } catch (e: Exception) {
                    continuation.resume("")
                    return@launch
                }
                val fileName = FileUtils.getFileName(audioFile)
                // Any name containing ".mp3", in any case, is sent as MP3; every other file is
                // sent as WAV, both declared at 16 kHz.
                val mp3 = fileName.contains(".mp3", ignoreCase = true)
                recognizer?.recognize(
                    readBytes, if (mp3) {
                        QCloudAudioFormat.QCloudAudioFormatMp3
                    } else {
                        QCloudAudioFormat.QCloudAudioFormatWav
                    }, QCloudAudioFrequence.QCloudAudioFrequence16k.frequence
                )
                recognizer?.setCallback(object : QCloudOneSentenceRecognizerListener {
                    override fun recognizeResult(
                        recognizer: QCloudOneSentenceRecognizer?,
                        result: String?,
                        exception: Exception?
                    ) {
                        // The file is deleted only when asked, whether recognition succeeded or
                        // failed.
                        if (deleteAfterTransformed) {
                            FileUtils.delete(audioFile)
                        }
                        // A recognizer exception or a null result both resolve to "", so the
                        // continuation always gets a string.
                        continuation.resume(if (exception == null) result ?: "" else "")
                    }

                    override fun didStartRecord() {}

                    override fun didStopRecord() {}
                })
            }
        }

}
