package com.callador.cs.service

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.api.CsApiService
import com.callador.csnet.bean.response.CsResponse
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import java.io.File
import okhttp3.MultipartBody

/**
 * 把生成的 word 上传到服务器, 归到表单(或日常记录)的服务端 id 下, author 为署名;
 * 传成功后再下载服务器上的那份 (下载完成发送 "WORD_DOWNLOAD_STATUS" 广播)
 */
object WordEngineService {

    fun uploadWord(id: String, filePath: String, author: String, resultCallback: ((Boolean) -> Unit)?) {
        scopeNet {
            val serverId = htFormRecordDao.getHtFormRecordById(id)?.serverId
                ?: htDailyRecordDao.getHtDailyRecordById(id)?.serverId
            if (serverId == null) {
                LogUtil.d("[工单 上传] word 对应的数据还没有上传 id=$id")
                resultCallback?.invoke(false)
                return@scopeNet
            }
            val result = Post<CsResponse<String>>(CsApiService.baseUrl + "/system/formrecord/uploadWord") {
                param("file", File(filePath))
                param("id", serverId)
                param("author", author)
                param("deptId", SPManagerUtils.getDeptId())
                setMediaType(MultipartBody.FORM)
            }.await()
            LogUtil.d("[工单 上传] 上传word结果 id=$id result=$result")
            val success = result.code == 200
            if (success) {
                DownloadWordLambda(id)(this)
            }
            resultCallback?.invoke(success)
        }.catch {
            LogUtil.d("[工单 上传] 上传word失败 id=$id ${it.message}")
            resultCallback?.invoke(false)
        }
    }
}
