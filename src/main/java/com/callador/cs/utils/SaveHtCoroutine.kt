/*
 * Saves an edited form record and refreshes the data tied to it, returning tempFormId on every
 * path. For a record with a non-empty id, it keeps the stored serverId and stamps update times on
 * the record and its template. Tag use, wbs photo links and photo use are then updated through
 * FormManager. Only when the photo-use update succeeds are this form's photo-use rows from
 * getNotUseInList soft-deleted together with their tag attachments.
 */
package com.callador.cs.utils

import android.content.Intent
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.ids2List
import kotlinx.coroutines.CoroutineScope

// The receiver scope is used for tag use and wbs updates; coroutineScope is used for photo use updates and tag cleanup.
suspend fun CoroutineScope.saveHtCoroutine(tempFormId: String, form: HtFormRecord, storeyInfoBean: StoreyInfoBean?, coroutineScope: CoroutineScope): String{
    LogUtil.d("当前的表单id是否一致:${tempFormId==form.id}  $tempFormId ${form.id}")
    //如果是修改 那么保持原有的serveId 不丢失
    if(form.id.isNotEmpty()){
        val old = htFormRecordDao.getHtFormRecordById(form.id)
        var oldServerId = old?.serverId
        form.lastUpdateTime = System.currentTimeMillis()
        LogUtil.d("查询到本地的serverId:${oldServerId}")
        //表单修正  老数据-1的修改
        if (oldServerId != null && oldServerId == -1L) {
            oldServerId = null
            LogUtil.d("表单修正  老数据-1的修改")
        }
        // oldServerId is also null when no stored row exists, so both a missing row and the -1
        // marker leave serverId null.
        form.serverId = oldServerId
        htFormRecordDao.update(form)

        //更新使用时间
        LogUtil.d("准备查询 表单模板数据:${form.templateId}")
        // A missing template is skipped, so only the record's own time is updated.
        val formTemplate = htFormTemplateDao.getFormTemplateById(form.templateId.toString(), AppExt.currentUid)
        if (formTemplate != null) {
            LogUtil.d("查询到 表单模板数据:${formTemplate}")
            formTemplate.lastUpdateTime = System.currentTimeMillis()
            val count = htFormTemplateDao.update(formTemplate)
            LogUtil.d("更新结果:${count} 表单模板 使用时间:$formTemplate")
        }
    }
    FormManager.updateFormTagUse(this, form, tempFormId, SPManagerUtils.getDeptId()?:"")
    val updateStoreyResult = FormManager.updateFormWbsRelationPhoto(this, form, tempFormId, storeyInfoBean)
    LogUtil.d("表单wbs补充处理 表单里 照片 关联wbs结果:$updateStoreyResult")
    // Sent whatever updateStoreyResult is.
    LocalBroadcastUtil.sendLocalBroadcast(Intent("upload_delete_storey_use"))
    //更新缓存里正在编辑的表单
    AppExt.updateFormPageList()
    //更新表单公共照片 使用时间
    val result = FormManager.updateFormPhotoUse(coroutineScope, form)
    // A false result skips the orphan cleanup and the second page-list refresh.
    if (!result) {
        return tempFormId
    }
    //清除没有引用的照片
    val photos = form.photoIds
    if (photos != null) {
        val photoUses = htPhotoUseCaseDao.getNotUseInList(
            form.id,
            photos.ids2List(),
            "2"
        )//批量查询缺失使用数据的 所有照片使用数据
        if (photoUses.isNotEmpty()) {
            photoUses.forEach { p ->
                p.delFlag = true
                p.lastUpdateTime = System.currentTimeMillis()
                htPhotoUseCaseDao.update(p)
                TagManager.deleteTagUseByPhotoAttach(
                    coroutineScope,
                    p.photoId,
                    p.usePlaceId,
                    "2"
                )
            }
        }
    }
    //更新缓存里正在编辑的表单
    AppExt.updateFormPageList()
    // tempFormId is returned, not form.id, and the two may differ.
    return tempFormId
}
