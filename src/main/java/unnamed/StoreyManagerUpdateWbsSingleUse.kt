/*
 * Refreshes one place's storey use by calling deleteOnePlaceUse, and then, only if it succeeds,
 * updateStoreyUse with the storey and its selection flag.
 */
package unnamed

import com.callador.cs.db.relationbean.StoreyInfoBean

import kotlinx.coroutines.CoroutineScope

/**
 * 同步单个楼层的使用
 *
 * 先删除该地点的使用，成功后再按选中状态更新楼层使用
 */
suspend fun CoroutineScope.updateWbsSingleUse(
    storeyInfoBean: StoreyInfoBean, useType: String, usePlaceId: String
): Boolean {

    val deleteResult = StoreyManager.deleteOnePlaceUse(this, useType, usePlaceId)
    // A failed delete skips the update but still returns true.
    if (!deleteResult) {
        return true
    }
    //添加楼层处理 -- 只考虑单个楼层关联
    val storeyInfo = storeyInfoBean.htStoreyInfo
    val isSelected = storeyInfoBean.isSelected
    StoreyManager.updateStoreyUse(this, storeyInfo, usePlaceId, useType, isSelected)
    return true
}
