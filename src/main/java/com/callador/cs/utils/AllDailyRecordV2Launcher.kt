/*
 * Loads the current user's daily records on the IO dispatcher and returns them through the
 * supplied continuation, resumed by the launched coroutine. The stored organization id decides
 * which DAO query runs. Each row becomes the result of RecordManager.getSimpleDailyRecord. An
 * empty query result resumes with an empty list.
 */
package com.callador.cs.utils

import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.relationbean.DailyRecord
import com.callador.cs.ktext.AppExt
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 获取全部日常记录
 */
internal class AllDailyRecordV2Launcher(private val coroutineScope: CoroutineScope, private val value: Continuation<CopyOnWriteArrayList<DailyRecord>>) : Runnable {

    override fun run() {
        coroutineScope.launch(Dispatchers.IO) {
            val currentDeptId = SPManagerUtils.getDeptId()
            val currentUid = AppExt.currentUid
            LogUtil.d("切换用户-> 当前用户:${currentUid} 当前组织机构:${currentDeptId}")

            // A null or empty dept id falls back to querying by user only, with no organization
            // filter.
            val list = if (!currentDeptId.isNullOrEmpty()) {
                htDailyRecordDao.getAllByUserDeptId(currentUid, currentDeptId)
            } else {
                htDailyRecordDao.getAllByUser(currentUid)
            }
            if (list.isEmpty()) {
                value.resume(CopyOnWriteArrayList())
                return@launch
            }
            val result = CopyOnWriteArrayList<DailyRecord>()
            list.forEach {
                // The launch coroutine's scope is passed along, and rows for which
                // getSimpleDailyRecord returns null are left out of the result.
                RecordManager.getSimpleDailyRecord(this, it)?.run {
                    result.add(this)
                }
            }
            value.resume(result)
        }
    }
}
