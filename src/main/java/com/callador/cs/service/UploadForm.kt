/*
 * Uploads one form record together with its watermarked photo files, then writes the server's
 * response back into the local database. After that, any pending tag-use records are uploaded
 * before the result is reported. The form is converted to server data and serialized as a
 * one-element JSON list, then sent in a single request with the file paths. The tag-use and
 * storey-use steps run on coroutineScope1, while the conversion and write-back use coroutineScope.
 */
package com.callador.cs.service

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.ktext.toServerData
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.TagManager
import kotlinx.coroutines.CoroutineScope

/**
 * 表单上传
 */
suspend fun uploadForm(
    coroutineScope: CoroutineScope,
    htFormRecord: HtFormRecord, coroutineScope1: CoroutineScope, resultCallback: (Boolean) -> Unit
) {
    // 将表单数据转换为服务端数据
    val formRecordApi = htFormRecord.toServerData(coroutineScope)

    // 获取需要水印处理的照片文件
    val filePathList = UploadHelper.getFormPhotoWaterMark(coroutineScope, formRecordApi)

    //单独转json
    val jsonList = GsonUtils.toJson(listOf(formRecordApi))
    LogUtil.d("上传的表单数据:$jsonList")

    // 上传表单记录和附件
    val uploadResultFileId = UpDownRepository().uploadFormAndFiles(filePathList, jsonList)
    // Both failure exits report false through resultCallback before returning.
    if (uploadResultFileId.isNullOrEmpty()) {
        //上传出错
        LogUtil.d("上传表单失败")
        resultCallback.invoke(false)
        return
    } else {    //回填本地数据库
        // The returned value is handed unchanged to the write-back, and only the write-back's
        // boolean result decides whether to continue.
        val result =
            UpdateLocalByServerManager.updateServerForm2DB(
                coroutineScope,
                uploadResultFileId
            )
        if (result) {   //更新回填成功
            LogUtil.d("349 准备上传的表单 数据 已同步更新本地dbok")
        } else {
            resultCallback.invoke(false)
            return
        }
    }

    // 获取需要处理的标签使用记录列表
    val needUploadTagUseList = TagManager.getAllNeedUploadTagUseList(coroutineScope1)
    // With pending tag uses, the final true comes from TagUploadCallback after their upload, and
    // that callback also uploads storey use. Otherwise storey use is uploaded here and true is
    // reported at once.
    if (needUploadTagUseList.isNotEmpty()) {
        LogUtil.d("上传完表单后 补充上传 标签使用记录数量:${needUploadTagUseList.size}")
        // 上传标签使用记录
        UploadHelper.uploadTagUse(
            coroutineScope1,
            needUploadTagUseList,
            TagUploadCallback(
                coroutineScope1,
                resultCallback
            )
        )
    } else {
        LogUtil.d("上传完表单后 暂无需要补充上传的标签使用记录")
        UploadHelper.uploadStoreyUse(coroutineScope1)
        // 直接回调成功，不需要上传标签使用上送记录
        resultCallback.invoke(true)
    }
}
