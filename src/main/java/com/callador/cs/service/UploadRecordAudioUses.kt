/*
 * Uploads each named audio file whose use-case row exists locally but has no serverId yet, one
 * name after another, and writes the server's reply back into the local database. A shared counter
 * tracks files that were already uploaded or were just uploaded and stored. When it equals
 * fileList.size, resultCallback receives true.
 */
package com.callador.cs.service

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.htAudioUseCaseDao
import com.callador.cs.db.entity.HtAudioUseCase
import com.callador.cs.ktext.toServerData
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.nameToAudioPath
import com.callador.csnet.bean.server.ServerAudioFileRecord
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 上传本地数据库中尚未上传到服务端的语音文件。
 * @param fileList List<String> 语音文件名
 */
suspend fun uploadRecordAudioUses(
    fileList: List<String>, resultCallback: (result: Boolean) -> Unit, coroutineScope: CoroutineScope
) {
    // Only finished files are counted. With 3 names where one has no row, the count stops at 2 and
    // the callback is never made.
    var currentUploadSize: Int = 0
    fileList.forEach {

        // 判断本地数据库中存在即将上传的语音useCase
        val hauc: HtAudioUseCase? = htAudioUseCaseDao.getAudioByFileName(it)
        if (hauc == null) {
            return@forEach
        }
        val serverId = hauc.serverId//获取当前语音文件数据绑定的服务器 身份标识
        // A non-null serverId means this row already has a server record, so it counts as done
        // without uploading again.
        if (serverId != null) {
            currentUploadSize++
            if (currentUploadSize == fileList.size) {
                resultCallback.invoke(true)
            }
            LogUtil.d("该语音数据已上传过服务端 :${hauc.serverId}")
            return@forEach
        }
        val upserverData = hauc.toServerData()
        val upserverDataJson = GsonUtils.toJson(upserverData)
        LogUtil.d("准备上传  语音文件数据:${upserverDataJson} $hauc")

        val upDownRepository = UpDownRepository()
        val file = File(hauc.fileName.nameToAudioPath())
        val serverAudioFileRecord: ServerAudioFileRecord? = upDownRepository.uploadRecordVideo(
            file, upserverDataJson
        )
        // A null reply leaves this file uncounted, and the loop moves on to the next name.
        if (serverAudioFileRecord==null) return@forEach
        val serverData = serverAudioFileRecord
        LogUtil.d("上传语音文件成功  更新本地库:${serverData} ")
        val isUpdateSuccess = UpdateLocalByServerManager.updateServerRecordAudio2DB(
            coroutineScope, listOf(serverData)
        )
        // 判断数据库更新是否成功，更新成功再计数。
        if (isUpdateSuccess){
            currentUploadSize++
            if (currentUploadSize == fileList.size) {
                resultCallback.invoke(true)
            }
        }
    }
}
