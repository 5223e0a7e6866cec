/*
 * Rebinds one place to a storey by first calling StoreyManager.deleteWholeWbsPlaceUse for the
 * place type and id and asking the upload executor to sync deletions, then, only when isAdd is
 * true, inserting one new HtStoreyUseCase for the given storey. After the insert, attachments are
 * linked through StoreyManager.addStoreyUseAttach unless the type is "2", and an upload of added
 * uses is requested. Both upload requests are skipped when UploadExecutors.instance is null.
 */
package unnamed

import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.service.UploadExecutors
import com.callador.cs.utils.LogUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.cs.utils.UuidExt

import kotlinx.coroutines.CoroutineScope

/**
 * 同步单个地点的楼层使用
 *
 * 先删除该地点旧的楼层使用，需要时再新增选中楼层的使用
 */
suspend fun CoroutineScope.updateStoreyUse(
    usePlaceType: String, usePlaceId: String, isAdd: Boolean, htStoreyInfo: HtStoreyInfo
): Boolean {

    //1:先删除旧的使用
    val deleteState = StoreyManager.deleteWholeWbsPlaceUse(this, usePlaceType, usePlaceId)
    // The delete result is only logged, so the code goes on to the insert whether or not the
    // delete succeeded.
    LogUtil.d("wbs 当前删除老的数据结果:$deleteState")

    //同步删除的记录
    UploadExecutors.instance?.deleteStoreyUse()

    //2:当前看么要添加选中楼层
    if (!isAdd) {
        //不添加 忽略相关操作
        return true
    }

    //3:处理相关的使用表单绑定
    val nowTime = System.currentTimeMillis()
    // Creation and update times share one timestamp, so a new record starts with createTime equal
    // to lastUpdateTime.
    val storeyUse = HtStoreyUseCase(
        UuidExt.getUUID(),
        appTenantId = SPManagerUtils.getTenantId(),
        appDeptId = SPManagerUtils.getDeptId(),
        createTime = nowTime,
        lastUpdateTime = nowTime,
        createBy = AppExt.currentUid,

        usePlaceType = usePlaceType,
        usePlaceId = usePlaceId,
        storeyId = htStoreyInfo.id,
        serverStoreyId = htStoreyInfo.serverId
    )
    // The new record carries both the local storey id and the server storey id.
    htStoreyUseCaseDao.add(storeyUse)

    //类型 "2" 的使用不关联相册，其他类型添加楼层的相册关联
    when (usePlaceType) {
        "2" -> {
            LogUtil.d("补充楼层 新增楼层 表单不关联到相册里去!!!")
        }
        else -> {
            val addState = StoreyManager.addStoreyUseAttach(
                this,
                usePlaceId,
                usePlaceType,
                htStoreyInfo.id,
                htStoreyInfo.serverId
            )
            LogUtil.d("补充楼层 新增楼层使用的结果:$addState")
        }
    }
    //同步新增的记录
    UploadExecutors.instance?.addAllStoreyUse()
    // This returns true even when attachment linking failed, because addState is only logged.
    return true
}
