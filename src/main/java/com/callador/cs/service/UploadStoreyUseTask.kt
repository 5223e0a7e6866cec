/*
 * Converts local storey-use records to server form, drops any without usePlaceId, fills a missing
 * wbsId from another record with the same terminalWbsId, uploads the JSON through UpDownRepository
 * and writes the server's reply back to the local database. The callback receives true when there
 * is nothing to upload, or after the database update reports success.
 */
package com.callador.cs.service

import com.blankj.utilcode.util.GsonUtils
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.ktext.toServerData
import com.callador.cs.ktext.UpdateLocalByServerManager
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerStoreyUse
import kotlinx.coroutines.CoroutineScope

internal suspend fun uploadStoreyUseTask(
    list: List<HtStoreyUseCase>,
    coroutineScope: CoroutineScope,
    resultCallback: (Boolean) -> Unit
) {
    LogUtil.d("353 即将上传的楼层使用记录数据:" + list.size)
    val oldstories = list.map {
        it.toServerData(coroutineScope)
    }.filter { it.usePlaceId != null }
    // Maps terminalWbsId to wbsId using only records that have both, and a later duplicate
    // terminalWbsId overwrites the earlier entry. Example: A(wbsId=5, terminalWbsId "t1") and
    // B(wbsId=null, terminalWbsId "t1") give {"t1"→5}, so B is sent with wbsId 5.
    val map = HashMap<String, Long>()
    val emptyStories = mutableListOf<ServerStoreyUse>()
    oldstories.mapIndexed { _, it ->
        when {
            it.wbsId == null -> {
                LogUtil.d("楼层筛查id 这条数据是空的:" + it)
                emptyStories.add(it)
            }

            it.terminalWbsId != null -> {
                map.put(it.terminalWbsId!!, it.wbsId!!)
            }

            else -> {
                LogUtil.d("楼层筛查id 这条数据terminalWbsId是空的:" + it)
            }
        }
    }
    //处理id为空的
    if (emptyStories.isNotEmpty()) {
        // emptyStories holds the same objects as oldstories, so setting wbsId here changes what is
        // serialized below.
        emptyStories.map {
            if (map.keys.contains(it.terminalWbsId)) {
                it.wbsId = map[it.terminalWbsId]
                LogUtil.d("楼层筛查id 给空的id数据 补充storeyid :${it} :${map[it.terminalWbsId]}")
            }
        }
    }
    if (oldstories.isEmpty()) {
        resultCallback(true)
        return
    }
    val data = GsonUtils.toJson(oldstories)
    LogUtil.d("即将上传的楼层使用记录数据:" + data)
    val resultInfo = UpDownRepository().addStoreyUse(data)
    when (resultInfo) {
        is CsResult.Success -> {
            val tagUseList = resultInfo.data as MutableList<ServerStoreyUse>?
            tagUseList?.let {
                val result =
                    UpdateLocalByServerManager.updateServerStoreyUse2DB(coroutineScope, it)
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
