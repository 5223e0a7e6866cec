/*
 * Soft-deletes a form's photo use records along with the tag and WBS use records tied to each
 * photo, marking each record deleted and stamping it with nowTime before writing it back through
 * the DAOs. Completion is reported through the caller's continuation rather than a return value,
 * and successCount counts the photo records handled so far.
 */
package com.callador.cs.utils

import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.ktext.AppExt

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

// successCount is shared between callers; the continuation is resumed only once every photo use record is handled
suspend fun deletePhotoTagWbsUseList(
    photoUseList: MutableList<HtPhotoUseCase>,
    nowTime: Long,
    form: HtFormRecord,
    successCount: Ref.IntRef,
    continuation: Continuation<Boolean>
) {
    // Each photo record is handled in full, first the photo, then its tags, then its WBS entries,
    // before the counter moves on, so an exception from a DAO call stops the loop with the count
    // short of the list size.
    photoUseList.forEach { hpuc ->
        //移除关联的照片
        hpuc.delFlag = true
        hpuc.lastUpdateTime = nowTime
        htPhotoUseCaseDao.update(hpuc)
        LogUtil.d("新版表单V2 移除表单内关联的照片使用记录")
        //移除关联 标签使用记录
        val tagList = htTagUseCaseDao.getTagUseListByOnePhoto(hpuc.photoId, form.id, AppExt.currentUid.toString())
        if (tagList.isNullOrEmpty()) {
            LogUtil.d("新版表单V2 移除表单内 照片关联的 标签使用记录为空")
        } else {
            tagList.forEach { htuc ->
                htuc.delFlag = true
                htuc.lastUpdateTime = nowTime
            }
            // All of the photo's tag records are written in one batched update call through the
            // spread array rather than one call per record.
            htTagUseCaseDao.update(*tagList.toTypedArray())
            LogUtil.d("新版表单V2 移除表单内 照片关联的 标签使用记录:${tagList.size}")
        }
        //移除关联 wbs使用记录
        val storeyList = htStoreyUseCaseDao.getStoreyUseListByOnePhoto(hpuc.photoId, form.id, AppExt.currentUid.toString())
        if (storeyList.isNullOrEmpty()) {
            LogUtil.d("新版表单V2 移除表单内 照片关联的 wbs使用记录为空")
        } else {
            storeyList.forEach { hsuc ->
                hsuc.delFlag = true
                hsuc.lastUpdateTime = nowTime
            }
            htStoreyUseCaseDao.update(*storeyList.toTypedArray())
            LogUtil.d("新版表单V2 移除表单内 照片关联的 wbs使用记录:${storeyList.size}")
        }
        // With three photo records and the counter starting at 0, the check passes only after the
        // third record, so resume(true) runs once; an empty list never resumes.
        successCount.element++
        if (successCount.element == photoUseList.size) {
            LogUtil.d("新版表单V2 deletePhotoTagWbsUseList 返回成功")
            continuation.resume(true)
        }
    }
}
