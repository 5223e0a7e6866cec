/*
 * Stores recognized text as the detail's content and persists it. The record list refreshes only
 * when the update reports at least one affected row.
 */
package com.callador.cs.adapter

import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil

internal suspend fun updateTransformedContent(item:CreateVoiceItem,transformedStr: String?) {
    // A null result clears the content.
    item.item.htDailyRecordDetail.content = transformedStr
    htDailyRecordDetailDao.update(item.item.htDailyRecordDetail)?.let {
        if (it > 0) {
            LogUtil.d("更新日常记录 转语音的数据成功 ${item.item.htDailyRecordDetail.id}")
            AppExt.updateRecordPageList()
        }
    }
}
