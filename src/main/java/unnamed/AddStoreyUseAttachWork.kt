/*
 * Links each photo used in one place to a storey for the current user by adding any missing storey
 * use records, then reports the result through the continuation. Photo uses are read first, their
 * ids select existing storey uses, and only photos without one get a new record.
 */
package unnamed

import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 新增 使用记录 补充关联 并处理时间  使用者
 */
suspend fun addStoreyUseAttachWork(usePlaceId: String, usedType: String, continuation: Continuation<Boolean>, storeyId: String, storeyServerId: Long?) {
    val photoUseList = htPhotoUseCaseDao.getPhotosUseByPlaceId(usePlaceId, usedType)
    // No photos means there is nothing to link, so the result is true.
    if (photoUseList.isNullOrEmpty()) {
        LogUtil.d("补充楼层 当前场景没有照片 不需要处理 ")
        continuation.resume(true)
        return
    }
    val photoIds = photoUseList.map { it.photoId }
    val storeyUseList = htStoreyUseCaseDao.getStoreyUseListByStoreyPidList(photoIds, usePlaceId, storeyId, AppExt.currentUid.toString())
    LogUtil.d("补充楼层 当前场景 关联的照片楼层使用记录数量:${storeyUseList?.size} ")
    // Records are written when there are fewer records than photos. A new record is then built only
    // for photos without one.
    if (storeyUseList.isNullOrEmpty() || storeyUseList.size < photoIds.size) {
        // Storey use records keep the photo id in usePlaceId, as the records built below do; e.g.
        // photos [a, b, c] with a record only for a yield new records for b and c.
        val existingPhotoIds = storeyUseList?.map { it.usePlaceId }.orEmpty()
        val storeyUseAdds = photoIds.filter { it !in existingPhotoIds }.map { photoId ->
            val time = System.currentTimeMillis()
            // Each new record gets its own id, and one timestamp fills both createTime and
            // lastUpdateTime.
            HtStoreyUseCase(id = UuidExt.getUUID(), usePlaceType = "3", usePlaceId = photoId, storeyId = storeyId, createTime = time, lastUpdateTime = time, createBy = AppExt.currentUid, relationUsePlaceId = usePlaceId, serverStoreyId = storeyServerId, appTenantId = SPManagerUtils.getTenantId(), appDeptId = SPManagerUtils.getDeptId())
        }
        htStoreyUseCaseDao.add(*storeyUseAdds.toTypedArray())
        continuation.resume(true)
        LogUtil.d("补充楼层  数据补充成功")

    } else {
        // Records already equal or exceed the photos in number, so nothing is added and the result
        // is false.
        continuation.resume(false)
        LogUtil.d("补充楼层 当前场景 关联的照片楼层使用记录数量:${storeyUseList.size}  照片数:${photoIds.size}")
    }
}
