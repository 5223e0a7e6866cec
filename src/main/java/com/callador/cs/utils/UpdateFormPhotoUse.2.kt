package com.callador.cs.utils

import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.ids2List
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// 更新表单是照片使用 增加 删除
internal suspend fun updateFormPhotoUse(
    form: HtFormRecord,
    coroutineScope: CoroutineScope,
    tagList: List<HtTagInfo>,
    storeyInfoBean: StoreyInfoBean
): Boolean = suspendCoroutine { continuation ->
    // 在传入的作用域中执行, 结果通过 continuation 返回
    coroutineScope.launch {
        var isDone = false
        val photoIds = form.photoIds
        // These are the photo use records already stored for this form. They are compared with
        // form.photoIds to decide what to add and what to delete.
        val oldList = htPhotoUseCaseDao.getPhotosUseByPlaceId(form.id, "2")

        if (photoIds.isNullOrEmpty()) {
            if (oldList.isNullOrEmpty()) {
                continuation.resume(true)
                // Every path resumes exactly once and then returns, because resuming the same
                // continuation a second time throws IllegalStateException.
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

        // Several records can share a photoId, so the ids are deduplicated for the comparison. The
        // filter below still picks up every record of a removed id.
        val oldListIds = oldList.map { it.photoId }.distinct()

        val newAndoOldMixTuple3 =
            AppExt.getNewAndOldListMixResult(newList, oldListIds)
        if (newAndoOldMixTuple3.first.isNotEmpty()) {
            // 都有的
            LogUtil.d("新版表单V2 照片使用记录 新的也有 老的有  :${newAndoOldMixTuple3.first} 暂不处理")
        }
        if (newAndoOldMixTuple3.third.isNotEmpty()) {
            LogUtil.d("新版表单V2 照片使用记录  新的没有 老的有 :${newAndoOldMixTuple3.third} 需要删除")
            var oldDeleteList = oldList.filter { newAndoOldMixTuple3.third.contains(it.photoId) }
            // 需要删除
            isDone = FormV2Manager.deletePhotoTagWbsUseList(coroutineScope, form, oldDeleteList)
            LogUtil.d("新版表单V2 照片使用记录  新的没有 老的有   删除结果:${isDone}")
        }
        // There is nothing new to add. Any deletion has already run above.
        if (newAndoOldMixTuple3.second.isEmpty()) {
            continuation.resume(true)
            return@launch
        }
        // 需要新增  新的有  老的没有
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有  :${newAndoOldMixTuple3.second} 需要新增")

        isDone =
            FormV2Manager.addPhotoTagWbsUseList(
                coroutineScope,
                form,
                newAndoOldMixTuple3.second,
                tagList,
                storeyInfoBean
            )
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有 处理结果:${isDone}")
        continuation.resume(true)
    }
}
