package com.callador.cs.service

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.ktext.toServerData
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToAudioPath
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Uploads the item at currentIndex, then hands off to UploadHelper.dgUploadAudioRecord with
 * currentIndex+1; the chain ends when the index reaches the list size.
 */
suspend fun uploadAudioRecordStep(
    currentIndex: Int,
    htAudioUseList: List<HtAudioUseCase>,
    resultCallback: (Boolean) -> Unit,
    progressCallback: ((Int) -> Unit)?,
    coroutineScope: CoroutineScope
) {

    LogUtil.d("${"新版分享  678  当前线程:"}${Thread.currentThread().name}-${Thread.currentThread().id}")

    // An index equal to size ends the chain, so an empty list reports true at once; an index past
    // size would throw.
    if (currentIndex == htAudioUseList.size) {
        LogUtil.d("上传语音监控 当前已全部语音 上传完成")
        resultCallback(true)
        return
    }
    val hauc = htAudioUseList[currentIndex]

    // 转为上传模式
    val htserverAudioUseCase = hauc.toServerData()

    // 如果此条数据已含有serverId 就跳过
    if (hauc.serverId!=null){
        LogUtil.d("${"上传语音监控 当前语音已上传过 有id ${hauc.serverId} 继续下一条"}")
        LocalBroadcastUtil.sendLocalBroadcast(Intent("UPLOAD_RECORD_DATA_INDEX").also { it.putExtra("currIndex",currentIndex)  })
        progressCallback?.invoke(currentIndex+1)
        UploadHelper.dgUploadAudioRecord(coroutineScope,htAudioUseList,currentIndex+1,progressCallback,resultCallback)
        return
    }

    val htRecordDetail = GsonUtils.toJson(htserverAudioUseCase)

    //获取上传语音文件数据API
    val upDownRepository= UpDownRepository()

    // 上传音频文件
    val file = File(hauc.fileName.nameToAudioPath())
    val uploadResult = upDownRepository.uploadRecordVideo(
        file,
        htRecordDetail
    )

    // 上传无结果 继续下一条
    if (uploadResult==null){
        // A failed upload is skipped, not retried, and still counted in progress.
        progressCallback?.invoke(currentIndex+1)
        UploadHelper.dgUploadAudioRecord(coroutineScope,htAudioUseList,currentIndex+1,progressCallback,resultCallback)
        return
    }

    val audioList = listOf(uploadResult)

    LogUtil.d("上传语音监控 上传语音文件成功  更新本地库:${uploadResult} ${hauc.id}")
    LocalBroadcastUtil.sendLocalBroadcast(Intent("UPLOAD_RECORD_DATA_INDEX").also { it.putExtra("currIndex",currentIndex)  })


    //上传成功 更新本地数据库
    val updateResult=UpdateLocalByServerManager.updateServerRecordAudio2DB(coroutineScope,audioList)

    // If the local update fails, no next step runs and resultCallback is never called, so the
    // chain stops here.
    if (updateResult){
        progressCallback?.invoke(currentIndex+1)
        val nextIndex=currentIndex+1
        UploadHelper.dgUploadAudioRecord(coroutineScope,htAudioUseList,nextIndex,progressCallback,resultCallback)
    }
}
