/*
 * Coordinates background uploads of locally stored records to the server and reports each outcome
 * through a Boolean callback. A daily record moves through a fixed order: its pending audio, then
 * its valid photos, then the record itself, then pending tag-use rows, and storey-use rows after
 * that. A form record uploads its photos first and the form after them. Most public entry points
 * launch a coroutine in the caller's scope and return at once, so the result comes only through
 * the callback, not when the suspend call returns. The only shared state is waterMutex, a single
 * lock held by this singleton.
 */
package com.callador.cs.service

import android.content.Intent

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.entity.HtDailyRecord
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoAlbum
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.ktext.AutoUploadExt
import com.callador.cs.ktext.isValidateFile
import com.callador.cs.ktext.toServerData
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.nameToPhotoPath
import com.callador.csnet.bean.server.ServerDailyRecord
import com.callador.csnet.bean.server.ServerFormRecord

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

object UploadHelper {

    //照片图片处理用
    val waterMutex = Mutex()

    /**
     * 上传日常记录-洞察
     */
    suspend fun uploadRecordHoleData(
        coroutineScope: CoroutineScope,
        htDailyRecord: HtDailyRecord,
        resultCallback: (Boolean) -> Unit
    ) {
        //先判断是否有音频需要上传
        val voiceList =
            AutoUploadExt.getSingleNeedUploadVoiceForRecord(coroutineScope, htDailyRecord.id)
        // Audio must go first. When the record has pending audio, the audio branch also handles
        // the photos and the record body, so this call finds its photos only on the branches
        // below.
        if (!voiceList.isNullOrEmpty()) {
            //先判断是否有音频需要上传 , 有音频等音频数据返回后---处理照片---然后处理 日常记录--的Form---的逻辑
            LogUtil.d("上传日常记录监控 1: 准备上传语音")
            // This returns as soon as the audio chain is launched. resultCallback fires later,
            // from inside that chain.
            uploadAudioPhotoRecord(coroutineScope, htDailyRecord, voiceList) {
                if (it) {
                    //上传记录成功后 --- 回调
                    try {
                        // Only the success call is wrapped. An exception thrown by the caller's
                        // handler is logged here instead of propagating into the coroutine that
                        // delivered the result.
                        resultCallback(it)
                    } catch (e: Exception) {
                        LogUtil.d("上传日常记录: 监控,触发错误 :${e.message}")
                    }

                } else {
                    LogUtil.d("单条记录 + 语音 上传过程有问题,表单数据不对或者.... 后端未处理成功 触发轮训")
                    resultCallback(it)
                }
            }

        } else {
            //没有音频数组  直接判断有没有照片, 有照片 上传照片 , 再上传日常记录表单数据
            //    需要上传的日常图片数据
            val needUploadDailyPhotoList =
                AutoUploadExt.getSingleNeedUploadPhoto(coroutineScope, htDailyRecord.id, "1")
            // The "1" passed above selects daily-record photos. uploadFormHoleData passes "2" for
            // form photos.
            if (!needUploadDailyPhotoList.isNullOrEmpty()) {
                LogUtil.d("上传日常记录监控 1: 没有语音 准备传照片+日常记录")
                LogUtil.d("上传日常记录监控  70行 uploadRecordHoleData ")
                // False tells uploadPhotos not to attach the tag-use step. For daily records, tag
                // use is uploaded after the record, in uploadRecord.
                uploadPhotoAndRecord(coroutineScope, htDailyRecord, needUploadDailyPhotoList, false) {
                    if (it) {
                        //上传记录成功后 --- 回调
                        try {
                            resultCallback(it)
                        } catch (e: Exception) {
                            LogUtil.d("上传日常记录: 监控,触发错误 :${e.message}")
                        }

                    } else {
                        LogUtil.d("单条记录 + 语音 上传过程有问题,表单数据不对或者.... 后端未处理成功 触发轮训")
                        resultCallback(it)
                    }
                }

            } else {
                //纯记录表单数据的上传
                LogUtil.d("上传日常记录监控  最终1: 没有语音+照片  准备上传 日常记录")
                LogUtil.d("新日常记录监控 790行 上传日常记录 uploadRecordHoleData :${htDailyRecord.id}")
                // A local broadcast goes out before a record-only upload, on this branch only. The
                // audio and photo branches do not send it.
                val intent = Intent("UPLOAD_RECORD_DATA_INDEX")
                intent.putExtra("popauto", true)
                LocalBroadcastUtil.sendLocalBroadcast(intent)
                uploadRecord(coroutineScope, htDailyRecord) {
                    if (it) {
                        //上传记录成功后 --- 回调
                        try {
                            resultCallback(it)
                        } catch (e: Exception) {
                            LogUtil.d("上传日常记录: 监控,触发错误 :${e.message}")
                        }

                    } else {
                        LogUtil.d("单条记录 + 语音 上传过程有问题,表单数据不对或者.... 后端未处理成功 触发轮训")
                        resultCallback(it)
                    }
                }
            }
        }
    }

    /*
     * 每一条日常记录上传，要先要上传这条记录里的语音
     */
    private suspend fun uploadAudioPhotoRecord(
        coroutineScope: CoroutineScope,
        htDailyRecord: HtDailyRecord,
        notUploadVoice: List<HtAudioUseCase>,
        resultCallback: (Boolean) -> Unit
    ) {
        // The audio chain starts at index 0 with no progress callback. The trailing lambda runs
        // once that chain reports.
        coroutineScope.launch {
            // 语音全部传完后 再传照片和日常记录
            dgUploadAudioRecord(coroutineScope, notUploadVoice, 0) {
                // The audio result value is not inspected. uploadAudioThenPhotos runs when the
                // audio chain reports, and it takes over the original resultCallback.
                coroutineScope.launch { uploadAudioThenPhotos(coroutineScope, htDailyRecord, resultCallback) }
            }
        }
    }


    /*
     * 先上传日常记录的有效照片, 照片上传完成后再处理日常记录
     */
    suspend fun uploadPhotoAndRecord(
        coroutineScope: CoroutineScope,
        htDailyRecord: HtDailyRecord,
        photoList: List<HtPhotoAlbum>,
        needUploadTagUse: Boolean,
        resultCallback: (Boolean) -> Unit
    ) {
        // Photos whose file at nameToPhotoPath fails isValidateFile are dropped before uploading,
        // so the list passed on can be shorter than photoList, or empty.
        val filePhotoList = photoList.filter { photo ->
            val file = File(photo.fileName.nameToPhotoPath())
            file.isValidateFile()
        }
        LogUtil.d("上传日常记录监控 146: 准备上传照片")
        uploadPhotos(
            coroutineScope, filePhotoList, needUploadTagUse,
            uploadPhotoAndRecordCallback(coroutineScope, htDailyRecord, resultCallback)
        )
    }

    //照片传完后 上传日常记录
    private fun uploadPhotoAndRecordCallback(
        coroutineScope: CoroutineScope,
        htDailyRecord: HtDailyRecord,
        resultCallback: (Boolean) -> Unit
    ): (Boolean) -> Unit = {
        if (it) {
            // Once the photos succeed, the three-argument uploadPhotoAndRecord continues with the
            // record itself. A failed photo step stops the chain and reports false without sending
            // the record.
            coroutineScope.launch { uploadPhotoAndRecord(coroutineScope, htDailyRecord, resultCallback) }
        } else {
            resultCallback(false)
        }
    }

    /*
     * 上传单条日常记录, 成功后用服务端数据更新本地, 再上传标签使用记录
     */
    suspend fun uploadRecord(
        coroutineScope: CoroutineScope,
        htDailyRecord: HtDailyRecord,
        resultCallback: (Boolean) -> Unit
    ) {
        // The local entity is converted to its server form first. The empty-detail check below
        // runs on this converted object.
        val serverDailyRecord = htDailyRecord.toServerData(coroutineScope)
        // With no detail rows there is nothing to send, so resultCallback reports true at once
        // on this early return.
        if (serverDailyRecord.htDailyRecordDetailList == null || serverDailyRecord.htDailyRecordDetailList?.isEmpty() == true) {
            //没有日常详情数据 不必上传
            LogUtil.d("当前日常记录 数据为空 无需上传!!!")
            resultCallback(true)
            return
        }
        val dailyRecordList: List<ServerDailyRecord> = listOf(serverDailyRecord)
        // The record is sent as a one-element JSON array. For example, one record serialises as
        // "[{...}]".
        val submitData = GsonUtils.toJson(dailyRecordList)
        LogUtil.d("上传日常记录监控  最终 准备上传日常记录的 :209 $submitData")
        // When no department id is stored, an empty string is sent instead of null.
        val deptId = SPManagerUtils.getDeptId() ?: ""
        val repository = UpDownRepository()
        // resultCallback reports success only on Success with non-null data after the local update
        // returns true, and false on Failure; null data or a false update leave it uncalled.
        when (val result = repository.upLoadDailyRecord(submitData, deptId)) {
            is CsResult.Success -> {
                // This shadows the outer serverDailyRecord. It is the record returned by the
                // server, and it overwrites the local copy.
                result.data?.let { serverDailyRecord ->
                    if (UpdateLocalByServerManager.updateRecordDataByServer(coroutineScope, serverDailyRecord)) {

                        //此处涉及到的 日常记录标签使用记录的上传
                        val tagUseList = TagManager.getAllNeedUploadTagUseList(coroutineScope)

                        // When tag-use rows are pending, TagUploadCallback delivers the final
                        // result instead of this method.
                        if (tagUseList.isNotEmpty()) {
                            LogUtil.d("上传日常记录监控  需要 上传的标签使用记录数据${tagUseList.size}")
                            uploadTagUse(
                                coroutineScope,
                                tagUseList, TagUploadCallback(coroutineScope, resultCallback)
                            )
                        } else {
                            LogUtil.d("上传日常记录监控  暂无需要 上传的标签使用记录数据")
                            // The storey-use upload is launched without a callback. True is
                            // reported right away, without waiting for the storey upload to
                            // finish.
                            uploadStoreyUse(coroutineScope)
                            resultCallback(true)
                        }
                    }
                }
            }
            is CsResult.Failure -> {
                result.code
                result.errMsg
                LogUtil.d("上传日常记录监控  上传日常记录失败")
                // A failed request reports false at once. No local update or tag-use upload is
                // attempted.
                resultCallback(false)
            }
        }
    }

    /**
     * 上传楼栋记录
     */
    internal fun uploadStoreyUse(
        coroutineScope: CoroutineScope,
        resultCallback: ((Boolean) -> Unit)? = null
    ) {
        coroutineScope.launch {
            // A null callback is replaced by a no-op, so uploadMissingStoreyUse always receives a
            // function.
            uploadMissingStoreyUse(coroutineScope, resultCallback ?: {})
        }
    }


    suspend fun uploadFormHoleData(
        coroutineScope: CoroutineScope,
        htFormRecord: HtFormRecord, resultCallback: (Boolean) -> Unit
    ) {
        // The whole body runs in a launched coroutine, so this function returns before the photo
        // lookup begins.
        coroutineScope.launch {
            // 有需要上传的表单照片 先传照片再传表单
            val needUploadFormPhotoList =
                AutoUploadExt.getSingleNeedUploadPhoto(coroutineScope, htFormRecord.id, "2")
            if (!needUploadFormPhotoList.isNullOrEmpty()) {
                // Photos go first. uploadPhotoAndFormCallback sends the form only when the photo
                // step reports true.
                uploadPhotoAndForm(coroutineScope, htFormRecord, needUploadFormPhotoList, resultCallback)
            } else {
                uploadForm(coroutineScope, htFormRecord, resultCallback)
            }
        }
    }

    suspend fun uploadPhotoAndForm(
        coroutineScope: CoroutineScope,
        htFormRecord: HtFormRecord,
        photoList: List<HtPhotoAlbum>, resultCallback: (Boolean) -> Unit
    ) {
        // This is the same file-validity filter used for daily-record photos. Form photos never
        // trigger the tag-use step.
        val filePhotoList = photoList.filter { photo ->
            val file = File(photo.fileName.nameToPhotoPath())
            file.isValidateFile()
        }
        uploadPhotos(
            coroutineScope, filePhotoList,
            needUploadTagUse = false,
            uploadPhotoAndFormCallback(coroutineScope, htFormRecord, resultCallback)
        )
    }

    //照片传完后 上传表单
    private fun uploadPhotoAndFormCallback(
        coroutineScope: CoroutineScope,
        htFormRecord: HtFormRecord,
        resultCallback: (Boolean) -> Unit
    ): (Boolean) -> Unit = {
        if (it) {
            coroutineScope.launch { uploadForm(coroutineScope, htFormRecord, resultCallback) }
        } else {
            resultCallback(false)
        }
    }


    //APP更新表单相关方法
    suspend fun getFormPhotoWaterMark(
        coroutineScope: CoroutineScope,
        serverForm: ServerFormRecord
    ): List<File> = suspendCoroutine { continuation ->
        coroutineScope.launch(Dispatchers.IO) {
            // The caller stays suspended until formWaterMarkPhotos, running on an IO coroutine in
            // the given scope, returns its file list and resumes the continuation.
            continuation.resume(formWaterMarkPhotos(coroutineScope, serverForm))
        }
    }


    suspend fun uploadForm(
        coroutineScope: CoroutineScope,
        htFormRecord: HtFormRecord,
        resultCallback: (Boolean) -> Unit
    ) {

        coroutineScope.launch(Dispatchers.IO) {
            // The launched IO coroutine's own scope is passed first and the caller's scope second,
            // so the worker overload can use either one.
            uploadForm(this, htFormRecord, coroutineScope, resultCallback)
        }
    }

    suspend fun uploadTagUse(
        coroutineScope: CoroutineScope,
        list: List<HtTagUseCase>, resultCallback: (Boolean) -> Unit
    ) {
        coroutineScope.launch {
            // The list is handed over unchanged. The task reports through resultCallback, while
            // this function returns immediately.
            uploadTagUseTask(list, coroutineScope, resultCallback)
        }
    }


    /**
     * 批量上传照片
     */
    suspend fun uploadPhotos(
        coroutineScope: CoroutineScope,
        photoList: List<HtPhotoAlbum>,
        needUploadTagUse: Boolean,
        resultCallback: (Boolean) -> Unit
    ) {
        // Photo uploads run on the IO dispatcher because they read files from disk.
        coroutineScope.launch(Dispatchers.IO) {
            uploadPhotos(photoList, coroutineScope, needUploadTagUse, resultCallback)
        }
    }


    fun uploadTu(
        coroutineScope: CoroutineScope,
        needUploadTagUse: Boolean,
        resultCallback: (Boolean) -> Unit
    ) {
        coroutineScope.launch {
            // The argument order differs from this wrapper. The body is the overload that takes
            // needUploadTagUse first.
            uploadTuBody(needUploadTagUse, coroutineScope, resultCallback)
        }
    }

    fun dgUploadPhoto(
        coroutineScope: CoroutineScope,
        htPhotoList: List<HtPhotoAlbum>,
        currentIndex: Int,
        progressCallback: ((Int) -> Unit)? = null,
        resultCallback: (Boolean) -> Unit
    ) {
        coroutineScope.launch {
            // Uploads photos one index at a time, starting at currentIndex. progressCallback is
            // optional and defaults to null.
            uploadPhotoStep(
                currentIndex,
                htPhotoList,
                resultCallback,
                coroutineScope,
                progressCallback
            )
        }
    }

    suspend fun uploadRecordAudioUses(
        coroutineScope: CoroutineScope,
        fileList: List<String>, resultCallback: (Boolean) -> Unit
    ) {
        coroutineScope.launch {
            // This calls the overload with the list first, not this wrapper again, so it does not
            // recurse.
            uploadRecordAudioUses(fileList, resultCallback, coroutineScope)
        }
    }


    fun dgUploadAudioRecord(
        coroutineScope: CoroutineScope,
        htAudioUseList: List<HtAudioUseCase>,
        currentIndex: Int,
        progressCallback: ((Int) -> Unit)? = null,
        resultCallback: (Boolean) -> Unit
    ) {
        // The thread name and id are logged before launching, which shows the calling thread, not
        // the one that does the upload.
        LogUtil.d("新版分享  676  当前线程:${Thread.currentThread().name}-${Thread.currentThread().id}")
        coroutineScope.launch {
            // Audio files are stepped through by index, starting at currentIndex. resultCallback
            // gets the overall Boolean.
            uploadAudioRecordStep(
                currentIndex,
                htAudioUseList,
                resultCallback,
                progressCallback,
                coroutineScope
            )
        }
    }

    /**
     * 上传人员标签用的上传
     */
    suspend fun uploadPersonTags(
        coroutineScope: CoroutineScope,
        list: List<HtTagInfo>, resultCallback: (Boolean) -> Unit
    ) {
        val serverTagList = list.map { tag ->
            LogUtil.d("标签数据 当前标签列表的组织信息:${tag}")
            // Each tag is converted to its server form before being serialised as one JSON array.
            tag.toServerData()
        }

        val tagListJson = GsonUtils.toJson(serverTagList)
        LogUtil.d("即将上传的标签数据:${tagListJson}")

        val repository = UpDownRepository()

        // The server's returned tags overwrite local ones. When the server returns null data,
        // resultCallback is never called.
        when (val result = repository.addTagForApp(tagListJson)) {
            is CsResult.Success -> {
                //服务器数据 更新本地
                result.data?.let { tagList ->
                    if (UpdateLocalByServerManager.updateServerTag2DB(
                            coroutineScope,
                            tagList
                        )
                    ) {
                        // Both outcomes of the local update report true. Only a failed request
                        // reports false.
                        resultCallback(true)
                    } else {
                        resultCallback(true)
                    }
                }
            }

            is CsResult.Failure -> {
                result.code
                result.errMsg

                resultCallback(false)
            }
        }
    }


    /**
     * 生成照片水印
     */
    suspend fun uploadPhotoWatermark(
        coroutineScope: CoroutineScope,
        resultCallback: (Boolean) -> Unit
    ) {
        coroutineScope.launch {
            // A new UploadPhotoWatermarkAction is built for each call and run inside the launched
            // coroutine.
            UploadPhotoWatermarkAction(coroutineScope, resultCallback).run()
        }
    }

    suspend fun dgUploadDailyRecordPhotosForCirculation(
        coroutineScope: CoroutineScope,
        htPhotoList: List<HtPhotoAlbum>,
        currentIndex: Int,
        resultCallback: (Pair<Int, Boolean>) -> Unit
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // The step receives both the IO coroutine (this) and the caller's scope. Each Pair in
            // its callback carries an Int alongside a Boolean result.
            uploadDailyRecordPhotoStep(
                currentIndex,
                htPhotoList,
                resultCallback,
                this,
                coroutineScope
            )
        }
    }


    suspend fun dgUploadDailyRecordAudioForCirculation(
        coroutineScope: CoroutineScope,
        audioList: List<HtAudioUseCase>,
        currentIndex: Int,
        resultCallback: (Pair<Int, Boolean>) -> Unit
    ) {
        coroutineScope.launch {
            // Audio items are stepped from currentIndex. Results are reported as Pair values, as
            // in the photo variant.
            uploadDailyRecordAudioStep(currentIndex, audioList, resultCallback, coroutineScope)
        }
    }

    suspend fun uploadDailyRecordAudioForCirculation(
        coroutineScope: CoroutineScope,
        audioList: List<HtAudioUseCase>,
        resultCallback: (Triple<HtAudioUseCase, String, Int>) -> Unit
    ) {
        coroutineScope.launch {
            // This calls the overload without a scope, which delivers a Triple through
            // resultCallback.
            uploadDailyRecordAudioForCirculation(audioList, resultCallback)
        }
    }

    suspend fun uploadStoreyUse(
        coroutineScope: CoroutineScope,
        list: List<HtStoreyUseCase>,
        resultCallback: (Boolean) -> Unit
    ) {
        //单次上传楼栋使用记录
        coroutineScope.launch {
            // This list-based overload uploads the rows it is given. The two-argument
            // uploadStoreyUse above finds the missing rows itself.
            uploadStoreyUseTask(list, coroutineScope, resultCallback)
        }
    }
}
