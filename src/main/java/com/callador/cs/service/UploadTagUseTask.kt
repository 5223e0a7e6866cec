/*
 * Does the same for tag-use records: converts them to server form, drops any without usePlaceId,
 * fills a null tagId from another record with the same terminalTagId, uploads the JSON via
 * UpDownRepository.addTagUse and stores the returned list locally. The callback gets true for an
 * empty batch, or after a successful database update.
 */
package com.callador.cs.service

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.ktext.toServerData
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerTagUse
import kotlinx.coroutines.CoroutineScope

internal suspend fun uploadTagUseTask(
    list: List<HtTagUseCase>,
    coroutineScope: CoroutineScope,
    resultCallback: (Boolean) -> Unit
) {
    LogUtil.d("353 即将上传的标签使用记录数据:" + list.size)
    val oldstories = list.map {
        it.toServerData(coroutineScope)
    }.filter { it.usePlaceId != null }
    // The key is nullable, so records whose terminalTagId is null share one entry. That entry is
    // never used to backfill a record.
    val map = HashMap<String?, Long>()
    val emptyStories = mutableListOf<ServerTagUse>()
    // Unlike the storey upload, every record that has a tagId is mapped, even when its
    // terminalTagId is null. Only records lacking a tagId are queued for backfill.
    oldstories.mapIndexed { _, it ->
        when {
            it.tagId == null -> {
                LogUtil.d("标签筛查id 这条数据是空的:" + it)
                emptyStories.add(it)
            }

            else -> {
                map.put(it.terminalTagId, it.tagId!!)
            }
        }
    }
    //处理id为空的
    if (emptyStories.isNotEmpty()) {
        // These are the same instances as in oldstories, so any tagId assigned here is included in
        // the upload.
        emptyStories.map {
            if (it.terminalTagId != null && map.keys.contains(it.terminalTagId)) {
                it.tagId = map[it.terminalTagId]
                LogUtil.d("标签筛查id 给空的id数据 补充tagid :${it} :${map[it.terminalTagId]}")
            }
        }
    }
    if (oldstories.isEmpty()) {
        resultCallback(true)
        return
    }
    val data = GsonUtils.toJson(oldstories)
    LogUtil.d("即将上传的标签使用记录数据:" + data)
    val resultInfo = UpDownRepository().addTagUse(data)
    when (resultInfo) {
        is CsResult.Success -> {
            // The callback fires only if the server returns a list and updateServerTagUse2DB
            // reports true.
            val tagUseList = resultInfo.data as MutableList<ServerTagUse>?
            tagUseList?.let {
                val result = UpdateLocalByServerManager.updateServerTagUse2DB(coroutineScope, it)
                if (result) {
                    resultCallback.invoke(true)
                }
            }
        }

        is CsResult.Failure -> {
            resultInfo.code
            resultInfo.errMsg
        }
    }
}
