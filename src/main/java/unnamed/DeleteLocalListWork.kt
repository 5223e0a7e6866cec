/*
 * Soft-deletes local storeys that the server lacks, together with the current user's storey use
 * records that point at them by server id. All of them are stamped with one shared time before the
 * continuation resumes with true.
 */
package unnamed

import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 删除本地存在 服务端没有的楼层
 */
suspend fun deleteLocalListWork(needDeleteList: MutableList<HtStoreyInfo>, continuation: Continuation<Boolean>) {
    // Storeys without a server id select no use records but are still flagged as deleted below.
    val list = needDeleteList.filter {
        it.serverId != null
    }.map { it.serverId.toString() }
    val storeyUses = htStoreyUseCaseDao.getStoreyUseByServerStoreyList(list.toMutableList(), AppExt.currentUid.toString())
    val time = System.currentTimeMillis()
    if (!storeyUses.isNullOrEmpty()) {
        storeyUses.forEach {
            it.delFlag = true
            it.lastUpdateTime = time
            it.deleteTime = time
        }
        LogUtil.d("新版楼层整合 删除本地存在 服务端没有的 楼层 使用记录 成功:${storeyUses.size}")
        htStoreyUseCaseDao.update(*storeyUses.toTypedArray())
        // Refreshes the record page list only when some use record changed.
        AppExt.updateRecordPageList()
    }

    needDeleteList.forEach {
        it.also {
            it.delFlag = true
            it.deleteTime = time
            it.lastUpdateTime = time
        }
    }

    LogUtil.d("新版楼层整合 删除本地存在 服务端没有的 楼层 记录成功${needDeleteList.size}")
    htStoreyInfoDao.update(*needDeleteList.toTypedArray())
    continuation.resume(true)
}
