/*
 * Saves one photo entry (type "1") for a daily record into the detail table, with the joined photo
 * ids as one string. Only on a positive DAO result does it refresh the record page list and attach
 * the photo list to tags and to storeys under the record id with business type "1", both in the
 * given scope. It then sends the same cursor-update broadcast as the audio path.
 */
package com.callador.cs.viewmodel

import android.content.Intent

import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.db.entity.HtDailyRecordDetail
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LocalBroadcastUtil
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.TagManager
import com.callador.cs.utils.UuidExt

import kotlinx.coroutines.CoroutineScope

import unnamed.StoreyManager

internal suspend fun CreateRecordViewModel.insertPhotoDetail(viewModelScope: CoroutineScope,
                                                dailyRecordId: String,
                                                sort: Int,
                                                photoIdSb: String,
                                                cTime: Long,
                                                photoList: MutableList<String>,
                                                idInsertIndex: Int) {
    val detail = HtDailyRecordDetail(
        id = UuidExt.getUUID(),
        dailyRecordId = dailyRecordId,
        sort = sort,
        type = "1",
        photoIds = photoIdSb,
        createBy = AppExt.currentUid,
        createTime = cTime,
        lastUpdateTime = cTime,
        appTenantId = SPManagerUtils.getTenantId(),
        appDeptId = SPManagerUtils.getDeptId()
    )
    val result = htDailyRecordDetailDao.add(detail)
    if (result > 0) {
        AppExt.updateRecordPageList()

        //新增标签使用 关联业务ID，标签类型 为照片
        TagManager.addPhotoUseListForTagAttach(viewModelScope, photoList, dailyRecordId, "1")
        //新增楼层使用 关联业务ID，楼层类型 为照片
        StoreyManager.addPhotoUseListForStoreyAttach(viewModelScope, photoList, dailyRecordId, "1")

        LocalBroadcastUtil.sendLocalBroadcast(Intent("update_daily_record_text_by_wrap").apply {
            putExtra("did", dailyRecordId)
            // Moves the cursor past the new photo block, so an idInsertIndex of 0 becomes newIndex
            // 1.
            putExtra("newIndex", idInsertIndex + 1)
            putExtra("updateCursor", true)
        })
        LogUtil.d(msg = "图片插入  插入成功")
    } else {
        // A non-positive result skips the tag and storey attachment and the broadcast, and only
        // logs an error.
        LogUtil.e(msg = "图片插入  插入失败")
    }
}
