/*
 * Wraps queryFormList as a Runnable. When run, it launches the query on the IO dispatcher in the
 * given scope and resumes the stored continuation with the resulting list. A continuation may be
 * resumed only once, so run should be called just once per task.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QueryFormListTask(
    private val coroutineScope: CoroutineScope,
    private val tagIdList: ArrayList<String>,
    private val wbsIdList: ArrayList<String>,
    private val isSortByCreateTime: Boolean,
    private val offset: Int,
    private val size: Int,
    private val continuation: Continuation<CopyOnWriteArrayList<HtFormRecord>>
) : Runnable {
    override fun run() {
        coroutineScope.launch(Dispatchers.IO) {
            val queryFormList =
                queryFormList(tagIdList, wbsIdList, isSortByCreateTime, offset, size)
            continuation.resume(queryFormList)
        }
    }
}
