/*
 * Caches one server form template in the local database for the current user, either updating the
 * existing row or inserting a new one. Both DAO reads run before the branch, and both are scoped
 * by AppExt.currentUid.
 */
package com.callador.cs.ui

import com.callador.cs.db.htFormTemplateDao
import com.callador.cs.ktext.AppExt
import com.callador.cs.ktext.toDBData
import com.callador.cs.utils.FormTemplateManager
import com.callador.cs.utils.LogUtil
import com.callador.csnet.bean.response.ServerFormTemplate
import kotlinx.coroutines.CoroutineScope

/**
 * 更新或者新增数据
 * 逻辑：1，本地查询相同ID的模板，获取本地模板数量
 * 2，本地已经存在，直接替换现有数据：保留的是本地的sort数据
 * 3，本地不存在，则直接把服务器的数据做本地缓存
 */
suspend fun CoroutineScope.saveServerFormTemplate(serverTemplate: ServerFormTemplate) {
    serverTemplate.apply {
        val localFormTempalte =
            htFormTemplateDao.getFormTemplateById("${this.id}", AppExt.currentUid)
        // The count is taken before any insert, so a new template gets sort = count - 1. For
        // example, with 5 local templates the new one gets sort 4, and with none it gets -1.
        val localMaxIndex = htFormTemplateDao.getFormTemplateCount(AppExt.currentUid)
        if (localFormTempalte != null) {
            // 更新数据  保留本地的sort
            FormTemplateManager.updateFormTemplateData(
                localFormTempalte,
                this,
                true,
                localFormTempalte.sort
            )
            // The same local object handed to updateFormTemplateData, with its own sort, is what
            // gets written back.
            htFormTemplateDao.update(localFormTempalte)
            LogUtil.d("表单模板 本地更新数据:${localFormTempalte}")
        } else {
            //正常的template
            val bean = this.toDBData()
            //排序使用本地数量-1
            bean.sort = localMaxIndex - 1
            // 直接写入数据库
            htFormTemplateDao.add(bean)
            LogUtil.d("表单模板 本地新增数据:${bean}")
        }
    }
}
