/*
 * Uploads the form record with the given id and reports the outcome through FormUploadCallback. A
 * record with blank content is only logged.
 */
package com.callador.cs.service

import com.callador.cs.db.htFormRecordDao
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

suspend fun uploadFormTask(scope: CoroutineScope, formId: String) {
    val formData = htFormRecordDao.getHtFormRecordById(formId)

    // If the record is missing, nothing happens and no broadcast is sent.
    formData?.run {
        val contentHasIssues =formData.content.isNullOrBlank()
        if(!contentHasIssues){
            LogUtil.d("40行 直接 准备上传表单的 :${formId}")
            UploadHelper.uploadFormHoleData(scope, this, FormUploadCallback(formId))
        }else{
            LogUtil.d("上传的数据 表单content为空 不上传 :$this")
        }
    }
}
