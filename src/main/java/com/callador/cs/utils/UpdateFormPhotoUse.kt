package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.ids2List

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import unnamed.StoreyManager

suspend fun updateFormPhotoUse(
    form: HtFormRecord,
    continuation: Continuation<Boolean>,
    scope: CoroutineScope,
    successCount: Ref.IntRef
) {
    val formId = form.id
    val photoIds = form.photoIds
    // With no photo ids the loop would never reach the count check, so resume here.
    if (photoIds.isNullOrEmpty()) {
        continuation.resume(true)
        return
    }
    val ids2List = ids2List(photoIds)
    for (pid in ids2List) {
        val photo = htPhotoAlbumDao.getPhotoAlbumById(pid)
        if (photo == null) {
            //理论上不该进这
            LogUtil.d("\u8b66\u544a!! \u8fd9\u91cc\u7167\u7247\u5c45\u7136\u6ca1\u6709")
        } else {
            // 表单中证明照片存在 但是 照片可能已经删除了
            photo.delFlag = false
            // Clearing delFlag restores a photo deleted after the form referenced it.
            photo.lastUpdateTime = System.currentTimeMillis()
            htPhotoAlbumDao.update(photo)
            AppExt.updateGalleryPageList()
            //先去看本地看看有没有 照片使用记录 没有就创建
            val beforePuc = htPhotoUseCaseDao.getPhotoByPidPlaceType(
                photo.id,
                formId, "2"
            )
            // Lookup by photo, form and type "2" keeps reruns from adding a second record.
            if (beforePuc == null) {
                val now = System.currentTimeMillis()
                val addPuc = HtPhotoUseCase(
                    id = UuidExt.getUUID(),
                    useType = "2",
                    workerId = formId,
                    photoId = photo.id,
                    createTime = now,
                    updateTime = now,
                    createrId = AppExt.getCurrentUid(),
                    tenantId = SPManagerUtils.getTenantId(),
                    deptId = SPManagerUtils.getDeptId()
                )

                val addlog = htPhotoUseCaseDao.add(addPuc)
                // Tag and storey attachments and the count follow only a reported insert.
                if (addlog > 0) {
                    //如果打取当前表单标签 自带照片标签
                    TagManager.addPhotoUseForTagAttach(
                        scope,
                        photo.id,
                        formId,
                        "2"
                    )
                    StoreyManager.addPhotoUseForStoreyAttach(
                        scope,
                        photo.id,
                        formId,
                        "2"
                    )
                    successCount.element++
                }
                LogUtil.d("\u8fd9\u91cc\u65b0\u589e \u8868\u5355\u7167\u7247\u4f7f\u7528\u8bb0\u5f55:${addPuc.id}")
            } else {
                // An existing record counts as done, so a repeated id still adds to the count.
                successCount.element++
            }
        }
        // every photo of the form has a use record now
        if (successCount.element == ids2List.size) {
            // Resumes only once every listed id has an existing or newly added use record; a
            // missing photo or failed insert leaves the count short, so no resume happens here.
            continuation.resume(true)
        }
    }
}
