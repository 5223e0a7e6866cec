/*
 * Brings a form's stored storey-use records in line with the storey now chosen for the form, for
 * the current user. It loads the old records and compares their storey ids with the single new id.
 * It then asks FormV2Manager to delete records that are no longer used and to add ids that are
 * new. It returns false as soon as a delete or add step fails.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import kotlinx.coroutines.CoroutineScope

/**
 * 同步表单的标签使用记录  返回是否处理成功
 */
suspend fun syncFormWbsUseList(
    form: HtFormRecord, // 表单记录
    storeyInfoBean: StoreyInfoBean?,
    scope: CoroutineScope
): Boolean {
    // The old records are scoped to both the form id and the current user id.
    val oldFormUseList = htStoreyUseCaseDao.getFormWbsUseList(
        form.id, AppExt.currentUid.toString()
    )

    // A null storeyInfoBean means the form now uses no storey, so any old records are deleted.
    if (storeyInfoBean == null) {  // 新的表单没有记录
        if (!oldFormUseList.isNullOrEmpty()) {
            // 老的记录不为空时，删除标签使用记录
            val result =
                FormV2Manager.deleteFormWbsWithPhotoUseList(scope, form, oldFormUseList)
            LogUtil.d("新版表单V2 没有新的记录  有老的记录 直接删除老的记录 处理结果:${result}")
            return result
        }
        return true // 老的也没有 不处理
    }
    // 构建新的标签列表
    val newFormUseList = mutableListOf<String>().apply {
        add(storeyInfoBean.htStoreyInfo.id)
    }

    if (oldFormUseList.isNullOrEmpty()) { // 没有老的记录 直接新增
        val result =
            FormV2Manager.addFormWbsWithinPhotoUseList(scope, form, newFormUseList)
        LogUtil.d("新版表单V2 有新的记录 没有老的记录 直接新增心的记录 处理结果:${result}")
        return result
    } else {
        val newStoryIdList = newFormUseList
        // Old records may repeat a storey id, so the ids are made distinct before the comparison.
        val oldStoryIdList = oldFormUseList.map { it.storeyId }.distinct()

        // The code uses first as ids found on both sides (left alone), second as ids to add, and
        // third as ids to remove.
        val mix = AppExt.getNewAndOldListMixResult(
            newStoryIdList, oldStoryIdList
        )
        if (mix.first.isNotEmpty()) {
            LogUtil.d("新版表单V2 标签使用记录 新的也有 老的有  :${mix.first} 暂不处理")
        }

        val needAdd = mix.second
        if (mix.third.isNotEmpty()) {
            LogUtil.d("新版表单V2 标签使用记录  新的没有 老的有 :${mix.third} 需要删除")
            // Picks every old record whose storey is being removed, including repeated records for
            // the same storey.
            val deleDataList = oldFormUseList.filter { it.storeyId in mix.third }
            val deleteResult = FormV2Manager.deleteFormWbsWithPhotoUseList(
                scope, form, deleDataList
            )
            LogUtil.d("新版表单V2 照片使用记录  新的没有 老的有   删除结果:${deleteResult}")
            // When the delete fails, the add step is skipped and the whole sync reports failure.
            if (!deleteResult) return false
        }
        if (needAdd.isEmpty()) return true // 无新增的
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有  :${needAdd} 需要新增")
        val addResult = FormV2Manager.addFormWbsWithinPhotoUseList(
            scope, form, needAdd
        )
        LogUtil.d("新版表单V2 照片使用记录 新的有 老的没有 处理结果:${addResult}")
        return addResult
    }
    return true
}
