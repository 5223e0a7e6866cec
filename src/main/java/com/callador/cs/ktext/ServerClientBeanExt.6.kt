package com.callador.cs.ktext

import com.blankj.utilcode.util.TimeUtils
import com.callador.cs.db.htDailyRecordDao
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoAlbumDao
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.entity.HtStoreyInfo
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.server.ServerStoreyManagement
import com.callador.csnet.bean.server.ServerStoreyUse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Conversions between the local storey records and their server-side beans.
fun HtStoreyInfo.toServerData(): ServerStoreyManagement {
    // Fields this record does not hold are sent as null. An appTenantId that is not numeric
    // becomes null. delFlag is sent as "1" or "0".
    return ServerStoreyManagement(
        serverId,
        id,
        deptId,
        null,
        null,
        null,
        null,
        null,
        type,
        content,
        null,
        null,
       onOffStatus,
        createTime,
        lastUpdateTime,
        appTenantId?.toLongOrNull(),
        null,
        createBy,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        if (delFlag) "1" else "0"
    )
}

/**
 * Suspends until the IO coroutine below calls resume. Every path must resume exactly once: a
 * second resume throws IllegalStateException, and a path with none leaves the caller suspended.
 */
suspend fun HtStoreyUseCase.toServerData(coroutineScope: CoroutineScope): ServerStoreyUse {
    return suspendCoroutine { continuation ->
        val i =ServerStoreyUse(
            serverId,
            id,
            appTenantId,
            appDeptId,
            serverStoreyId,
            storeyId,
            usePlaceType,
            serverUsePlaceId,
            usePlaceId,
            createTime,
            null,
            createBy,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            if (delFlag) "1" else "0"
        )
        // Lookups run on Dispatchers.IO, so this launch must start for the caller to resume. A
        // cancelled scope never runs the body.
        coroutineScope.launch(Dispatchers.IO) {
            // Fills wbsId from the serverId of the local storey found by terminalWbsId. If there
            // is no terminalWbsId, no record, or no serverId, wbsId stays null.
            if (i.wbsId == null) {
                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  补充设置远程楼层id ")
                i.terminalWbsId?.let { htStoreyInfoDao.getVoById(it) }?.let {
                    i.wbsId = it.serverId
                    LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  补充设置远程楼层id :${storeyId} ")
                }
            }

            // The local id usePlaceId is mapped to the linked record's serverId. The type picks
            // the table: "1" daily record, "2" form, "3" photo album. If the record or its
            // serverId is missing, usePlaceId stays null and the bean is still returned.
            if (i.usePlaceId == null) {
                when (i.usePlaceType) {
                    "1" -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  ${usePlaceId} 日常记录 ")
                        htDailyRecordDao.getHtDailyRecordById(usePlaceId)?.let {
                            if (it.serverId != null) {
                                i.usePlaceId = it.serverId
                                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录 关联查询日常记录的serverid 传参偶去  ${i.usePlaceId}")
                            }
                        }
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                    "2" -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  ${usePlaceId} 表单 ")
                        htFormRecordDao.getHtFormRecordById(usePlaceId)?.let {
                            if (it.serverId != null) {
                                i.usePlaceId = it.serverId
                                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录 关联查询表单serverid 传参偶去  ${i.usePlaceId}")
                            }
                        }
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                    "3" -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录  ${usePlaceId} 相册 ")
                        htPhotoAlbumDao.getPhotoAlbumById(usePlaceId)?.let {
                            if (it.serverId != null) {
                                i.usePlaceId = it.serverId
                                LogUtil.d("HtStoreyUseCase.toServerData 上传楼层记录 关联查询照片的serverid 传参偶去  ${i.usePlaceId}")
                            }
                        }
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                    else -> {
                        LogUtil.d("HtStoreyUseCase.toServerData 传参回去了 ")
                        continuation.resume(i)
                    }
                }
            } else {
                // usePlaceId is already set, so no lookup is needed.
                continuation.resume(i)
            }

        }
    }

}

/**
 * Local ids come from the terminal* fields. Missing strings become "" and a missing
 * terminalCreateTime becomes 0. delFlag is true only for "1".
 */
fun ServerStoreyUse.toClientData(): HtStoreyUseCase {

    return HtStoreyUseCase(
        terminalWbsUseId ?: "",
        id,
        usePlaceType ?: "",
        terminalWbsUsePlaceId ?: "",
        usePlaceId,
        terminalWbsId ?: "",
        terminalCreateTime ?: 0,
        TimeUtils.string2Millis(updateTime, "yyyy-MM-dd HH:mm:ss"),
        createBy ?: 0L,
        wbsId,
        TimeUtils.string2Millis(updateTime, "yyyy-MM-dd HH:mm:ss"),
        delFlag = delFlag == "1",
        appTenantId = tenantId,
        appDeptId = deptId
    )
}
