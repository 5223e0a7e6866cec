/*
 * Inserts or updates a local form template from the server copy. It matches on the server id and
 * the current uid. A match is updated in place and keeps its sort value. A new row gets its sort
 * from the template count read before the insert.
 */
package com.callador.cs.ui

import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toDBData
import com.callador.cs.utils.FormTemplateManager
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.response.ServerFormTemplate

/**
 * 同步服务器的表单模板到本地数据库 同uid
 */
suspend fun syncFormTemplate(serverFormTemplate: ServerFormTemplate){
    val findDBbyIdTemp = htFormTemplateDao.getFormTemplateById(serverFormTemplate.id.toString(), AppExt.currentUid)
    val templateCount = htFormTemplateDao.getFormTemplateCount(AppExt.currentUid)
    if (findDBbyIdTemp != null){
        //本地有对应数据
        FormTemplateManager.updateFormTemplateData(findDBbyIdTemp ,serverFormTemplate , true,findDBbyIdTemp.sort)
        htFormTemplateDao.update(findDBbyIdTemp)
        LogUtil.d("表单模板 本地更新数据:$findDBbyIdTemp")
    }else{
        //没有查到
        val dbData = serverFormTemplate.toDBData()
        // The count is read before the insert, so with 5 templates the new row gets sort 4, and
        // with none it gets -1.
        dbData.sort = templateCount - 1

        htFormTemplateDao.add(dbData)
        LogUtil.d("表单模板 本地新增数据:$dbData")
    }
}
