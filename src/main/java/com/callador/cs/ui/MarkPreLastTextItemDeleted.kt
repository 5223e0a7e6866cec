/*
 * Marks the given text item's detail row as deleted in the database, stamping the current time,
 * without removing the row.
 */
package com.callador.cs.ui

import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.adapter.CreateTxtItem
import com.callador.cs.db.htDailyRecordDetailDao
import com.callador.cs.utils.LogUtil
import com.mikepenz.fastadapter.IItem

/**
 * 删除空白的文本item
 */
internal suspend fun markPreLastTextItemDeleted(preLastItem: IItem<out RecyclerView.ViewHolder>) {
    // A failed cast throws; a null lookup skips the update.
    htDailyRecordDetailDao.getDetail((preLastItem as CreateTxtItem).item.htDailyRecordDetail.id)?.let {
        LogUtil.d("更新界面输入框时 合并删除空白的文本item 倒数第二个")
        // 在数据库中标记为已删除
        it.delFlag = true
        it.deleteTime = System.currentTimeMillis()
        htDailyRecordDetailDao.update(it)
    }
}
