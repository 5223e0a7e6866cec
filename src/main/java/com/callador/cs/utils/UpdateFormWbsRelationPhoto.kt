/*
 * Records the storey of each photo taken directly on a form. It splits form.photoIds with ids2List
 * and builds one HtStoreyUseCase per photo id. Each record has usePlaceType "3" and links the
 * photo to the form and the storey. All records are inserted in a single add call. Nothing is
 * written when photoIds is null or empty or storeyInfoBean is null, and the function always
 * returns true.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtStoreyUseCase
import com.callador.cs.db.htStoreyUseCaseDao
import com.callador.cs.db.relationbean.StoreyInfoBean
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.ids2List

suspend fun updateFormWbsRelationPhoto(form : HtFormRecord,storeyInfoBean: StoreyInfoBean?) :Boolean{
    // One timestamp is shared by every record created in this call.
    val nowTime = System.currentTimeMillis()
    //查询出来刚刚拍摄的照片
    form.photoIds.takeIf { !it.isNullOrEmpty() && storeyInfoBean!=null }?.let {
        val photoIdList = it.ids2List()
        //根据照片id，生成对应楼层下的照片使用记录，并添加到数据库
        val useList = mutableListOf<HtStoreyUseCase>()
        photoIdList.forEach { photoId ->
            useList.add(
                HtStoreyUseCase(
                    id = UuidExt.getUUID(),
                    usePlaceType = "3",
                    relationUsePlaceId = form.id,
                    usePlaceId = photoId,
                    storeyId = storeyInfoBean!!.htStoreyInfo.id,
                    createTime = nowTime,
                    lastUpdateTime = nowTime,
                    createBy = AppExt.currentUid,
                    serverStoreyId = storeyInfoBean.htStoreyInfo.serverId,
                    appDeptId = SPManagerUtils.getDeptId(),
                    appTenantId = SPManagerUtils.getTenantId()
                )
            )
        }
        //表单直接拍摄的照片所属楼层
        htStoreyUseCaseDao.add(*useList.toTypedArray())
        LogUtil.d("表单wbs补充处理 直接新增照片的使用记录")
    }
    return true
}
