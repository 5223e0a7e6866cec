/*
 * Soft-deletes the current user's storey use records for one place and use type, then the same
 * user's WBS photo use records for that place. Each batch is saved with a single update call, and
 * true is returned once both passes finish.
 */
package unnamed

import com.callador.cs.db.getHtStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil

suspend fun deleteWholeWbsPlaceUse(usePlaceId: String, useType: String): Boolean {
    // 1先删除 原有的所有记录
    getHtStoreyUseCaseDao().getStoreyUseList(
        usePlaceId,
        useType,AppExt.currentUid.toString()
    )?.takeIf { it.isNotEmpty() }?.map {
        it.apply {
            this.delFlag = true
            this.lastUpdateTime = System.currentTimeMillis()
            // Deletion time copies lastUpdateTime, so both stamps hold the same value.
            this.deleteTime = this.lastUpdateTime
        }
    }?.also {
        // A null or empty query result skips this block, so no update call is made.
        getHtStoreyUseCaseDao().update(*it.toTypedArray())
        LogUtil.d("补充楼层: 删除之前已存在的使用记录:${it.size}")
    }
    // Then mark the place's WBS photo use records as deleted
    getHtStoreyUseCaseDao().getOnePlaceWbsPhotoUseList(
        usePlaceId,
        AppExt.currentUid.toString()
    )?.map {
        it.apply {
            this.delFlag = true
            this.lastUpdateTime = System.currentTimeMillis()
            this.deleteTime = this.lastUpdateTime
        }
    }?.also {
        // This pass has no emptiness check, so an empty list still reaches update.
        getHtStoreyUseCaseDao().update(*it.toTypedArray())
        LogUtil.d("补充楼层: 删除之前已存在的使用记录:${it.size}")
    }

    return true
}
