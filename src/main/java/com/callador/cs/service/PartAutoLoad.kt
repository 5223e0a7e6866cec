/*
 * Gathers the current user's form record IDs that need uploading, then uploads each one. IDs come
 * from three checks in order: a true result from getSingleNeedUploadPhotoUse, a non-empty result
 * from getSingleNeedUploadPhoto, and the DAO's getAllNeedUploadData list. A contains check before
 * each add keeps every ID in the list once, so a form flagged by several checks is uploaded only
 * once.
 */
package com.callador.cs.service

import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.AutoUploadExt
import com.callador.cs.utils.LogUtil
import kotlinx.coroutines.CoroutineScope

suspend fun partAutoLoad(
    scope: CoroutineScope,
) {

    // 创建一个表单ID的集合
    var updateFormIdList : MutableList<String> = mutableListOf()

    // map is used only for its side effects, and the list it returns is discarded.
    htFormRecordDao.getAllByUser(AppExt.currentUid).map {

        var getSingleNeedUploadPhoto = AutoUploadExt.getSingleNeedUploadPhotoUse(scope,it.id,"2")

        if (getSingleNeedUploadPhoto){
            if (!updateFormIdList.contains(it.id)){

                LogUtil.d("照片关联使用记录补充逻辑  表单 当前有需要待关联上传 已加入队列:"+it.id)
                updateFormIdList.add(it.id)
            }
        }


        // 照片数据补充
        // 如果当前表单有需要照片 则加入到队列中
        val singleNeedUploadPhoto = AutoUploadExt.getSingleNeedUploadPhoto(scope,it.id,"2")

        if (singleNeedUploadPhoto != null && singleNeedUploadPhoto.isNotEmpty()) {
            // 当前有需要补充照片
            LogUtil.d("照片补充逻辑  表单 当前有需要待关联上传:"+it.id)
            if (!updateFormIdList.contains(it.id)){
                updateFormIdList.add(it.id)
            }

        }
    }


    var getAllNeedUploadData = htFormRecordDao.getAllNeedUploadData(AppExt.currentUid)

    if (getAllNeedUploadData != null){

        getAllNeedUploadData.map {
            if (!updateFormIdList.contains(it.id)){
                updateFormIdList.add(it.id)
            }
        }
    }

    updateFormIdList.map {
        // 查询当前表单的数据
        val currentFormData = htFormRecordDao.getHtFormRecordById(it)
        // An ID whose record lookup returns null is skipped without any log entry.
        if (currentFormData != null){

            LogUtil.d("有需要上传的表单数据:"+currentFormData.id)
            // 调用上传代码

            UploadHelper.uploadFormHoleData(scope,currentFormData) { }

        }
    }

}
