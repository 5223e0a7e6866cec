package com.callador.cs.service

import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToAudioPath
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Reports (currentIndex, false) before each item and (size, true) at the end; upload errors are
 * only logged and never stop the chain.
 */
suspend fun uploadDailyRecordAudioStep(
        currentIndex: Int,
    audioList: List<HtAudioUseCase>,//要上传的文件
    resultCallback: (Pair<Int, Boolean>) -> Unit,
    coroutineScope: CoroutineScope
) {

    if (currentIndex == audioList.size) {
        LogUtil.d("上传日常记录监控 当前已全部相册 上传完成")
        resultCallback(Pair(currentIndex, true))
        return
    }

    resultCallback(Pair(currentIndex, false))

    val htPhotoAlbum = audioList[currentIndex]

    //找到日常记录详情
    val htDailyRecordDetail = htDailyRecordDetailDao.getDetailByAudio(htPhotoAlbum.id)

    // With no matching detail, the description is null and the audio is uploaded without one.
    val description= htDailyRecordDetail?.content

    LogUtil.d("${"日常记录流转 准备上传  音频文件数据:"}${htPhotoAlbum} ")

    //获取上传语音文件数据API
    val upDownRepository= UpDownRepository()

    // 上传文件
    val file = File(htPhotoAlbum.fileName.nameToAudioPath())

    val htAudio2Server= upDownRepository.uploadDailyRecordAudio(htPhotoAlbum,file,description)

    if (!htAudio2Server.isNullOrEmpty()){
       //上传结果更新字段
        htPhotoAlbum.serverUrl=htAudio2Server
    }else{
        LogUtil.d("${"日常记录流转 返回错误:"}")
    }

    // 继续上传下一条
    UploadHelper.dgUploadDailyRecordAudioForCirculation(coroutineScope,audioList,currentIndex+1,resultCallback)
}
