/*
 * Deletes on the server the storey use records that the DAO returns for the current user, then
 * deletes the same rows locally. Local rows are removed only after a Success result, so a Failure
 * leaves them in place.
 */
package com.callador.cs.service

import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.list2String
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.cs.utils.LogUtil

suspend fun uploadDeleteStoreyUse(
) {
    // A null list ends the call before any request is made.
    val htStoreyUseCaseList: List<HtStoreyUseCase> = htStoreyUseCaseDao.getDeleteHasSidList(AppExt.currentUid.toString()) ?:  return


    // Each listed record must carry a serverId, because a null one throws here.
    val serverIds = htStoreyUseCaseList.map { it.serverId!!.toString() }.toMutableList();
    // 判空
    if (serverIds.isEmpty()){
        return
    }
    val ids = serverIds.list2String()

    val upDownRepository = UpDownRepository()
    when(val response = upDownRepository.deleteStoreyUseByIds(ids)){
        is CsResult.Success ->{
            LogUtil.d("删除远程使用记录成功:${response.data}")

            // 删除远程成功后 删除本地数据

            val i = htStoreyUseCaseDao.delete(*htStoreyUseCaseList.toTypedArray())
            LogUtil.d("删除远程使用记录成功数量:$i")



        }
        is  CsResult.Failure->{

            val code = response.code
            val msg = response.errMsg


        }
    }

}
