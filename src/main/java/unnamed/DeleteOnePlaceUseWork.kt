/*
 * Soft-deletes the current user's storey use records of one place and use type, resuming the
 * continuation with true whether or not any existed.
 */
package unnamed

import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 删除某一个场景的 某一个类型的 使用信息
 */
suspend fun deleteOnePlaceUseWork(usePlaceId: String, useType: String, continuation: Continuation<Boolean>) {
    val storeyUses = htStoreyUseCaseDao.getStoreyUseList(usePlaceId, useType, AppExt.currentUid.toString())
    if (storeyUses.isNullOrEmpty()) {
        continuation.resume(true)
        return
    }
    storeyUses.forEach {
        it.also {
            it.delFlag = true
            it.lastUpdateTime = System.currentTimeMillis()
            // deleteTime copies the record's lastUpdateTime, so the two match within each record,
            // though each record reads the clock separately.
            it.deleteTime = it.lastUpdateTime
        }
    }
    htStoreyUseCaseDao.update(*storeyUses.toTypedArray())
    LogUtil.d("补充楼层: 删除之前已存在的使用记录:${storeyUses.size}")
    continuation.resume(true)
}
