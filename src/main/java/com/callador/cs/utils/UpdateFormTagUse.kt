/*
 * Moves the tag-use records gathered under a temporary form id onto the saved form, then deletes
 * the temporary form record. Both sets come from TagDbHelper.getTagUseList with type "2" and the
 * selected department. Nothing happens if tempFormId is null. The function always returns true.
 */
package com.callador.cs.utils

import com.callador.cs.ChenShouApplication
import com.callador.cs.db.entity.HtFormRecord
import com.callador.cs.db.htFormRecordDao
import com.callador.cs.db.htTagUseCaseDao
import com.callador.cs.ktext.AppExt.isNotNullOrEmpty

suspend fun updateFormTagUse(tempFormId : String?,selectDeptId : String?,form : HtFormRecord) :Boolean{
    // 替换扫码回来的标签使用数据
    tempFormId?.run {
        val tempFormTagUse = TagDbHelper.getTagUseList(this,"2", mutableListOf("1","2","3"),selectDeptId)
        val formTagUse = TagDbHelper.getTagUseList(
            form.id,
            "2",
            if (NetWorkUtil.isNetworkAvailable(ChenShouApplication.instance)) { //获取一下标签使用数据
                mutableListOf("1","2","3")
            }else{
                mutableListOf("3")
            },
            selectDeptId
        )
        // If the temporary id equals the form id, the block is skipped and the temporary record is
        // kept.
        if(form.id != this){//确定扫码数据已经在编辑界面放好
            if(tempFormTagUse.isNullOrEmpty()){//若临时使用的标签为空则将数据库中的标签使用数据删掉
                if(formTagUse.isNotNullOrEmpty())
                    htTagUseCaseDao.delete(*formTagUse!!.toTypedArray())
            }else{//若临时使用的标签不为空（有扫码），则先删除原来的，再新增
                if(formTagUse.isNotNullOrEmpty()){
                    for (tagUseCase in formTagUse!!){
                        // Here old records are soft-deleted by setting the flag and timestamps;
                        // the empty-scan branch above hard-deletes them.
                        tagUseCase.delFlag = true
                        tagUseCase.deleteTime = System.currentTimeMillis()
                        tagUseCase.lastUpdateTime = System.currentTimeMillis()
                    }
                    htTagUseCaseDao.update(*formTagUse.toTypedArray())
                }
                for(useCase in tempFormTagUse){
                    // Pointing usePlaceId at the form attaches each scanned use to it; records are
                    // updated one at a time.
                    useCase.usePlaceId = form.id
                    useCase.lastUpdateTime = System.currentTimeMillis()
                    htTagUseCaseDao.update(useCase)
                }
            }
            //删除临时表单记录
            htFormRecordDao.getHtFormRecordById(this)?.let {
                htFormRecordDao.delete(it)
            }
        }
    }
    return true
}
