/*
 * Soft-deletes each given wbs-use record by setting its delete flag and setting its update time to
 * cTime. It then does the same for the photo-use records found for that form, storey id and
 * current user id. Both levels are saved through one DAO.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt

/**
 * 删除wbs使用记录 以及下面的photo use记录
 */
suspend fun deleteFormWbsWithPhotoUseList(
    wbsUseList: List<HtStoreyUseCase>,
    cTime: Long,
    form: HtFormRecord
): Boolean {
    wbsUseList.forEach { hsuc ->
        hsuc.delFlag=true
        hsuc.lastUpdateTime=cTime
        htStoreyUseCaseDao.update(hsuc)

        //photo use删除
        htStoreyUseCaseDao.getStoreyUseListByRelationId(form.id, hsuc.storeyId, AppExt.currentUid.toString()).let { list ->
            if (list.isNullOrEmpty()){
                LogUtil.d("新版表单V2 该wbs没有 照片关联使用记录 标签id:${hsuc.storeyId} 无需删除")
            }else{
                list.forEach { hsuc->
                    hsuc.delFlag=true
                    hsuc.lastUpdateTime=cTime
                }
                // Flags every linked record first, then saves them all in one update call.
                htStoreyUseCaseDao.update(*list.toTypedArray())
                LogUtil.d("新版表单V2 该wbs有 照片关联使用记录  数量:${list.size}")
            }
        }
    }
    return true
}
