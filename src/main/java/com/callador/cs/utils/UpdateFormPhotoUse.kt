/*
 * Keeps a form's local photo-use records in line with the photo ids listed on it. The first
 * function walks each listed id, undeletes the album photo, adds a missing use record with its tag
 * and storey links, and reports through the caller's continuation. The second runs in the given
 * scope inside suspendCoroutine, deletes records for dropped photos, adds records for new ones,
 * and returns the combined result.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtPhotoUseCase
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.ids2List

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.StoreyManager

/**
 * successCount belongs to the caller and is never reset here, so it must start at zero for a true
 * result to mean that every listed id has a record.
 */
suspend fun updateFormPhotoUse(
    form: HtFormRecord,
    continuation: Continuation<Boolean>,
    scope: CoroutineScope,
    successCount: Ref.IntRef
) {
    val formId = form.id
    val photoIds = form.photoIds
    if (photoIds.isNullOrEmpty()) {
        continuation.resume(true)
        return
    }
    val ids2List = photoIds.ids2List()
    var resumed = false
    for (pid in ids2List) {
        val photo = htPhotoAlbumDao.getPhotoAlbumById(pid)
        if (photo == null) {
            //理论上不该进这
            LogUtil.d("\u8b66\u544a!! \u8fd9\u91cc\u7167\u7247\u5c45\u7136\u6ca1\u6709")
        } else {
            // 表单中证明照片存在 但是 照片可能已经删除了
            photo.delFlag = false
            // Any photo the form points to is marked not deleted and saved again, even one that
            // had been removed, and the gallery list is refreshed after each photo.
            photo.lastUpdateTime = System.currentTimeMillis()
            htPhotoAlbumDao.update(photo)
            AppExt.updateGalleryPageList()
            //先去看本地看看有没有 照片使用记录 没有就创建
            val beforePuc = htPhotoUseCaseDao.getPhotoByPidPlaceType(
                photo.id,
                formId, "2"
            )
            // A record is inserted only when none exists for this photo, form and place type "2".
            // An existing record counts as a success without attaching tags or storeys again.
            if (beforePuc == null) {
                val now = System.currentTimeMillis()
                val addPuc = HtPhotoUseCase(
                    id = UuidExt.getUUID(),
                    usePlaceType = "2",
                    usePlaceId = formId,
                    photoId = photo.id,
                    createTime = now,
                    lastUpdateTime = now,
                    createBy = AppExt.currentUid,
                    appTenantId = SPManagerUtils.getTenantId(),
                    appDeptId = SPManagerUtils.getDeptId()
                )

                val addlog = htPhotoUseCaseDao.add(addPuc)
                // A result above zero is read as a successful insert. Only then are tags and
                // storeys attached, with the same place type as the lookup.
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
                successCount.element++
            }
        }
        // every photo of the form has a use record now
        if (successCount.element == ids2List.size) {
            // Resumes only once every listed id has an existing or newly added use record; a
            // missing photo or failed insert leaves the count short, and the loop's end resumes
            // with false.
            continuation.resume(true)
            resumed = true
        }
    }
    // Reached when an id had no photo or its insert returned zero or less, so the caller gets
    // false instead of never being resumed.
    if (!resumed) {
        continuation.resume(false)
    }
}

// 更新表单是照片使用 增加 删除
internal suspend fun updateFormPhotoUse(
    form: HtFormRecord,
    coroutineScope: CoroutineScope,
    tagList: List<HtTagInfo>,
    storeyInfoBean: StoreyInfoBean
): Boolean = suspendCoroutine { continuation ->
    // 在传入的作用域中执行, 结果通过 continuation 返回
    coroutineScope.launch {
        // Starts true, so a form whose ids already all have records, with nothing to delete or
        // add, returns true.
        var isDone = true
        val photoIds = form.photoIds
        val oldList = htPhotoUseCaseDao.getPhotosUseByPlaceId(form.id, "2")

        // With no ids now and no stored records there is nothing to do; otherwise every stored
        // record is removed along with its tag and wbs links.
        if (photoIds.isNullOrEmpty()) {
            if (oldList.isNullOrEmpty()) {
                continuation.resume(true)
                return@launch
            }
            // 之前有 现在已经删除
            isDone = FormV2Manager.deletePhotoTagWbsUseList(coroutineScope, form, oldList)
            LogUtil.d("新版表单V2 之前无位删除照片使用记录 删除照片关联标签 wbs结果 :${isDone}")
            continuation.resume(isDone)
            return@launch
        }
        val newList = photoIds.ids2List()

        if (oldList.isNullOrEmpty()) {
            // 之前没的 照片使用记录
            isDone = FormV2Manager.addPhotoTagWbsUseList(coroutineScope, form, newList, tagList, storeyInfoBean)
            LogUtil.d("新版表单V2  之前 无 未删除的照片使用记录 直接新增照片使用记录 关联标签 wbs处理结果:${isDone}")
            continuation.resume(isDone)
            return@launch
        }

        // Duplicate records for one photo collapse to one id here. The delete below filters the
        // full oldList, so every record of a dropped photo is removed.
        val oldListIds = oldList.map { it.photoId }.distinct()

        // As used below, third holds stored ids absent from the form, which are deleted, and
        // second holds form ids with no record, which are added. For example, form ids a,b and
        // records for b,c delete c and add a.
        val newAndOldMix =
            AppExt.getNewAndOldListMixResult(newList, oldListIds)
        if (newAndOldMix.first.isNotEmpty()) {
            // 都有的
            LogUtil.d("新版表单V2 照片使用记录 新的也有 老的有  :${newAndOldMix.first} 暂不处理")
        }
        if (newAndOldMix.third.isNotEmpty()) {
            LogUtil.d("新版表单V2 照片使用记录  新的没有 老的有 :${newAndOldMix.third} 需要删除")
            var oldDeleteList = oldList.filter { newAndOldMix.third.contains(it.photoId) }
            // 需要删除
            isDone = FormV2Manager.deletePhotoTagWbsUseList(coroutineScope, form, oldDeleteList)
            LogUtil.d("新版表单V2 照片使用记录  新的没有 老的有   删除结果:${isDone}")
        }
        if (newAndOldMix.second.isEmpty()) {
            continuation.resume(isDone)
            return@launch
        }
        // 需要新增  新的有  老的没有
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有  :${newAndOldMix.second} 需要新增")

        // The add sits to the left of &&, so it runs even after a failed delete, and a false from
        // either step makes the result false.
        isDone =
            FormV2Manager.addPhotoTagWbsUseList(
                coroutineScope,
                form,
                newAndOldMix.second,
                tagList,
                storeyInfoBean
            ) && isDone
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有 处理结果:${isDone}")
        continuation.resume(isDone)
    }
}
