/*
 * Stores one usage record per storey id, linking each storey to the given form with the shared
 * creation time, current user, department and tenant.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htStoreyInfoDao
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt

suspend fun addFormV2WbsUseRecords(wbsIds: List<String>,form: HtFormRecord,cTime:Long):Boolean{
    for (wbsId in wbsIds) {
        // If no storey matches this id, serverStoreyId stays null and the record is still added.
        var parentServerId = htStoreyInfoDao.getVoById(wbsId)?.serverId
        var hsuc = HtStoreyUseCase(id = UuidExt.getUUID(), usePlaceType = "2", usePlaceId = form.id,
            storeyId = wbsId, createTime = cTime, lastUpdateTime = cTime, createBy = AppExt.currentUid,
            serverStoreyId = parentServerId, appDeptId = SPManagerUtils.getDeptId(), appTenantId = SPManagerUtils.getTenantId())
        htStoreyUseCaseDao.add(hsuc)
        LogUtil.d("新版表单V2 新增wbs使用记录 wbsid:${wbsId}")
    }
    // Reached once every id is stored, so an empty list also returns true.
    return true
}
