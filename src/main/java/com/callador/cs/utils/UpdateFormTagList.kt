/*
 * Brings the current user's stored tag-use records for a form in line with a new tag list. It runs
 * the work in a coroutine launched in the given scope and hands the outcome back to the suspended
 * caller through the continuation. Old records are read first, and then deleted, added, or both.
 * Each branch resumes exactly once and then returns.
 */
package com.callador.cs.utils

import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtTagInfo
import com.callador.cs.ktext.AppExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// 新版表单 更新标签使用记录
suspend fun updateFormTagList(
    form: HtFormRecord,
    tagList: List<HtTagInfo>,
    coroutineScope: CoroutineScope
): Boolean = suspendCoroutine { continuation ->
    // 在传入的作用域中执行, 结果通过 continuation 返回
    coroutineScope.launch {
        // Starts true and turns false only when a delete or add call reports failure.
        var isDone = true
        val uidCode = AppExt.currentUid.toString()
        val oldTagUseList = htTagUseCaseDao.getFormTagUseList(form.id, uidCode)

        // With no new tags, the result is true if there are no old records; otherwise every old
        // record is deleted.
        if (tagList.isNullOrEmpty()) {
            if (oldTagUseList.isNullOrEmpty()) {
                continuation.resume(true)
                return@launch
            }
            isDone = FormV2Manager.deleteFormTagWithPhotoUseList(coroutineScope, form, oldTagUseList)
            LogUtil.d("新版表单V2 没有新的记录  有老的记录 直接删除老的记录 处理结果:${isDone}")
            continuation.resume(isDone)
            return@launch
        }
        if (oldTagUseList.isNullOrEmpty()) {
            // Duplicate ids in tagList are collapsed so each tag is added once.
            val newTagIds = tagList.map { it.id }.distinct()
            // 新版表单V2   新增标签使用记录
            isDone = FormV2Manager.addFormTagWithinPhotoUseList(
                coroutineScope,
                form,
                newTagIds
            )
            LogUtil.d("新版表单V2 有新的记录 没有老的记录 直接新增心的记录 处理结果:${isDone}")
            continuation.resume(isDone)
            return@launch
        }

        // Example: old tags {1, 2} and new tags {2, 3} delete tag 1, add tag 3 and keep tag 2.
        val oldTagIds = oldTagUseList.map { it.tagId }.distinct()
        val newTagIds = tagList.map { it.id }.distinct()
        // 新的有老的也有   新的有老的没有  老的有新的没有
        val newAndOldMix = AppExt.getNewAndOldListMixResult(newTagIds, oldTagIds)
        if (newAndOldMix.first.isNotEmpty()) {
            // 都有的
            LogUtil.d("新版表单V2 标签使用记录 新的也有 老的有  :${newAndOldMix.first} 暂不处理")
        }

        if (newAndOldMix.third.isNotEmpty()) {
            LogUtil.d("新版表单V2 标签使用记录  新的没有 老的有 :${newAndOldMix.third} 需要删除")
            // Every old record whose tagId is in third is deleted, including repeated records for
            // one tag.
            var oldDeleteList =
                oldTagUseList.filter { newAndOldMix.third.contains(it.tagId) }
            // 新版表单V2 标签使用删除
            isDone = FormV2Manager.deleteFormTagWithPhotoUseList(coroutineScope, form, oldDeleteList)
            LogUtil.d("新版表单V2 照片使用记录  新的没有 老的有   删除结果:${isDone}")
        }
        // If there is nothing to add, the result is the delete outcome, or true if no delete ran.
        if (newAndOldMix.second.isEmpty()) {
            continuation.resume(isDone)
            return@launch
        }
        // 需要新增  新的有  老的没有
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有  :${newAndOldMix.second} 需要新增")
        // 新版表单V2 标签使用新增
        isDone = FormV2Manager.addFormTagWithinPhotoUseList(
            coroutineScope,
            form,
            newAndOldMix.second
        ) && isDone
        // The add call runs before isDone is read, so it still happens after a failed delete.
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有 处理结果:${isDone}")

        continuation.resume(isDone)
    }
}
