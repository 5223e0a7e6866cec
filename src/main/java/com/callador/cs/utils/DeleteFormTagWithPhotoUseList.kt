/*
 * Soft-deletes each given tag-use record by setting its delete flag and setting its update time to
 * cTime. It then does the same for the photo-use records found for that form, tag and current user
 * id. Both levels are written back through the same DAO.
 */
package com.callador.cs.utils

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.entity.HtTagUseCase
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.ktext.AppExt

/**
 * 删除标签使用记录 以及下面的photo use记录
 */
suspend fun deleteFormTagWithPhotoUseList(
    tagUseList: List<HtTagUseCase>,
    cTime: Long,
    form: HtFormRecord
): Boolean {
    tagUseList.forEach { htuc ->
        htuc.delFlag=true
        htuc.lastUpdateTime=cTime
        htTagUseCaseDao.update(htuc)

        //photo use删除
        htTagUseCaseDao.getTagUseListByRelationId(form.id, htuc.tagId, AppExt.currentUid.toString()).let { list ->
            if (list.isNullOrEmpty()){
                LogUtil.d("新版表单V2 该标签没有 照片关联使用记录 标签id:${htuc.tagId} 无需删除")
            }else{
                list.forEach { htuc->
                    htuc.delFlag=true
                    htuc.lastUpdateTime=cTime
                }
                htTagUseCaseDao.update(*list.toTypedArray())
                LogUtil.d("新版表单V2 该标签有 照片关联使用记录  数量:${list.size}")
            }
        }
    }
    // Always returns true, even when the list is empty.
    return true
}
