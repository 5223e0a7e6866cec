/*
 * Soft-deletes a form. Each attached photo's use record for place type 2 is flagged deleted with a
 * fresh update time. That photo's tag and storey links for the form are then removed through the
 * managers. Finally the form itself is flagged deleted and stamped with a delete time.
 */
package com.callador.cs.utils

import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htPhotoUseCaseDao
import com.callador.cs.ktext.ids2List
import kotlinx.coroutines.CoroutineScope
import unnamed.StoreyManager

suspend fun removeForm(formId: String, coroutineScope: CoroutineScope) {
    // An unknown id returns without changing anything.
    val htFormRecord = htFormRecordDao.getHtFormRecordById(formId) ?: return
    //1.删除表单附件
    val photoIds = htFormRecord.photoIds
    if (!photoIds.isNullOrEmpty()) {
        photoIds.ids2List()?.map {
            val htPhotoUseCase = htPhotoUseCaseDao.getPhotoByPidPlaceType(
                it, htFormRecord.id, "2"
            ) ?: return@map null
            htPhotoUseCase.lastUpdateTime = System.currentTimeMillis()
            htPhotoUseCase.delFlag = true
            htPhotoUseCaseDao.update(htPhotoUseCase)
            //2.删除此表单关联的标签
            TagManager.deleteTagUseByPhotoAttach(
                coroutineScope,
                htPhotoUseCase.photoId,
                htPhotoUseCase.usePlaceId,
                "2",
            )
            //3.删除此表单关联的楼层
            StoreyManager.deletePhotoUseForStoreyAttach(
                coroutineScope,
                htPhotoUseCase.photoId,
                htPhotoUseCase.usePlaceId,
                "2",
            )
        }
    }
    // The form is flagged only after its attachments; the row stays in the table.
    htFormRecord.delFlag = true
    htFormRecord.deleteTime = System.currentTimeMillis()
    htFormRecordDao.update(htFormRecord)
}
